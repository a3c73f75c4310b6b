/*
 * Eases the target's y from its current value to a fixed 20 over the given duration, keeping x
 * unchanged.
 */
package com.sytenor.color_maze.ui.action;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class MoveToBottomVerticallyAction extends TemporalAction {

	private float startY;
	private float endY;

	public MoveToBottomVerticallyAction(float duration) {
		super(duration);
	}

	@Override
	protected void begin() {
		super.begin();

		startY = target.getY();
		// This is a fixed offset rather than a value derived from the screen or the actor's size.
		endY = 20;
	}
	
	@Override
	protected void update(float percent) {
		target.setPosition(target.getX(), startY + (endY - startY) * percent);
	}
	
}
