/*
 * Draws one colorable maze segment onto a target pixmap in two passes. The static pass sets the
 * way color and draws solid borders on the closed sides inside the layout's full area. The dynamic
 * pass paints up to two color layers inside the client area, each a slice of a pixmap looked up by
 * color id in the shared map. The top layer grows from its filling start by the progress fraction
 * and the bottom layer fills the rest. Layer pixmaps not filled from the south are rotated first,
 * and the rotated pixmap is disposed after drawing while the mapped one is kept.
 */
package com.sytenor.color_maze.maze.rendering.impl;

import com.badlogic.gdx.graphics.Pixmap;
import com.sytenor.color_maze.math.Square;
import com.sytenor.color_maze.maze.WorldSideEnum;
import com.sytenor.color_maze.maze.rendering.MazeSegmentRenderer;
import com.sytenor.color_maze.maze.rendering.RenderingLayout;
import com.sytenor.color_maze.maze.rendering.RenderingUtils;
import com.sytenor.color_maze.util.PixmapUtils;

import java.util.Map;

/**
 * This class is intended to render content of the segment of the maze, position of which may be bound to color.
 * 
 * 
 */
public class ColorableWaySegmentRenderer implements MazeSegmentRenderer<ColorableRenderingProperties> {

    /**
     * Message template for unsupported sides; the %s is replaced with the side that reached the
     * default branch.
     */
    private static final String WORLD_SIDE_S_IS_NOT_SUPPORTED = "World side %s is not supported";

    /** Mapping between color ID and actual pixmap that represents the color */
    private Map<String, Pixmap> pixmapMap;

    /**
     * Initializes instance with internal state that is inmutable for each rendering iteration, should be private.
     * 
     * @param pixmapMap mappings between text color IDs and Pixmaps
     */
    public ColorableWaySegmentRenderer( Map<String, Pixmap> pixmapMap ) {
        // The map is kept by reference, so later changes to it are seen by every render call; each
        // layer color id must be a key in it.
        this.pixmapMap = pixmapMap;
    }

    /**
     * Turns the color pixmap so its fill direction matches the start side: north by 180 degrees,
     * east by 90 and west by -90. SOUTH has no case and throws here, so callers must take the
     * unrotated path for it, as both draw methods do.
     */
    private Pixmap rotateColorFillingPixmap( Pixmap pixmap, WorldSideEnum colorFillingStart ) {
        final Pixmap rotatedPixmap;
        switch( colorFillingStart ) {
            case NORTH:
                rotatedPixmap = PixmapUtils.rotatePixmap( pixmap, 180f );
                break;
            case EAST:
                rotatedPixmap = PixmapUtils.rotatePixmap( pixmap, 90f );
                break;
            case WEST:
                rotatedPixmap = PixmapUtils.rotatePixmap( pixmap, -90f );
                break;
            default:
                throw new IllegalArgumentException( String.format( WORLD_SIDE_S_IS_NOT_SUPPORTED, colorFillingStart ) );
        }
        return rotatedPixmap;
    }

