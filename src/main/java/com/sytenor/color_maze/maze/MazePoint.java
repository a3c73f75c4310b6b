/*
 * An immutable cell coordinate used as a hash-map key, compared by value on both cellX and cellY.
 */
package com.sytenor.color_maze.maze;

public class MazePoint {
	
	private int cellX;
	
	private int cellY;

	public MazePoint(int cellX, int cellY) {
		this.cellX = cellX;
		this.cellY = cellY;
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		// Uses an exact class check rather than instanceof, so a subclass instance never equals a
		// plain MazePoint.
		if(obj == null || this.getClass() != obj.getClass())
			return false;
		
		MazePoint otherPoint = (MazePoint) obj;

		if(this.cellX != otherPoint.cellX)
			return false;
		if(this.cellY != otherPoint.cellY)
			return false;
		
		return true;
	}

	public int getCellX() {
		return cellX;
	}

	public int getCellY() {
		return cellY;
	}

	@Override
	public int hashCode() {		
		// Different points can share a hash, for example (1, 0) and (0, 31) both give 31; equals
		// tells them apart.
		return cellX * 31 + cellY;
	}

	@Override
	public String toString() {
		return "MazePoint{" +
				"cellX=" + cellX +
				", cellY=" + cellY +
				'}';
	}
}
