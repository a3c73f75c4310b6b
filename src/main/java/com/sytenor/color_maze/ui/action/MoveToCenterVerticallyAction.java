/*
 * Eases the target vertically from its current y to the screen's vertical center over the given
 * duration.
 */
package com.sytenor.color_maze.ui.action;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class MoveToCenterVerticallyAction extends TemporalAction {

	private float startY;
	private float endY;

	public MoveToCenterVerticallyAction(float duration) {
		super(duration);
	}

	@Override
	protected void begin() {
		super.begin();

		startY = target.getY();
		// This centers the actor's bounds. For example, a screen height of 800 and an actor height
		// of 200 give endY 300.
		endY = (Gdx.graphics.getHeight() - target.getHeight()) / 2;
	}
	
	@Override
	protected void update(float percent) {
		target.setPosition(target.getX(), startY + (endY - startY) * percent);
	}
	
}
