package com.sytenor.color_maze.level.loading.dto;

import com.sytenor.color_maze.level.loading.FeatureClassEnum;

/**
*	Data transfer object to store data of segment feature which is read from the level definition.
*/
public class FeatureDto {
	private FeatureClassEnum featureClass;
	/**
	 * Only meaningful for COLOR_CHANGE features; it is passed unchanged as the color id the
	 * feature provides.
	 */
	private String newColorId;

	public FeatureClassEnum getFeatureClass() {
		return featureClass;
	}

	public String getNewColorId() {
		return newColorId;
	}

	public void setFeatureClass(FeatureClassEnum featureClass) {
		this.featureClass = featureClass;
	}

	public void setNewColorId(String newColorId) {
		this.newColorId = newColorId;
	}
}
