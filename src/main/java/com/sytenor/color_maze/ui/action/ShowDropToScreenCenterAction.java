/*
 * Places the actor above the screen, shows it, then drops it to the vertical center over 0.3
 * seconds.
 */
package com.sytenor.color_maze.ui.action;

import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class ShowDropToScreenCenterAction extends SequenceAction {

	public ShowDropToScreenCenterAction() {
		super(
			new PutToTopAction(),
			new ShowAction(),
			new MoveToCenterVerticallyAction(0.3f)
		);
	}

}
