/*
 * Reasons a path query can fail, reported inside PathData.
 */
package com.sytenor.color_maze.maze.passing;

public enum PathNotExistenceReason {

	SAME_CELL, SAME_COLOR, SAME_COLOR_AFTER_COLOR_CHANGE, TURN_NEEDED, NO_SEGMENT_AT_POINT

}
