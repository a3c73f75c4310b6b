/*
 * Builds a color change feature from a feature DTO, using only the DTO's new color id.
 */
package com.sytenor.color_maze.level.loading.factory.impl;

import com.sytenor.color_maze.level.loading.dto.FeatureDto;
import com.sytenor.color_maze.level.loading.factory.SegmentFeatureFatory;
import com.sytenor.color_maze.maze.feature.Feature;
import com.sytenor.color_maze.maze.feature.impl.ColorChangeFeature;
import com.sytenor.color_maze.maze.rendering.FeatureRenderer;

public class ColorChangeFeatureFatory implements SegmentFeatureFatory {
	
	/**
	 * Supplied at construction and passed unchanged to every feature this factory creates, so they
	 * all share one renderer.
	 */
	private FeatureRenderer featureRenderer;

	public ColorChangeFeatureFatory(FeatureRenderer featureRenderer) {
		this.featureRenderer = featureRenderer;
	}

	@Override
	public Feature createFeatureFromDto(FeatureDto dto) {
		return new ColorChangeFeature(dto.getNewColorId(), featureRenderer);
	}

}
