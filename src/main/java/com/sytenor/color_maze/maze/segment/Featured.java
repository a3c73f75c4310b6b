package com.sytenor.color_maze.maze.segment;

import com.sytenor.color_maze.maze.feature.Feature;

/**
 * Segment with specific feature on it
 * 
 * 
 */
public interface Featured {
	/**
	 * Returns the feature placed on this segment.
	 */
	Feature getFeature();
}
