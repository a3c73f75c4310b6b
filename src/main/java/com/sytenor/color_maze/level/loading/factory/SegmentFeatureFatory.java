package com.sytenor.color_maze.level.loading.factory;

import com.sytenor.color_maze.level.loading.dto.FeatureDto;
import com.sytenor.color_maze.maze.feature.Feature;

/**
*	Factory to create specific segment feature according to provided feature DTO object
*	which is read from the level definition.
*/
public interface SegmentFeatureFatory {
	/**
	 * This method creates specific segment feature according to provided feature DTO object.
	 * @param dto	segment feature DTO object
	 * @return	segment feature object 
	 */
	Feature createFeatureFromDto(FeatureDto dto);
}
