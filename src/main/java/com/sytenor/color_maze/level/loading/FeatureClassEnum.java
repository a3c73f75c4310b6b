package com.sytenor.color_maze.level.loading;

/**
*	List of supported types of feature.
*/
public enum FeatureClassEnum {
	/**
	 * Color change feature - feature which provides a new color.
	 */
	COLOR_CHANGE;
}
