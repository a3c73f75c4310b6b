/*
 * Switches the pencil to a fixed color id and renders using properties that carry that id.
 */
package com.sytenor.color_maze.maze.feature.impl;

import com.sytenor.color_maze.maze.rendering.FeatureRenderer;
import com.sytenor.color_maze.maze.rendering.RenderingProperties;
import com.sytenor.color_maze.maze.rendering.impl.ColorChangeRenderingProperties;
import com.sytenor.color_maze.scene.GamePlayContext;

public class ColorChangeFeature extends AbstractFeature {

	private String newColorId;

	public ColorChangeFeature(String newColorId, FeatureRenderer featureRenderer) {
		super(featureRenderer);
		this.newColorId = newColorId;
	}

	@Override
	public boolean apply(GamePlayContext gamePlayContext) {
		boolean colorChanged;
		// If the pencil already holds newColorId, the context is left untouched and false is
		// returned; for example, with a red pencil and blue newColorId, the pencil becomes blue
		// and true is returned.
		if (!gamePlayContext.getPencil().getColor().equals(this.newColorId)) {
			gamePlayContext.getPencil().setColor(this.newColorId);
			colorChanged = true;
		} else {
			colorChanged = false;
		}
		return colorChanged;
	}

	/**
	 * Read by the path resolver to predict the color after the pencil passes this segment.
	 */
	public String getNewColorId() {
		return newColorId;
	}

	@Override
	protected RenderingProperties getRenderingProperties() {
		return new ColorChangeRenderingProperties(this.newColorId);
	}

}
