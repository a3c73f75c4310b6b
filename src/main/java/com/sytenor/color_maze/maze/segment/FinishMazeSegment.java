/*
 * Marker type for the finish segment; adds nothing to MazeSegment.
 */
package com.sytenor.color_maze.maze.segment;

public interface FinishMazeSegment extends MazeSegment {
}
