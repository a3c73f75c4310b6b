/*
 * Builds a featured way segment in two steps. First the DTO's nested feature is turned into a
 * Feature by the factory that the map returns for its feature class. Then that feature is wrapped
 * with the segment's orientation, position and geometry. The map and renderer are fixed at
 * construction and shared by every segment built here, so each feature class a level uses must
 * have an entry before loading.
 */
package com.sytenor.color_maze.level.loading.factory.impl;

import com.sytenor.color_maze.level.loading.FeatureClassEnum;
import com.sytenor.color_maze.level.loading.dto.FeatureDto;
import com.sytenor.color_maze.level.loading.dto.MazeSegmentDto;
import com.sytenor.color_maze.level.loading.factory.MazeSegmentFactory;
import com.sytenor.color_maze.level.loading.factory.SegmentFeatureFatory;
import com.sytenor.color_maze.maze.MazePoint;
import com.sytenor.color_maze.maze.feature.Feature;
import com.sytenor.color_maze.maze.rendering.MazeSegmentRenderer;
import com.sytenor.color_maze.maze.segment.MazeSegment;
import com.sytenor.color_maze.maze.segment.impl.FeaturedWayMazeSegment;

import java.util.Map;

public class FeaturedWayMazeSegmentFactory implements MazeSegmentFactory {
	
	private MazeSegmentRenderer mazeSegmentRenderer;
	private Map<FeatureClassEnum, SegmentFeatureFatory> featureFatoryMap;

	public FeaturedWayMazeSegmentFactory(MazeSegmentRenderer mazeSegmentRenderer,
			Map<FeatureClassEnum, SegmentFeatureFatory> featureFatoryMap) {
		this.mazeSegmentRenderer = mazeSegmentRenderer;
		this.featureFatoryMap = featureFatoryMap;
	}

	@Override
	public MazeSegment createMazeSegmentFromDto(MazeSegmentDto dto) {
		FeatureDto featureDto = dto.getFeature();
		// A null feature DTO, or a feature class for which the map returns null, ends in a
		// NullPointerException on this line.
		Feature feature = featureFatoryMap.get(featureDto.getFeatureClass()).createFeatureFromDto(featureDto);
		return new FeaturedWayMazeSegment(feature, dto.getSegmentOrientation(), new MazePoint(dto.getPositionX(), dto.getPositionY()),
				dto.getWaySegmentGeometry(), mazeSegmentRenderer);
	}

}
