/*
 * Instant action that makes its target invisible and finishes in one step.
 */
package com.sytenor.color_maze.ui.action;

import com.badlogic.gdx.scenes.scene2d.Action;

public class HideAction extends Action {

	@Override
	public boolean act(float delta) {
		target.setVisible(false);
		return true;
	}
	
}
