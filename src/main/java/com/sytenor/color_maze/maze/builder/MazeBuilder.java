/*
 * Fluent contract for assembling a maze: reset with newMaze, set dimensions, add segments, then
 * call build.
 */
package com.sytenor.color_maze.maze.builder;

import com.sytenor.color_maze.maze.Maze;
import com.sytenor.color_maze.maze.segment.MazeSegment;

public interface MazeBuilder {

	public MazeBuilder addMazeSegment(MazeSegment mazeSegment);

	public Maze build();

	public MazeBuilder newMaze();

	public MazeBuilder setHeight(int mazeHeight);

	public MazeBuilder setWidth(int mazeWidth);

}
