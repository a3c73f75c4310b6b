/*
 * Passes both render calls to a FeatureRenderer together with the properties each subclass
 * supplies, so a subclass only implements apply and getRenderingProperties.
 */
package com.sytenor.color_maze.maze.feature.impl;

import com.badlogic.gdx.graphics.Pixmap;
import com.sytenor.color_maze.maze.feature.Feature;
import com.sytenor.color_maze.maze.rendering.FeatureRenderer;
import com.sytenor.color_maze.maze.rendering.RenderingLayout;
import com.sytenor.color_maze.maze.rendering.RenderingProperties;

public abstract class AbstractFeature implements Feature {

	/**
	 * Set once in the constructor and used for both static and dynamic rendering.
	 */
	private FeatureRenderer featureRenderer;

	public AbstractFeature(FeatureRenderer featureRenderer) {
		this.featureRenderer = featureRenderer;
	}

	/**
	 * Called on every render call, so an implementation may build a fresh object each time.
	 */
	protected abstract RenderingProperties getRenderingProperties();

	@Override
	public void renderDynamicContent(RenderingLayout renderingLayout, Pixmap pixmap) {
		this.featureRenderer.renderDynamicContent(getRenderingProperties(), renderingLayout, pixmap);
	}

	@Override
	public void renderStaticContent(RenderingLayout renderingLayout, Pixmap pixmap) {
		this.featureRenderer.renderStaticContent(getRenderingProperties(), renderingLayout, pixmap);
	}

}
