/*
 * Turns a DTO into a colorable way segment, carrying over orientation, position, geometry and
 * color id, with one renderer shared by all segments it creates.
 */
package com.sytenor.color_maze.level.loading.factory.impl;

import com.sytenor.color_maze.level.loading.dto.MazeSegmentDto;
import com.sytenor.color_maze.level.loading.factory.MazeSegmentFactory;
import com.sytenor.color_maze.maze.MazePoint;
import com.sytenor.color_maze.maze.rendering.MazeSegmentRenderer;
import com.sytenor.color_maze.maze.segment.MazeSegment;
import com.sytenor.color_maze.maze.segment.impl.ColorableWayMazeSegment;

public class ColorableWayMazeSegmentFactory implements MazeSegmentFactory {
	
	private MazeSegmentRenderer mazeSegmentRenderer;

	public ColorableWayMazeSegmentFactory(MazeSegmentRenderer mazeSegmentRenderer) {
		this.mazeSegmentRenderer = mazeSegmentRenderer;
	}

	@Override
	public MazeSegment createMazeSegmentFromDto(MazeSegmentDto dto) {
		// The fifth argument is derived from the color id: a segment with no color id gets 0.0f,
		// and any non-null id, even an empty one, gets 1.0f.
		return new ColorableWayMazeSegment(dto.getSegmentOrientation(), new MazePoint(dto.getPositionX(), dto.getPositionY()),
				dto.getWaySegmentGeometry(), dto.getColorId(), (dto.getColorId() == null ? 0.0f : 1.0f), mazeSegmentRenderer);
	}

}