    /**
     * Draws the bottom color layer over the part of the client area not covered by the top layer
     * 
     * @param colorPixmap pixmap to render to
     */
    void drawBottomLayer( Pixmap colorPixmap, String bottomColorId, WorldSideEnum bottomLayerFillingStart, WorldSideEnum baseSide,
            float colorFilingProgress, RenderingLayout layout ) {
        // A null or empty id means there is no bottom layer, so nothing is looked up or drawn.
        if( bottomColorId == null || bottomColorId.isEmpty() ) {
            // layer is considered as non-existent
            return;
        }

        Pixmap sourcePixmap = pixmapMap.get( bottomColorId );
        // Starts as the mapped pixmap and is replaced by a rotated one for any start but SOUTH;
        // only the rotated one may be disposed below, since disposing the mapped pixmap would
        // break later renders that use the same color.
        Pixmap workPixmap = sourcePixmap;
        boolean disposeWorkpixmap = true;
        if( WorldSideEnum.SOUTH != bottomLayerFillingStart ) {
            workPixmap = rotateColorFillingPixmap( sourcePixmap, bottomLayerFillingStart );
        }
        else {
            disposeWorkpixmap = false;
        }

        int sourceX, sourceY, sourceWidth, sourceHeight;
        int targetX, targetY, targetWidth, targetHeight;
        Square<Integer> clientArea = layout.getClientArea();
        // The bottom layer covers the fraction the top layer leaves, so with progress 0.25 it
        // spans 0.75 of the client area.
        float inverseProgress = 1f - colorFilingProgress;
        // The base side is the top layer's filling start, and each case places the bottom slice on
        // the part of the client area the top slice leaves free, so the two meet up to rounding.
        switch( baseSide ) {
            case NORTH:
                sourceX = 0;
                // With progress 0.25, a 64-pixel-high source and a client area at top 10 of size
                // 40: the slice starts at source row 16 and is 48 rows high, and is drawn at y 20
                // with height 30, just below where the top layer ends.
                sourceY = Math.round( sourcePixmap.getHeight() * ( 1f - inverseProgress ) );
                sourceWidth = sourcePixmap.getWidth();
                sourceHeight = Math.round( sourcePixmap.getHeight() * inverseProgress );

                targetX = clientArea.getLeft();
                targetY = Math.round( clientArea.getTop() + clientArea.getSize() * ( 1f - inverseProgress ) );
                targetWidth = clientArea.getSize();
                targetHeight = Math.round( clientArea.getSize() * inverseProgress );
                break;
            // The top layer grows up from the bottom edge, so the remaining part is the upper
            // strip starting at the client area's top.
            case SOUTH:
                sourceX = 0;
                sourceY = 0;
                sourceWidth = sourcePixmap.getWidth();
                sourceHeight = Math.round( sourcePixmap.getHeight() * inverseProgress );

                targetX = clientArea.getLeft();
                targetY = clientArea.getTop();
                targetWidth = clientArea.getSize();
                targetHeight = Math.round( clientArea.getSize() * inverseProgress );
                break;
            // The top layer covers the left part, so the bottom slice starts right of it, at the
            // progress fraction.
            case WEST:
                sourceX = Math.round( sourcePixmap.getWidth() * ( 1f - inverseProgress ) );
                sourceY = 0;
                sourceWidth = Math.round( sourcePixmap.getWidth() * inverseProgress );
                sourceHeight = sourcePixmap.getHeight();

                targetX = Math.round( clientArea.getLeft() + clientArea.getSize() * ( 1f - inverseProgress ) );
                targetY = clientArea.getTop();
                targetWidth = Math.round( clientArea.getSize() * inverseProgress );
                targetHeight = clientArea.getSize();
                break;
            // The top layer covers the right part, so the bottom slice is the left strip, of width
            // size times the inverse progress.
            case EAST:
                sourceX = 0;
                sourceY = 0;
                sourceWidth = Math.round( sourcePixmap.getWidth() * inverseProgress );
                sourceHeight = sourcePixmap.getHeight();

                targetX = clientArea.getLeft();
                targetY = clientArea.getTop();
                targetWidth = Math.round( clientArea.getSize() * inverseProgress );
                targetHeight = clientArea.getSize();
                break;
            default:
                throw new IllegalArgumentException( String.format( WORLD_SIDE_S_IS_NOT_SUPPORTED, bottomLayerFillingStart ) );
        }

        // drawPixmap scales the source rectangle to the target rectangle, so a color pixmap of any
        // size still fills the slice exactly.
        colorPixmap.drawPixmap( workPixmap, sourceX, sourceY, sourceWidth, sourceHeight, targetX, targetY, targetWidth, targetHeight );

        // Frees the rotated pixmap; skipped for SOUTH, where workPixmap is still the mapped one.
        if( disposeWorkpixmap ) {
            workPixmap.dispose();
        }
    }

