/*
 * Holds the look of a dialog box: a nine-patch background, plus horizontal and vertical border
 * sizes that inset the content from the box edges.
 */
package com.sytenor.color_maze.ui.widget;

import com.badlogic.gdx.graphics.g2d.NinePatch;

public class DialogBoxStyle {

	private NinePatch background;
	/**
	 * This inset applies on both the left and right, so the content loses twice this amount of
	 * width.
	 */
	private int borderWidth;
	private int borderHeight;
	
	/**
	 * Together with the setters, the no-argument constructor lets a style be filled field by
	 * field, for example when it is read from a skin.
	 */
	public DialogBoxStyle() { }
	
	public DialogBoxStyle(NinePatch background, int borderWidth, int borderHeight) {
		this.background = background;
		this.borderWidth = borderWidth;
		this.borderHeight = borderHeight;
	}

	public NinePatch getBackground() {
		return background;
	}
	
	public int getBorderHeight() {
		return borderHeight;
	}
	
	public int getBorderWidth() {
		return borderWidth;
	}

	public void setBackground(NinePatch background) {
		this.background = background;
	}

	public void setBorderHeight(int borderHeight) {
		this.borderHeight = borderHeight;
	}
	
	public void setBorderWidth(int borderWidth) {
		this.borderWidth = borderWidth;
	}
	
}
