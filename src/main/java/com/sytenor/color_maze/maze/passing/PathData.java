/*
 * Read-only result of a path query: on success it carries the segments to traverse and the side
 * from which movement starts, and on failure only a reason, with the other fields null.
 */
package com.sytenor.color_maze.maze.passing;

import com.sytenor.color_maze.maze.WorldSideEnum;
import com.sytenor.color_maze.maze.segment.MazeSegment;

import java.util.List;

public class PathData {

	private boolean pathExists;
	/**
	 * Excludes the starting segment and lists each entered segment in order, ending with the
	 * target.
	 */
	private List<MazeSegment> mazeSegmentSequence;
	private WorldSideEnum movementStart;
	private PathNotExistenceReason pathNotExistenceReason;

	public PathData(boolean pathExists, List<MazeSegment> mazeSegmentSequence, WorldSideEnum movementStart, PathNotExistenceReason pathNotExistenceReason) {
		this.pathExists = pathExists;
		this.mazeSegmentSequence = mazeSegmentSequence;
		this.movementStart = movementStart;
		this.pathNotExistenceReason = pathNotExistenceReason;
	}

	public List<MazeSegment> getMazeSegmentSequence() {
		return mazeSegmentSequence;
	}

	public WorldSideEnum getMovementStart() {
		return movementStart;
	}

	public PathNotExistenceReason getPathNotExistenceReason() {
		return pathNotExistenceReason;
	}

	public boolean isPathExists() {
		return pathExists;
	}

}
