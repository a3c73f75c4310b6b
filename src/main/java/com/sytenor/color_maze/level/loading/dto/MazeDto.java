package com.sytenor.color_maze.level.loading.dto;

import java.util.List;

/**
*	Data transfer object to store data of maze which is read from the level definition.
*/
public class MazeDto {
	/**
	 * Boxed Integer, so missing dimensions read as null, not zero.
	 */
	private Integer height;
	/**
	 * Segments carry their own grid positions, so list order does not set placement.
	 */
	private List<MazeSegmentDto> segments;
	private Integer width;
	
	public Integer getHeight() {
		return height;
	}
	public List<MazeSegmentDto> getSegments() {
		return segments;
	}
	public Integer getWidth() {
		return width;
	}
	public void setHeight(Integer height) {
		this.height = height;
	}
	public void setSegments(List<MazeSegmentDto> segments) {
		this.segments = segments;
	}
	public void setWidth(Integer width) {
		this.width = width;
	}
}
