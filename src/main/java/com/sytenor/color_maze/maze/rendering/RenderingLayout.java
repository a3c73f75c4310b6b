/*
 * Holds where a segment renderer draws: a full square for borders, a client square for content,
 * and the border thickness in pixels; the setters change them in place.
 */
package com.sytenor.color_maze.maze.rendering;

import com.sytenor.color_maze.math.Square;

/**
 * Structure describing client and full area for maze rendering routines
 *
 */
public final class RenderingLayout {

	private Square<Integer> fullArea;

	private Square<Integer> clientArea;

	private int boarderWidth;

	/**
	 * Leaves both areas null and the width zero, so the setters must fill them before a renderer
	 * uses the layout.
	 */
	public RenderingLayout() {
		super();
	}

	public RenderingLayout(Square<Integer> fullArea, Square<Integer> clientArea, int boarderWidth) {
		super();
		this.fullArea = fullArea;
		this.clientArea = clientArea;
		this.boarderWidth = boarderWidth;
	}

	public int getBoarderWidth() {
		return boarderWidth;
	}

	public Square<Integer> getClientArea() {
		return clientArea;
	}

	public Square<Integer> getFullArea() {
		return fullArea;
	}

	public void setBoarderWidth(int boarderWidth) {
		this.boarderWidth = boarderWidth;
	}

	public void setClientArea(Square<Integer> clientArea) {
		this.clientArea = clientArea;
	}

	public void setFullArea(Square<Integer> fullArea) {
		this.fullArea = fullArea;
	}
}
