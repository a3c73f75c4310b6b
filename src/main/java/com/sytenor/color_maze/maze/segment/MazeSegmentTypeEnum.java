/*
 * Segment kinds; each shown segment class passes one fixed constant to its base constructor.
 */
package com.sytenor.color_maze.maze.segment;

public enum MazeSegmentTypeEnum {
	START, FINISH, WAY
}
