package com.sytenor.color_maze.maze.segment;

import com.sytenor.color_maze.maze.segment.state_tracking.ChangesRenderProperties;

/**
 * Segment which consist of specific color
 * 
 * 
 */
public interface Colorable {
	/**
	 * Returns the color id this segment currently shows.
	 */
	String getColorId();

	/**
	 * Changing the color alters how the segment is rendered.
	 */
	@ChangesRenderProperties
	void setColorId(String colorId);
}
