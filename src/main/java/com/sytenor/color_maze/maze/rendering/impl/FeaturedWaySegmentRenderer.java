/*
 * Draws a way segment that carries a feature: the static pass paints the way border from the
 * properties' geometry and then lets the feature add its static content, while the dynamic pass is
 * left entirely to the feature.
 */
package com.sytenor.color_maze.maze.rendering.impl;

import com.badlogic.gdx.graphics.Pixmap;
import com.sytenor.color_maze.maze.WorldSideEnum;
import com.sytenor.color_maze.maze.feature.Feature;
import com.sytenor.color_maze.maze.rendering.MazeSegmentRenderer;
import com.sytenor.color_maze.maze.rendering.RenderingLayout;
import com.sytenor.color_maze.maze.rendering.RenderingUtils;

public class FeaturedWaySegmentRenderer implements MazeSegmentRenderer<FeaturedRenderingProperties> {

    public FeaturedWaySegmentRenderer() {
        // empty
    }

    @Override
    public void renderDynamicContent(FeaturedRenderingProperties renderingProperties, RenderingLayout renderingLayout, WorldSideEnum referenceSide, Pixmap pixmap) {
        Feature feature = renderingProperties.getFeature();
        feature.renderDynamicContent(renderingLayout, pixmap);
    }

    @Override
    public void renderStaticContent(FeaturedRenderingProperties renderingProperties, RenderingLayout renderingLayout, WorldSideEnum referenceSide, Pixmap pixmap) {
        // Border first, feature second, so the feature's static drawing lies on top of the way
        // border; the reference side shapes the border but is not passed to the feature.
        pixmap.setColor(RenderingUtils.DEFAULT_WAY_COLOR);
        RenderingUtils.renderWaySolidBorder(referenceSide, renderingProperties.getSegmentGeometry(), renderingLayout.getFullArea(), pixmap, renderingLayout.getBoarderWidth());

        Feature feature = renderingProperties.getFeature();
        feature.renderStaticContent(renderingLayout, pixmap);
    }

}
