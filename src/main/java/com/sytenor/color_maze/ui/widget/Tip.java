/*
 * Group that shows wrapped, centered tip text over a stretched nine-patch background. The group's
 * height follows the text. It generates its own font from a FreeType generator at the requested
 * size, with a translucent black border, and it is Disposable so that font can be released. The
 * background fills the whole group, and the label is inset by the nine-patch padding.
 */
package com.sytenor.color_maze.ui.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;
import com.sytenor.color_maze.util.DisposableUtils;

public class Tip extends Group implements Disposable {

	private Style style;
	/**
	 * Created by this tip from the generator in the constructor, so the tip owns this font.
	 */
	private BitmapFont bitmapFont;
	private Label tipTextLabel;
	private Image backgroundImage;

	public Tip(Skin skin, String name, FreeTypeFontGenerator fontGenerator, int fontSize) {
		// The style is looked up by the given name in the skin, so one skin can hold several tip
		// looks.
		style = skin.get(name, Tip.Style.class);

		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		parameter.size = fontSize;

		parameter.borderWidth = 2;
		parameter.borderColor = new Color(0, 0, 0, 0.3f);

		bitmapFont = fontGenerator.generateFont(parameter);
		// Markup lets the tip text carry inline color tags.
		bitmapFont.getData().markupEnabled = true;

		tipTextLabel = new Label("", new LabelStyle(bitmapFont, Color.WHITE));
		// The label starts inside the nine-patch padding, not at the group's corner.
		tipTextLabel.setPosition(style.background.getPadLeft(), style.background.getPadTop());
		tipTextLabel.setWrap(true);
		tipTextLabel.setAlignment(Align.center);

		backgroundImage = new Image(style.getBackground());
		backgroundImage.setPosition(0, 0);

		addActor(backgroundImage);
		addActor(tipTextLabel);
	}

	@Override
	public void dispose() {
		DisposableUtils.disposeAllDisposables(this);
	}
	
	public void setTipText(String tipText) {
		tipTextLabel.setText(tipText);
		// A wrapped label's preferred height depends on its width, so set the tip's width before
		// the text. For example, a preferred height of 40 with a top pad of 12 gives a height of
		// 64.
		super.setHeight(tipTextLabel.getPrefHeight() + style.background.getPadTop() + style.background.getPadTop());
	}
	
	@Override
	protected void sizeChanged() {
		super.sizeChanged();
		backgroundImage.setWidth(getWidth());
		backgroundImage.setHeight(getHeight());
		// The label's width is the group width minus the left and right padding. Its wrapped
		// height is then taken from its preferred height.
		tipTextLabel.setWidth(getWidth() - style.background.getPadLeft() - style.background.getPadRight());
		tipTextLabel.setHeight(tipTextLabel.getPrefHeight());
	}

	/**
	 * Skin-loadable style that holds only the nine-patch. Its padding also sets where the text
	 * goes.
	 */
	public static class Style {
		private NinePatch background;

		public NinePatch getBackground() {
			return background;
		}

		public void setBackground(NinePatch background) {
			this.background = background;
		}

	}

}
