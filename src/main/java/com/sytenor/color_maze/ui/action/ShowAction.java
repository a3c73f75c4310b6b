/*
 * Instant action that makes its actor visible and finishes in one step.
 */
package com.sytenor.color_maze.ui.action;

import com.badlogic.gdx.scenes.scene2d.Action;

public class ShowAction extends Action {

	@Override
	public boolean act(float delta) {
		actor.setVisible(true);
		return true;
	}
	
}
