package com.sytenor.color_maze.level.loading;

/**
*	List of supported classes of the segment.
*/
public enum SegmentClassEnum {
	/**
	 * Each constant is the segment class a level definition can name; the loader picks a segment
	 * factory by this value.
	 */
	START,
    FINISH,
    COLORABLE_WAY,
    FEATURED_WAY;
}
