/*
 * A WAY segment carrying a fixed Feature. Its rendering properties pair that feature with the
 * geometry, and neither can change after construction.
 */
package com.sytenor.color_maze.maze.segment.impl;

import com.sytenor.color_maze.maze.MazePoint;
import com.sytenor.color_maze.maze.WorldSideEnum;
import com.sytenor.color_maze.maze.feature.Feature;
import com.sytenor.color_maze.maze.rendering.MazeSegmentRenderer;
import com.sytenor.color_maze.maze.rendering.RenderingProperties;
import com.sytenor.color_maze.maze.rendering.impl.FeaturedRenderingProperties;
import com.sytenor.color_maze.maze.segment.Featured;
import com.sytenor.color_maze.maze.segment.MazeSegmentTypeEnum;
import com.sytenor.color_maze.maze.segment.SegmentGeometryEnum;

public class FeaturedWayMazeSegment extends AbstractMazeSegment implements Featured {

	private Feature feature;

	public FeaturedWayMazeSegment(Feature feature, WorldSideEnum orientation, MazePoint coordinates,
			SegmentGeometryEnum segmentGeometry, MazeSegmentRenderer renderer) {
		super(orientation, segmentGeometry, MazeSegmentTypeEnum.WAY, coordinates, renderer);
		this.feature = feature;
	}

	@Override
	public Feature getFeature() {
		return feature;
	}

	/**
	 * Builds a fresh FeaturedRenderingProperties on each render call from the same feature and
	 * geometry.
	 */
	@Override
	protected RenderingProperties getRenderingParameters() {
		return new FeaturedRenderingProperties(feature, getSegmentGeometry());
	}

}
