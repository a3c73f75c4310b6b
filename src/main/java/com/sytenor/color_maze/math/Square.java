/*
 * An axis-aligned square in a y-up coordinate system: left and top give the top-left corner, and
 * the square extends size units right and down. The no-argument constructor leaves every field
 * null, so the setters must be called before containsPoint.
 */
package com.sytenor.color_maze.math;

import com.badlogic.gdx.math.Vector2;

public class Square<T extends Number> {
	
	private T left;
	
	private T top;
	
	private T size;
	
	public Square() {		
	}
	
	public Square(T left, T top, T size) {
		super();
		this.left = left;
		this.top = top;
		this.size = size;
	}

	/**
	 * All edges are inclusive. For example, left 0, top 10 and size 5 accept x from 0 to 5 and y
	 * from 5 to 10.
	 */
	public boolean containsPoint(Vector2 vector) {
		return vector.x >= left.floatValue() && vector.y <= top.floatValue() &&
				vector.x <= left.floatValue() + size.floatValue() && vector.y >= top.floatValue() - size.floatValue();
	}

	public T getLeft() {
		return left;
	}

	public T getSize() {
		return size;
	}

	public T getTop() {
		return top;
	}

	public void setLeft(T left) {
		this.left = left;
	}

	public void setSize(T size) {
		this.size = size;
	}

	public void setTop(T top) {
		this.top = top;
	}
	
}
