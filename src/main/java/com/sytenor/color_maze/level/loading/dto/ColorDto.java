package com.sytenor.color_maze.level.loading.dto;

/**
*	Data transfer object to store a color of the level definition, each channel in [0;1].
*/
public class ColorDto {
	/**
	 * Boxed Floats start as null, so a channel never set reads null, not 0.
	 */
	private Float r;
	private Float g;
	private Float b;
	
	public Float getB() {
		return b;
	}
	public Float getG() {
		return g;
	}
	public Float getR() {
		return r;
	}
	public void setB(Float b) {
		this.b = b;
	}
	public void setG(Float g) {
		this.g = g;
	}
	public void setR(Float r) {
		this.r = r;
	}
}
