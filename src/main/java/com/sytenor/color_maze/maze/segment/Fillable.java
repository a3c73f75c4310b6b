package com.sytenor.color_maze.maze.segment;

import com.sytenor.color_maze.maze.WorldSideEnum;
import com.sytenor.color_maze.maze.segment.state_tracking.ChangesRenderProperties;

/**
 * Segment which can be occupied by some color array accordingly to one world
 * side in it
 * 
 * 
 */
public interface Fillable extends Colorable {
	/**
	 * Share of the segment covered by color; a fully colored way segment starts at 1.
	 */
	float getFillingProgress();

	/**
	 * World side the filling grows from.
	 */
	WorldSideEnum getFillingStart();

	/**
	 * Changes the covered share, and with it the rendered fill.
	 */
	@ChangesRenderProperties
	void setFillingProgress(float progress);

	/**
	 * Changes the side the fill grows from, and with it the rendered fill.
	 */
	@ChangesRenderProperties
	void setFillingStart(WorldSideEnum fillingStart);
}
