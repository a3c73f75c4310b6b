/*
 * Places the actor above the screen, shows it, then drops it to y 20 over 0.3 seconds.
 */
package com.sytenor.color_maze.ui.action;

import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class ShowDropToScreenBottomAction extends SequenceAction {

	public ShowDropToScreenBottomAction() {
		super(
			new PutToTopAction(),
			new ShowAction(),
			new MoveToBottomVerticallyAction(0.3f)
		);
	}

}
