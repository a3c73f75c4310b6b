/*
 * Marker type for the start segment; adds nothing to MazeSegment.
 */
package com.sytenor.color_maze.maze.segment;

public interface StartMazeSegment extends MazeSegment {

}
