/*
 * Holds the drawables and layout for a level tile: background images for the up, pressed and
 * blocked states, cup and check icons, per-digit images for the level number, and the number's
 * placement as fractions of the tile size.
 */
package com.sytenor.color_maze.ui.widget;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class LevelSelectionItemStyle {

	private Drawable imageUp;
	private Drawable imageDown;
	private Drawable imageBlocked;
	private Drawable check;
	private Drawable cup;
	/**
	 * x, y, width and height are fractions of the tile's width and height, not pixels. The tile
	 * multiplies them by its size whenever it is resized.
	 */
	private Rectangle numberRectanglePercent;
	/**
	 * Indexed by decimal digit value, so entry 0 draws "0" and so on. It needs ten entries for any
	 * level number.
	 */
	private Drawable[] digits;

	/**
	 * The getters return the stored references directly, so changing a returned drawable or
	 * rectangle affects every tile that uses this style.
	 */
	public Drawable getCheck() {
		return check;
	}

	public Drawable getCup() {
		return cup;
	}

	public Drawable[] getDigits() {
		return digits;
	}

	public Drawable getImageBlocked() {
		return imageBlocked;
	}

	public Drawable getImageDown() {
		return imageDown;
	}

	public Drawable getImageUp() {
		return imageUp;
	}

	public Rectangle getNumberRectanglePercent() {
		return numberRectanglePercent;
	}

	public void setCheck(Drawable check) {
		this.check = check;
	}

	public void setCup(Drawable cup) {
		this.cup = cup;
	}

	public void setDigits(Drawable[] digits) {
		this.digits = digits;
	}

	public void setImageBlocked(Drawable imageBlocked) {
		this.imageBlocked = imageBlocked;
	}
	
	public void setImageDown(Drawable imageDown) {
		this.imageDown = imageDown;
	}

	public void setImageUp(Drawable imageUp) {
		this.imageUp = imageUp;
	}

	public void setNumberRectanglePercent(Rectangle numberRectangle) {
		this.numberRectanglePercent = numberRectangle;
	}

}
