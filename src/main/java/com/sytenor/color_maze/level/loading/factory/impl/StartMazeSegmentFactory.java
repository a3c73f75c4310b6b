/*
 * Creates a start segment from only the DTO's orientation and X/Y position; color id, geometry and
 * feature are left unread.
 */
package com.sytenor.color_maze.level.loading.factory.impl;

import com.sytenor.color_maze.level.loading.dto.MazeSegmentDto;
import com.sytenor.color_maze.level.loading.factory.MazeSegmentFactory;
import com.sytenor.color_maze.maze.MazePoint;
import com.sytenor.color_maze.maze.rendering.MazeSegmentRenderer;
import com.sytenor.color_maze.maze.segment.MazeSegment;
import com.sytenor.color_maze.maze.segment.impl.StartMazeSegmentImpl;

public class StartMazeSegmentFactory implements MazeSegmentFactory {
	
	private MazeSegmentRenderer mazeSegmentRenderer;

	public StartMazeSegmentFactory(MazeSegmentRenderer mazeSegmentRenderer) {
		this.mazeSegmentRenderer = mazeSegmentRenderer;
	}

	@Override
	public MazeSegment createMazeSegmentFromDto(MazeSegmentDto dto) {
		// A new MazePoint is made per call, while the renderer given to the constructor is reused
		// for all start segments.
		return new StartMazeSegmentImpl(dto.getSegmentOrientation(), new MazePoint(dto.getPositionX(), dto.getPositionY()), 
				mazeSegmentRenderer);
	}

}
