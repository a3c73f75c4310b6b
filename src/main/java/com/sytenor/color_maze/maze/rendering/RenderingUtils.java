package com.sytenor.color_maze.maze.rendering;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.sytenor.color_maze.math.Square;
import com.sytenor.color_maze.maze.WorldSideEnum;
import com.sytenor.color_maze.maze.segment.SegmentGeometryEnum;

/**
 * This class contains set of routines that are useful for maze rendering
 * 
 * 
 */
public final class RenderingUtils {

    /** Default color for drawing maze segment borders etc */
    public static final Color DEFAULT_WAY_COLOR = Color.BLACK;

    /**
     * Draws (using solid color) right side of the cell
     * 
     * @param segmentArea area of maze segment to draw border for
     * @param segmentPixmap pixmap to draw side to
     * @param borderWidth width in pixels to make border
     */
    public static void drawEastSide( Square<Integer> segmentArea, Pixmap segmentPixmap, int borderWidth ) {
        // The strip starts borderWidth pixels left of the right edge so the border stays inside
        // the segment area.
        segmentPixmap.fillRectangle( segmentArea.getLeft() + segmentArea.getSize() - borderWidth, segmentArea.getTop(), borderWidth,
                segmentArea.getSize() );
    }

    /**
     * Draws (using solid color) right side of the cell but with gap in the middle
     * 
     * @param segmentArea area of maze segment to draw border for
     * @param segmentPixmap pixmap to draw side to
     * @param borderWidth width in pixels to make border
     * @see #drawEastSide(Square, Pixmap, int)
     */
    public static void drawEastSideWithGap( Square<Integer> segmentArea, Pixmap segmentPixmap, int borderWidth ) {
        // The side is split in thirds and the middle third is left open; with size 30 this draws
        // rows 0..9 and 20..29 relative to the top.
        segmentPixmap.fillRectangle( segmentArea.getLeft() + segmentArea.getSize() - borderWidth, segmentArea.getTop(), borderWidth,
                segmentArea.getSize() / 3 );
        // Integer division rounds down, so when size is not a multiple of 3 a pixel or two at the
        // far end stays undrawn; size 31 gives strips at 0..9 and 20..29, leaving row 30 open.
        segmentPixmap.fillRectangle( segmentArea.getLeft() + segmentArea.getSize() - borderWidth,
                segmentArea.getTop() + 2 * segmentArea.getSize() / 3, borderWidth, segmentArea.getSize() / 3 );
    }

    /**
     * Draws (using solid color) top side of the cell
     * 
     * @param segmentArea area of maze segment to draw border for
     * @param segmentPixmap pixmap to draw side to
     * @param borderWidth width in pixels to make border
     */
    public static void drawNorthSide( Square<Integer> segmentArea, Pixmap segmentPixmap, int borderWidth ) {
        segmentPixmap.fillRectangle( segmentArea.getLeft(), segmentArea.getTop(), segmentArea.getSize(), borderWidth );
    }

    /**
     * Draws (using solid color) top side of the cell but with gap in the middle
     * 
     * @param segmentArea area of maze segment to draw border for
     * @param segmentPixmap pixmap to draw side to
     * @param borderWidth width in pixels to make border
     * @see #drawNorthSide(Square, Pixmap, int)
     */
    public static void drawNorthSideWithGap( Square<Integer> segmentArea, Pixmap segmentPixmap, int borderWidth ) {
        // Same thirds split as the other gap variants, applied along the horizontal edge.
        segmentPixmap.fillRectangle( segmentArea.getLeft(), segmentArea.getTop(), segmentArea.getSize() / 3, borderWidth );
        segmentPixmap.fillRectangle( segmentArea.getLeft() + 2 * segmentArea.getSize() / 3, segmentArea.getTop(), segmentArea.getSize() / 3,
                borderWidth );
    }

    /**
     * Draws (using solid color) bottom side of the cell
     * 
     * @param segmentArea area of maze segment to draw border for
     * @param segmentPixmap pixmap to draw side to
     * @param borderWidth width in pixels to make border
     */
    public static void drawSouthSide( Square<Integer> segmentArea, Pixmap segmentPixmap, int borderWidth ) {
        // Placed borderWidth pixels above the bottom edge so the strip stays inside the area.
        segmentPixmap.fillRectangle( segmentArea.getLeft(), segmentArea.getTop() + segmentArea.getSize() - borderWidth, segmentArea.getSize(),
                borderWidth );
    }

