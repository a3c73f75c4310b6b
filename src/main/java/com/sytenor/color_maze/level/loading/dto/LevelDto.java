/*
 * Holds the top-level values read from a level definition as plain mutable properties with no
 * validation. Each getter returns exactly the reference its setter stored, and every field is null
 * until set.
 */
package com.sytenor.color_maze.level.loading.dto;

import com.badlogic.gdx.utils.ObjectMap;

/**
*	Data transfer object to store data from the level definition.
*/
public class LevelDto {
	private ObjectMap<String, ColorDto> colors;
	private MazeDto maze;
	/**
	 * Boxed Integer rather than int, so an unset value stays null instead of reading as 0.
	 */
	private Integer minimumMoves;
	private String pencilInitialColor;
	
	public ObjectMap<String, ColorDto> getColors() {
		return colors;
	}
	public MazeDto getMaze() {
		return maze;
	}
	public Integer getMinimumMoves() {
		return minimumMoves;
	}
	public String getPencilInitialColor() {
		return pencilInitialColor;
	}
	public void setColors(ObjectMap<String, ColorDto> colors) {
		this.colors = colors;
	}
	public void setMaze(MazeDto maze) {
		this.maze = maze;
	}
	public void setMinimumMoves(Integer minimumMoves) {
		this.minimumMoves = minimumMoves;
	}
	public void setPencilInitialColor(String pencilInitialColor) {
		this.pencilInitialColor = pencilInitialColor;
	}
}
