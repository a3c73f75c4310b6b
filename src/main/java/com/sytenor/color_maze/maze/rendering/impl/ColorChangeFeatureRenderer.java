package com.sytenor.color_maze.maze.rendering.impl;

import com.badlogic.gdx.graphics.Pixmap;
import com.sytenor.color_maze.math.Square;
import com.sytenor.color_maze.maze.rendering.FeatureRenderer;
import com.sytenor.color_maze.maze.rendering.RenderingLayout;
import com.sytenor.color_maze.maze.rendering.RenderingUtils;

import java.util.Map;

/**
 * This is the implementation of FeatureRenderer that is intended to render feature of changing color in the segment of the maze.
 * 
 * 
 */
public class ColorChangeFeatureRenderer implements FeatureRenderer<ColorChangeRenderingProperties> {

    /** This is the coefficient applied to client area size */
    public static final float CLIENT_AREA_SCALE = 0.65f;

    /** Mapping between color ID and actual pixmap that represents the color */
    private Map<String, Pixmap> pixmapMap;

    /**
     * Initializes instance with internal state that is inmutable for each rendering iteration and should be private
     * 
     * @param pixmapMap mappings between text color IDs and Pixmaps
     */
    public ColorChangeFeatureRenderer( Map<String, Pixmap> pixmapMap ) {
        // The map is kept by reference; every colour id passed to rendering must be present or the
        // lookup yields null.
        this.pixmapMap = pixmapMap;
    }

    /**
     * {@inheritDoc}
     * 
     * @param target <b>ignored</b>
     */
    @Override
    public void renderDynamicContent( ColorChangeRenderingProperties renderingProperties, RenderingLayout layout, Pixmap target ) {
        // There is no dynamic content
    }

    /**
     * {@inheritDoc}
     * 
     * @param target pixmap to render to
     */
    @Override
    public void renderStaticContent( ColorChangeRenderingProperties renderingProperties, RenderingLayout layout, Pixmap target ) {
        // The colour pixmap is stretched to fill a square at 65% of the client area, centred in
        // it.
        Pixmap targetPixmap = pixmapMap.get( renderingProperties.getNewColorId() );
        Square<Integer> targetArea = RenderingUtils.scaleMazeSegmentSquare( layout.getClientArea(), CLIENT_AREA_SCALE );
        // The whole source pixmap is scaled into the target square, whatever its own size.
        target.drawPixmap( targetPixmap, 0, 0, targetPixmap.getWidth(), targetPixmap.getHeight(), targetArea.getLeft(), targetArea.getTop(),
                targetArea.getSize(), targetArea.getSize() );
    }
}