    /**
     * Draws the top color layer filled from the given side according to the filling progress
     * 
     * @param colorPixmap pixmap to render to
     */
    void drawTopLayer( Pixmap colorPixmap, String colorId, WorldSideEnum colorFillingStart, float colorFilingProgress, RenderingLayout layout ) {
        // A null or empty id means no top layer, so nothing is looked up or drawn.
        if( colorId == null || colorId.isEmpty() ) {
            // layer is considered as non-existent
            return;
        }

        Pixmap sourcePixmap = pixmapMap.get( colorId );
        Pixmap workPixmap = sourcePixmap;
        boolean disposeWorkpixmap = true;
        if( WorldSideEnum.SOUTH != colorFillingStart ) {
            workPixmap = rotateColorFillingPixmap( sourcePixmap, colorFillingStart );
        }
        else {
            disposeWorkpixmap = false;
        }

        int sourceX, sourceY, sourceWidth, sourceHeight;
        int targetX, targetY, targetWidth, targetHeight;
        Square<Integer> clientArea = layout.getClientArea();
        // Each case takes the strip of the client area nearest the filling start, whose length
        // along the fill direction is size times progress; at progress 0 the strip is empty and at
        // 1 it covers the whole client area.
        switch( colorFillingStart ) {
            case NORTH:
                sourceX = 0;
                sourceY = 0;
                sourceWidth = sourcePixmap.getWidth();
                sourceHeight = Math.round( sourcePixmap.getHeight() * colorFilingProgress );

                targetX = clientArea.getLeft();
                targetY = clientArea.getTop();
                targetWidth = clientArea.getSize();
                targetHeight = Math.round( clientArea.getSize() * colorFilingProgress );
                break;
            case SOUTH:
                sourceX = 0;
                sourceY = Math.round( sourcePixmap.getHeight() * ( 1 - colorFilingProgress ) );
                sourceWidth = sourcePixmap.getWidth();
                sourceHeight = Math.round( sourcePixmap.getHeight() * colorFilingProgress );

                targetX = clientArea.getLeft();
                targetY = Math.round( clientArea.getTop() + clientArea.getSize() * ( 1 - colorFilingProgress ) );
                targetWidth = clientArea.getSize();
                targetHeight = Math.round( clientArea.getSize() * colorFilingProgress );
                break;
            case WEST:
                sourceX = 0;
                sourceY = 0;
                sourceWidth = Math.round( sourcePixmap.getWidth() * colorFilingProgress );
                sourceHeight = sourcePixmap.getHeight();

                targetX = clientArea.getLeft();
                targetY = clientArea.getTop();
                targetWidth = Math.round( clientArea.getSize() * colorFilingProgress );
                targetHeight = clientArea.getSize();
                break;
            case EAST:
                // With progress 0.25, a 64-pixel-wide source and a client area at left 10 of size
                // 40: the slice is source columns 48 to 63, drawn at x 40 with width 10, so the
                // color hugs the east edge.
                sourceX = Math.round( sourcePixmap.getWidth() * ( 1 - colorFilingProgress ) );
                sourceY = 0;
                sourceWidth = Math.round( sourcePixmap.getWidth() * colorFilingProgress );
                sourceHeight = sourcePixmap.getHeight();

                targetX = Math.round( clientArea.getLeft() + clientArea.getSize() * ( 1 - colorFilingProgress ) );
                targetY = clientArea.getTop();
                targetWidth = Math.round( clientArea.getSize() * colorFilingProgress );
                targetHeight = clientArea.getSize();
                break;
            default:
                throw new IllegalArgumentException( String.format( WORLD_SIDE_S_IS_NOT_SUPPORTED, colorFillingStart ) );
        }

        colorPixmap.drawPixmap( workPixmap, sourceX, sourceY, sourceWidth, sourceHeight, targetX, targetY, targetWidth, targetHeight );

        if( disposeWorkpixmap ) {
            workPixmap.dispose();
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @param target pixmap to render to
     */
    @Override
    public void renderDynamicContent( ColorableRenderingProperties renderingParameters, RenderingLayout layout, WorldSideEnum baseSide,
            Pixmap target ) {
        // Null properties are rejected up front. The top layer is drawn first, then the bottom
        // one, which is given the top layer's filling start as its base side so it paints the part
        // of the client area the top layer leaves.
        if( renderingParameters == null ) {
            throw new IllegalArgumentException( "renderingParameters should not be null" );
        }

        // draw top
        drawTopLayer( target, renderingParameters.getColorId(), renderingParameters.getColorFillingStart(),
                renderingParameters.getColorFilingProgress(), layout );

        // draw bottom
        drawBottomLayer( target, renderingParameters.getBottomLayerColorId(), renderingParameters.getBottomLayerFillingStart(),
                renderingParameters.getColorFillingStart(), renderingParameters.getColorFilingProgress(), layout );
    }

    /**
     * Sets the way color first because fillRectangle uses the pixmap's current color; borders go
     * in the full area at the layout's border width, one for each side the geometry reports closed
     * relative to baseSide.
     */
    @Override
    public void renderStaticContent( ColorableRenderingProperties renderingParameters, RenderingLayout layout, WorldSideEnum baseSide,
            Pixmap target ) {
        target.setColor( RenderingUtils.DEFAULT_WAY_COLOR );
        RenderingUtils.renderWaySolidBorder( baseSide, renderingParameters.getSegmentGeometry(), layout.getFullArea(), target,
                layout.getBoarderWidth() );
    }

}
