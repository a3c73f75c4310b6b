/*
 * Contract for drawing one maze segment onto a target pixmap in a static pass and a dynamic pass,
 * using typed properties and a base side.
 */
package com.sytenor.color_maze.maze.rendering;

import com.badlogic.gdx.graphics.Pixmap;
import com.sytenor.color_maze.maze.WorldSideEnum;

public interface MazeSegmentRenderer<T extends RenderingProperties> {

	public void renderStaticContent(T renderingParameters, RenderingLayout layout, WorldSideEnum baseSide, Pixmap target);

	public void renderDynamicContent(T renderingParameters, RenderingLayout layout, WorldSideEnum baseSide, Pixmap target);
}
