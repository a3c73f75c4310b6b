/*
 * Draws the maze's finish cell as a straight way segment with a gap on one side and an arrow
 * scaled into the cell. All drawing happens in the static pass. The arrow is rotated to match the
 * reference side, and any pixmap other than the shared arrow that rotateArrow returns is disposed
 * once drawn. The shared arrow pixmap is never disposed here.
 */
package com.sytenor.color_maze.maze.rendering.impl;

import com.badlogic.gdx.graphics.Pixmap;
import com.sytenor.color_maze.math.Square;
import com.sytenor.color_maze.maze.WorldSideEnum;
import com.sytenor.color_maze.maze.rendering.MazeSegmentRenderer;
import com.sytenor.color_maze.maze.rendering.RenderingLayout;
import com.sytenor.color_maze.maze.rendering.RenderingProperties;
import com.sytenor.color_maze.maze.rendering.RenderingUtils;
import com.sytenor.color_maze.maze.segment.SegmentGeometryEnum;
import com.sytenor.color_maze.util.PixmapUtils;

public class FinishSegmentRenderer implements MazeSegmentRenderer<RenderingProperties> {

    /**
     * The arrow goes into the client area scaled by this factor, which leaves a margin inside the
     * cell; RenderingUtils does the scaling.
     */
    public static final float CLIENT_AREA_SCALE = 0.85f;

    private Pixmap arrowPixmap;

    public FinishSegmentRenderer(Pixmap arrowPixmap) {
        this.arrowPixmap = arrowPixmap;
    }

    /**
     * Draws the side opposite the reference side, so WEST draws the east side with a gap; there is
     * no default branch, so any other value draws no gapped side.
     */
    private void drawSideWithGap(WorldSideEnum referenceSide, Square<Integer> fullArea, int borderWidth, Pixmap pixmap) {
        switch (referenceSide) {
            case WEST:
                RenderingUtils.drawEastSideWithGap(fullArea, pixmap, borderWidth);
                break;
            case EAST:
                RenderingUtils.drawWestSideWithGap(fullArea, pixmap, borderWidth);
                break;
            case SOUTH:
                RenderingUtils.drawNorthSideWithGap(fullArea, pixmap, borderWidth);
                break;
            case NORTH:
                RenderingUtils.drawSouthSideWithGap(fullArea, pixmap, borderWidth);
                break;
        }
    }

    /**
     * SOUTH leaves the arrow as it is, while NORTH, EAST and WEST use 180, -90 and 90 degrees, the
     * opposite turn from StartSegmentRenderer; an unlisted orientation throws
     * IllegalArgumentException.
     */
    private Pixmap rotateArrow(WorldSideEnum mazeObjectOrientation, Pixmap arrowPixmap) {
        switch (mazeObjectOrientation) {
            case NORTH:
                arrowPixmap = PixmapUtils.rotatePixmap(arrowPixmap, 180);
                break;
            case SOUTH:
                break;
            case EAST:
                arrowPixmap = PixmapUtils.rotatePixmap(arrowPixmap, -90);
                break;
            case WEST:
                arrowPixmap = PixmapUtils.rotatePixmap(arrowPixmap, 90);
                break;
            default:
                throw new IllegalArgumentException(String.format("Orientation %s is not supported", mazeObjectOrientation));
        }

        return arrowPixmap;
    }

    /**
     * The finish cell has no dynamic layer; everything is drawn in renderStaticContent.
     */
    @Override
    public void renderDynamicContent(RenderingProperties renderingProperties, RenderingLayout renderingLayout, WorldSideEnum referenceSide, Pixmap pixmap) {
    }

    @Override
    public void renderStaticContent(RenderingProperties renderingProperties, RenderingLayout renderingLayout, WorldSideEnum referenceSide, Pixmap pixmap) {
        // This color is set before both border calls, and no other color is set in this method
        // before drawSideWithGap runs.
        pixmap.setColor(RenderingUtils.DEFAULT_WAY_COLOR);
        // SegmentGeometryEnum.STRAIGHT paints strait line
        RenderingUtils.renderWaySolidBorder(referenceSide, SegmentGeometryEnum.STRAIGHT, renderingLayout.getFullArea(), pixmap, renderingLayout.getBoarderWidth());

        drawSideWithGap(referenceSide, renderingLayout.getFullArea(), renderingLayout.getBoarderWidth(), pixmap);

        Square<Integer> clientArea = renderingLayout.getClientArea();
        clientArea = RenderingUtils.scaleMazeSegmentSquare(clientArea, CLIENT_AREA_SCALE);

        Pixmap arrowPixmapRotated = rotateArrow(referenceSide, arrowPixmap);
        // The source rectangle is the whole rotated arrow and the destination is the scaled
        // square, so the arrow is stretched to that square whatever its own size.
        pixmap.drawPixmap(arrowPixmapRotated, 0, 0, arrowPixmapRotated.getWidth(), arrowPixmapRotated.getHeight(),
                clientArea.getLeft(),
                clientArea.getTop(),
                clientArea.getSize(),
                clientArea.getSize());

        // Only a pixmap returned in place of the shared arrow is disposed; the shared arrow stays
        // usable for the next call.
        if (arrowPixmapRotated != arrowPixmap) {
            arrowPixmapRotated.dispose();
        }
    }
}
