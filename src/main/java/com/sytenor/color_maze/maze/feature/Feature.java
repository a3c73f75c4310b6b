/*
 * Segment behaviour: apply changes gameplay state and returns whether it changed anything, and the
 * render methods draw onto a Pixmap.
 */
package com.sytenor.color_maze.maze.feature;

import com.badlogic.gdx.graphics.Pixmap;
import com.sytenor.color_maze.maze.rendering.RenderingLayout;
import com.sytenor.color_maze.scene.GamePlayContext;

public interface Feature {

	public boolean apply(GamePlayContext gamePlayContext);

	public void renderDynamicContent(RenderingLayout renderingLayout, Pixmap pixmap);

	public void renderStaticContent(RenderingLayout renderingLayout, Pixmap pixmap);

}
