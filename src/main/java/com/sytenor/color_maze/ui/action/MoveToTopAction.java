/*
 * Eases the target upward until its bottom edge reaches the screen height, moving it fully above
 * the visible area.
 */
package com.sytenor.color_maze.ui.action;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.utils.Align;

public class MoveToTopAction extends TemporalAction {

	private float startY;
	private float endY;

	public MoveToTopAction(float duration) {
		super(duration);
	}

	@Override
	protected void begin() {
		super.begin();

		// Both the read and the write use bottom-left alignment, so y is measured consistently
		// from the actor's bottom edge.
		startY = target.getY(Align.bottomLeft);
		endY = Gdx.graphics.getHeight();
	}
	
	@Override
	protected void update(float percent) {
		target.setPosition(target.getX(), startY + (endY - startY) * percent, Align.bottomLeft);
	}
	
}
