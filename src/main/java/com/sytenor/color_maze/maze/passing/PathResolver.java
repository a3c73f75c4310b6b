/*
 * Finds a path between two segments for a given pencil color.
 */
package com.sytenor.color_maze.maze.passing;

import com.sytenor.color_maze.maze.segment.MazeSegment;

public interface PathResolver {

	PathData getPath(String pencilColorId, MazeSegment mazeSegment1, MazeSegment mazeSegment2);

}
