/*
 * Layout Value that gives an image button a width matching its drawable's aspect ratio at a given
 * height, so the image keeps its proportions.
 */
package com.sytenor.color_maze.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ImageButtonProportionalWidth extends Value {

	private ImageButton imageButton;
	private Value height;

	public ImageButtonProportionalWidth(ImageButton imageButton, Value height) {
		this.imageButton = imageButton;
		this.height = height;
	}

	@Override
	public float get(Actor context) {
		Image image = imageButton.getImage();
		Drawable drawable = image.getDrawable();
		float aspect = drawable.getMinWidth() / drawable.getMinHeight();
		// With a 200x100 drawable the aspect is 2, so a height of 50 gives a width of 100. The
		// height Value is evaluated with a null context.
		return height.get(null) * aspect;
	}
	
}
