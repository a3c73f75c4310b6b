/*
 * Collects segments and dimensions across chained calls, rejects a duplicate segment or an
 * occupied coordinate as soon as it is added, and checks for start, finish and positive dimensions
 * only when build is called. The fields are mutable state shared by all calls: newMaze clears the
 * segments and flags but keeps width and height, so a reused builder inherits the previous
 * dimensions unless they are set again.
 */
package com.sytenor.color_maze.maze.builder.impl;

import com.sytenor.color_maze.maze.Maze;
import com.sytenor.color_maze.maze.MazePoint;
import com.sytenor.color_maze.maze.builder.MazeBuilder;
import com.sytenor.color_maze.maze.segment.MazeSegment;
import com.sytenor.color_maze.maze.segment.MazeSegmentTypeEnum;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DefaultMazeBuilder implements MazeBuilder {

	/**
	 * Boxed so that validate can tell an unset dimension (null) from one that was set.
	 */
	private Integer mazeHeight;
	private Integer mazeWidth;
	private List<MazeSegment> mazeSegmentList = new ArrayList<>();
	private boolean containsStart = false;
	private boolean containsFinish = false;
	private Set<MazePoint> mazePointSet = new HashSet<>();

	/**
	 * Checks run in a fixed order, so only the first missing requirement is reported.
	 */
	private void validate() {
		if (!this.containsStart) {
			throw new IllegalStateException("Maze does not contain start segment");
		}
		if (!this.containsFinish) {
			throw new IllegalStateException("Maze does not contain finish segment");
		}
		if (this.mazeWidth == null) {
			throw new IllegalStateException("Maze width is not set");
		}
		if (this.mazeWidth <= 0) {
			throw new IllegalStateException("Maze width should be greater than zero");
		}
		if (this.mazeHeight == null) {
			throw new IllegalStateException("Maze height is not set");
		}
		if (this.mazeHeight <= 0) {
			throw new IllegalStateException("Maze height should be greater than zero");
		}
	}

	@Override
	public MazeBuilder addMazeSegment(MazeSegment mazeSegment) {
		// This test uses equals on the segment, while the next one uses its coordinates, so two
		// different segments placed at the same point are caught by the second test.
		if (this.mazeSegmentList.contains(mazeSegment)) {
			throw new IllegalArgumentException("This segment already exists in the maze");
		}
		if (this.mazePointSet.contains(mazeSegment.getCoordinates())) {
			throw new IllegalArgumentException("There is already another maze segment at the point " + mazeSegment.getCoordinates());
		}
		this.mazeSegmentList.add(mazeSegment);
		this.mazePointSet.add(mazeSegment.getCoordinates());
		if (mazeSegment.getMazeSegmentType() == MazeSegmentTypeEnum.START) {
			this.containsStart = true;
		}
		if (mazeSegment.getMazeSegmentType() == MazeSegmentTypeEnum.FINISH) {
			this.containsFinish = true;
		}
		return this;
	}

	@Override
	public Maze build() {
		validate();
		return new Maze(mazeWidth, mazeHeight, mazeSegmentList);
	}

	@Override
	public MazeBuilder newMaze() {
		// New collections are created rather than cleared, so the list passed to a previously
		// built Maze is not emptied by this builder.
		this.mazeSegmentList = new ArrayList<>();
		this.containsStart = false;
		this.containsFinish = false;
		this.mazePointSet = new HashSet<>();
		return this;
	}

	@Override
	public MazeBuilder setHeight(int mazeHeight) {
		this.mazeHeight = mazeHeight;
		return this;
	}

	@Override
	public MazeBuilder setWidth(int mazeWidth) {
		this.mazeWidth = mazeWidth;
		return this;
	}

}
