package com.sytenor.color_maze.maze.rendering;

import com.badlogic.gdx.graphics.Pixmap;

/**
 * Renders one kind of feature for a maze segment; T is the properties type this renderer reads, so
 * each renderer accepts only its own configuration.
 */
public interface FeatureRenderer<T extends RenderingProperties> {

	/**
	 * Renders static properties onto the specified <b>target</b>.
	 * 
	 * @param renderingProperties properties of the feature to render
	 * @param layout areas to render in
	 * @param target pixmap to render to
	 */
	public void renderStaticContent(T renderingProperties, RenderingLayout layout, Pixmap target);

	/**
	 * Renders dynamic properties onto the specified <b>target</b>.
	 * 
	 * @param renderingProperties properties of the feature to render
	 * @param layout areas to render in
	 * @param target pixmap to render to
	 */
	public void renderDynamicContent(T renderingProperties, RenderingLayout layout, Pixmap target);

}
