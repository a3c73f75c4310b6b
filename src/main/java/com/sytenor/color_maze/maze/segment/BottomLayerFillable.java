/*
 * Adds a setter for the world side the bottom-layer fill starts from to bottom-layer coloring;
 * both setters carry ChangesRenderProperties.
 */
package com.sytenor.color_maze.maze.segment;

import com.sytenor.color_maze.maze.WorldSideEnum;
import com.sytenor.color_maze.maze.segment.state_tracking.ChangesRenderProperties;

/**
 * Fillable segment which has colored bottom layer
 * 
 * 
 */
public interface BottomLayerFillable extends BottomLayerColorable {

	@ChangesRenderProperties
	void setBottomLayerFillingStart(WorldSideEnum fillingStart);
}
