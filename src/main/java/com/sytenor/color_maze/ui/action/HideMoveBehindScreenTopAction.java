/*
 * Slides the target up past the top edge over 0.3 seconds, then hides it.
 */
package com.sytenor.color_maze.ui.action;

import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class HideMoveBehindScreenTopAction extends SequenceAction {

	public HideMoveBehindScreenTopAction() {
		super(
			new MoveToTopAction(0.3f),
			new HideAction()
		);
	}
	
}