    /**
     * Draws (using solid color) bottom side of the cell but with gap in the middle
     * 
     * @param segmentArea area of maze segment to draw border for
     * @param segmentPixmap pixmap to draw side to
     * @param borderWidth width in pixels to make border
     * @see #drawSouthSide(Square, Pixmap, int)
     */
    public static void drawSouthSideWithGap( Square<Integer> segmentArea, Pixmap segmentPixmap, int borderWidth ) {
        // Left third of the bottom edge; the matching right third follows.
        segmentPixmap.fillRectangle( segmentArea.getLeft(), segmentArea.getTop() + segmentArea.getSize() - borderWidth, segmentArea.getSize() / 3,
                borderWidth );
        segmentPixmap.fillRectangle( segmentArea.getLeft() + 2 * segmentArea.getSize() / 3, segmentArea.getTop() + segmentArea.getSize()
                - borderWidth, segmentArea.getSize() / 3, borderWidth );
    }

    /**
     * Draws (using solid color) left side of the cell
     * 
     * @param segmentArea area of maze segment to draw border for
     * @param segmentPixmap pixmap to draw side to
     * @param borderWidth width in pixels to make border
     */
    public static void drawWestSide( Square<Integer> segmentArea, Pixmap segmentPixmap, int borderWidth ) {
        segmentPixmap.fillRectangle( segmentArea.getLeft(), segmentArea.getTop(), borderWidth, segmentArea.getSize() );
    }

    /**
     * Draws (using solid color) left side of the cell but with gap in the middle
     * 
     * @param segmentArea area of maze segment to draw border for
     * @param segmentPixmap pixmap to draw side to
     * @param borderWidth width in pixels to make border
     * @see #drawWestSide(Square, Pixmap, int)
     */
    public static void drawWestSideWithGap( Square<Integer> segmentArea, Pixmap segmentPixmap, int borderWidth ) {
        // Top third of the left edge; the middle third stays open as the gap.
        segmentPixmap.fillRectangle( segmentArea.getLeft(), segmentArea.getTop(), borderWidth, segmentArea.getSize() / 3 );
        segmentPixmap.fillRectangle( segmentArea.getLeft(), segmentArea.getTop() + 2 * segmentArea.getSize() / 3, borderWidth,
                segmentArea.getSize() / 3 );
    }

    /**
     * This function renders solid border for every closed side of the segment in the requested area
     * 
     * @param baseSide side the segment geometry is related to
     * @param way segment geometry to apply border to
     * @param segmentArea area of maze segment to draw border for
     * @param segmentPixmap pixmap to draw side to
     * @param borderWidth width in pixels to make border
     */
    public static void renderWaySolidBorder( WorldSideEnum baseSide, SegmentGeometryEnum way, Square<Integer> segmentArea,
            Pixmap segmentPixmap, int borderWidth ) {

        // Each closed side is drawn independently, so corners where two closed sides meet are
        // painted twice with the same colour. The pixmap's current colour is used, so callers set
        // it first.
        if( !way.isSideOpen( baseSide, WorldSideEnum.NORTH ) ) {
            RenderingUtils.drawNorthSide( segmentArea, segmentPixmap, borderWidth );
        }

        if( !way.isSideOpen( baseSide, WorldSideEnum.SOUTH ) ) {
            RenderingUtils.drawSouthSide( segmentArea, segmentPixmap, borderWidth );
        }

        if( !way.isSideOpen( baseSide, WorldSideEnum.WEST ) ) {
            RenderingUtils.drawWestSide( segmentArea, segmentPixmap, borderWidth );
        }

        if( !way.isSideOpen( baseSide, WorldSideEnum.EAST ) ) {
            RenderingUtils.drawEastSide( segmentArea, segmentPixmap, borderWidth );
        }
    }

    /**
     * Scales square that represented maze segment by specified proportion
     * 
     * @param area area to scale
     * @param proportion value between 0 and 1, inclusively
     * @return new squre that represents scaled dimensions of the specified one
     */
    public static Square<Integer> scaleMazeSegmentSquare( Square<Integer> area, float proportion ) {
        // The new side is rounded, but the offset below uses integer division, so odd leftovers
        // bias the square one pixel up and left. Example: size 100, proportion 0.65 gives side 65
        // and offset (100 - 65) / 2 = 17.
        int newSizeSide = Math.round( area.getSize() * proportion );
        // Math.round here receives an int and only widens it; the centring offset was already
        // truncated.
        Integer newLeft = Math.round( area.getLeft() + ( area.getSize() - newSizeSide ) / 2 );
        Integer newTop = Math.round( area.getTop() + ( area.getSize() - newSizeSide ) / 2 );

        return new Square<Integer>( newLeft, newTop, newSizeSide );
    }

}
