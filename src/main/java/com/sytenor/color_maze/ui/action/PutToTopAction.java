/*
 * Instant action that places the actor's y at the screen height, just above the visible area.
 */
package com.sytenor.color_maze.ui.action;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;

public class PutToTopAction extends Action {

	@Override
	public boolean act(float delta) {
		actor.setY(Gdx.graphics.getHeight());
		return true;
	}

}
