/*
 * The start segment: DEAD_END geometry and START type are fixed, so the caller supplies only the
 * orientation, coordinates and renderer.
 */
package com.sytenor.color_maze.maze.segment.impl;

import com.sytenor.color_maze.maze.MazePoint;
import com.sytenor.color_maze.maze.WorldSideEnum;
import com.sytenor.color_maze.maze.rendering.MazeSegmentRenderer;
import com.sytenor.color_maze.maze.rendering.RenderingProperties;
import com.sytenor.color_maze.maze.segment.MazeSegmentTypeEnum;
import com.sytenor.color_maze.maze.segment.SegmentGeometryEnum;
import com.sytenor.color_maze.maze.segment.StartMazeSegment;

public class StartMazeSegmentImpl extends AbstractMazeSegment implements StartMazeSegment {

	public StartMazeSegmentImpl(WorldSideEnum orientation, MazePoint coordinates, MazeSegmentRenderer renderer) {
		// DEAD_END leaves just the orientation side open.
		super(orientation, SegmentGeometryEnum.DEAD_END, MazeSegmentTypeEnum.START, coordinates, renderer);
	}

	/**
	 * Returns null, so both render calls give the renderer null properties.
	 */
	@Override
	protected RenderingProperties getRenderingParameters() {
		return null;
	}

}
