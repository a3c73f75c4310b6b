/*
 * Contract for one maze segment: its coordinates as a MazePoint, its START, FINISH or WAY type,
 * which world sides are open, and drawing of static and dynamic content onto a parent Pixmap.
 */
package com.sytenor.color_maze.maze.segment;

import com.badlogic.gdx.graphics.Pixmap;
import com.sytenor.color_maze.maze.MazePoint;
import com.sytenor.color_maze.maze.WorldSideEnum;
import com.sytenor.color_maze.maze.rendering.RenderingLayout;

public interface MazeSegment {
	MazePoint getCoordinates();

	MazeSegmentTypeEnum getMazeSegmentType();

	boolean isSideOpen(WorldSideEnum wse);

	public void renderDynamicContent(RenderingLayout renderingLayout, Pixmap parent);

	public void renderStaticContent(RenderingLayout renderingLayout, Pixmap parent);

}
