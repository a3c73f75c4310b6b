/*
 * Indexes a fixed list of maze segments by their cell coordinates and remembers the start and
 * finish segments found while indexing. Lookups by cell rely on MazePoint equality, so they find a
 * segment whose coordinates hold the same cellX and cellY.
 */
package com.sytenor.color_maze.maze;

import com.sytenor.color_maze.maze.segment.MazeSegment;
import com.sytenor.color_maze.maze.segment.MazeSegmentTypeEnum;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Maze {

	private int mazeWidth;

	private int mazeHeight;

	private List<MazeSegment> mazeSegmentList;
	
	private Map<MazePoint, MazeSegment> mazePointSegmentMap;
	
	private MazeSegment startSegment;
	
	private MazeSegment finishSegment;	
	
	public Maze(int mazeWidth, int mazeHeight, List<MazeSegment> mazeSegmentList) {
		this.mazeWidth = mazeWidth;
		this.mazeHeight = mazeHeight;
		this.mazeSegmentList = mazeSegmentList;
		
		// If two segments share coordinates, the later one replaces the earlier in this map, but
		// both stay in the list. If several START or FINISH segments exist, the last one wins; if
		// none exists, the getter returns null.
		this.mazePointSegmentMap = new HashMap<>(mazeSegmentList.size());
		for(MazeSegment mazeSegment : mazeSegmentList) {
			mazePointSegmentMap.put(mazeSegment.getCoordinates(), mazeSegment);			
			if(mazeSegment.getMazeSegmentType() == MazeSegmentTypeEnum.START) {
				startSegment = mazeSegment;
			} else if(mazeSegment.getMazeSegmentType() == MazeSegmentTypeEnum.FINISH) {
				finishSegment = mazeSegment;
			}
		}		
	}

	public MazeSegment getFinishSegment() {
		return finishSegment;
	}

	public int getMazeHeight() {
		return mazeHeight;
	}

	/**
	 * Returns null for a cell with no segment, including coordinates outside the maze.
	 */
	public MazeSegment getMazeSegmentAt(int cellX, int cellY) {
		return this.mazePointSegmentMap.get(new MazePoint(cellX, cellY));
	}
	
	public MazeSegment getMazeSegmentAt(MazePoint point) {
		return this.mazePointSegmentMap.get(point);
	}	

	/**
	 * This is a read-only view of the list passed to the constructor, not a copy, so changes made
	 * through that original list still show.
	 */
	public List<MazeSegment> getMazeSegmentList() {
		return Collections.unmodifiableList(mazeSegmentList);
	}

	public int getMazeWidth() {
		return mazeWidth;
	}

	public MazeSegment getStartSegment() {
		return startSegment;
	}
	
}
