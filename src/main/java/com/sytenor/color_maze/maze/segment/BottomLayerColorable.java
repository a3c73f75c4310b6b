/*
 * Lets a segment have its bottom-layer color set by color id.
 */
package com.sytenor.color_maze.maze.segment;

import com.sytenor.color_maze.maze.segment.state_tracking.ChangesRenderProperties;

public interface BottomLayerColorable {
	@ChangesRenderProperties
	void setBottomLayerColorId(String colorId);
}
