/*
 * Paints a whole maze into one texture and later refreshes only the cells that changed.
 * buildMazeTexture fills a static pixmap with a white board, a two-tone grid and each segment's
 * static content. It copies that pixmap into a second one, draws each segment's dynamic content
 * there and uploads the result to the texture. updateMazeTexture reuses both pixmaps: for each
 * dirty segment it copies the static pixels back over the segment's area, redraws its dynamic
 * part, then re-uploads. The two pixmaps and the texture are shared state, so buildMazeTexture
 * must run before any update.
 */
package com.sytenor.color_maze.maze.rendering.impl;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import com.sytenor.color_maze.math.Square;
import com.sytenor.color_maze.maze.Maze;
import com.sytenor.color_maze.maze.rendering.MazeRenderer;
import com.sytenor.color_maze.maze.rendering.RenderingLayout;
import com.sytenor.color_maze.maze.segment.MazeSegment;
import com.sytenor.color_maze.maze.segment.state_tracking.RenderingPropertiesState;
import com.sytenor.color_maze.util.DisposableUtils;

import java.util.Map;

public class DefaultMazeRenderer implements Disposable, MazeRenderer {

    /**
     * Each cell takes cellSize plus BORDER_WIDTH pixels per axis; cellSize 20 gives a 22-pixel
     * pitch, which sets the pixmap size, the grid lines and every segment layout.
     */
    private static final int BORDER_WIDTH = 2;
    private static final int BORDER_LINE_1_WIDTH = 1;
    private static final int BORDER_LINE_2_WIDTH = BORDER_LINE_1_WIDTH;

    /**
     * Colors of the two adjacent grid lines drawn at each cell boundary: the first sits one pixel
     * before the boundary and the second on it.
     */
    private static final Color BOARD_TEXTURE_LINE_1_COLOR = new Color(0.9364f, 0.9882f, 0.99215f, 1);
    private static final Color BOARD_TEXTURE_LINE_2_COLOR = new Color(0.87f, 0.937f, 0.9647f, 1);

    private Maze maze;
    private int cellSize;

    /**
     * Replaced by every buildMazeTexture call, which disposes the previous instance, so a texture
     * returned earlier stops being usable after the next build.
     */
    private Texture mazeTexture;
    /**
     * Holds only the background and static segment content; updateMazeTexture copies from it to
     * erase a segment's old dynamic pixels.
     */
    private Pixmap staticContentPixmap;
    /**
     * The static copy plus dynamic content; these are the pixels uploaded to mazeTexture.
     */
    private Pixmap fullContentPixmap;

    public DefaultMazeRenderer(Maze maze, int cellSize, Map<String, Color> segmentColors) {
        this.maze = maze;
        this.cellSize = cellSize;
    }

    /**
     * Sizes the pixmap from the maze's cell counts; a 10 by 8 maze with cellSize 20 gives 220 by
     * 176 pixels, in RGB888, which has no alpha channel.
     */
    private Pixmap createMazePixmap() {
        int mazeWidth = maze.getMazeWidth();
        int mazeHeight = maze.getMazeHeight();
        Vector2 renderedMazeDimensions = getPaperTextureDimensions(cellSize, mazeWidth, mazeHeight);
        int pixmapWidth = (int) renderedMazeDimensions.x;
        int pixmapHeight = (int) renderedMazeDimensions.y;
        return new Pixmap(pixmapWidth, pixmapHeight, Pixmap.Format.RGB888);
    }

    private Vector2 getPaperTextureDimensions(int cellSize, int mazeWidth, int mazeHeight) {
        int fullCellSize = cellSize + BORDER_WIDTH;
        int width = fullCellSize * mazeWidth;
        int height = fullCellSize * mazeHeight;
        return new Vector2(width, height);
    }

    /**
     * Maps a segment's cell coordinates to pixels; with cellSize 20 and cell (3, 1), cellX is 66
     * and cellY is 22, so the full area starts at (65, 21) with size 24 and the client area at
     * (67, 23) with size 20.
     */
    private RenderingLayout getSegmentRenderingLayout(MazeSegment mazeSegment) {
        final int fullCellSize = cellSize + BORDER_WIDTH;
        final int cellX = mazeSegment.getCoordinates().getCellX() * fullCellSize;
        final int cellY = mazeSegment.getCoordinates().getCellY() * fullCellSize;

        // Starts one pixel before the cell origin and spans cellSize plus four line widths, so
        // adjacent full areas share edge pixels, and restoring one segment in updateMazeTexture
        // also rewrites those shared pixels.
        Square<Integer> fullArea = new Square<Integer>(
                cellX - BORDER_LINE_1_WIDTH,
                cellY - BORDER_LINE_1_WIDTH,
                cellSize + BORDER_LINE_1_WIDTH * 2 + BORDER_LINE_2_WIDTH * 2);

        Square<Integer> clientArea = new Square<Integer>(
                cellX + BORDER_LINE_1_WIDTH,
                cellY + BORDER_LINE_1_WIDTH,
                cellSize);

        return new RenderingLayout(fullArea, clientArea, BORDER_WIDTH);
    }

    /**
     * Dynamic-only pass over all segments, drawn onto the full-content pixmap after it has been
     * seeded with the static copy.
     */
    private void renderDynamicPart(Pixmap mazePixmap) {
        renderMazeSegments(mazePixmap, false, true);
    }

    /**
     * The two flags let one loop serve both passes; each segment gets the same layout in either
     * pass, so the static and dynamic layers line up.
     */
    private void renderMazeSegments(Pixmap mazePixmap, boolean renderStatic, boolean renderDynamic) {
        for (MazeSegment mazeSegment : maze.getMazeSegmentList()) {
            RenderingLayout renderingLayout = getSegmentRenderingLayout(mazeSegment);
            if (renderStatic) {
                mazeSegment.renderStaticContent(renderingLayout, mazePixmap);
            }

            if (renderDynamic) {
                mazeSegment.renderDynamicContent(renderingLayout, mazePixmap);
            }
        }
    }

    /**
     * Draws in order: white fill, grid lines, then static segment content, so segments paint over
     * the grid.
     */
    private void renderStaticContent(Pixmap mazePixmap) {
        int mazeWidth = mazePixmap.getWidth();
        int mazeHeight = mazePixmap.getHeight();
        mazePixmap.setColor(Color.WHITE);
        mazePixmap.fillRectangle(0, 0, mazeWidth, mazeHeight);

        int fullCellSize = cellSize + BORDER_WIDTH;
        // Starts at the first boundary, not at 0; with a 22-pixel pitch the line pairs fall at 21
        // and 22, 43 and 44, and so on up to the pixmap width.
        for (int x = fullCellSize; x <= mazeWidth; x += fullCellSize) {
            mazePixmap.setColor(BOARD_TEXTURE_LINE_1_COLOR);
            mazePixmap.drawLine(x - 1, 0, x - 1, mazeHeight);
            mazePixmap.setColor(BOARD_TEXTURE_LINE_2_COLOR);
            mazePixmap.drawLine(x, 0, x, mazeHeight);
        }

        for (int y = fullCellSize; y <= mazeHeight; y += fullCellSize) {
            mazePixmap.setColor(BOARD_TEXTURE_LINE_1_COLOR);
            mazePixmap.drawLine(0, y - 1, mazeWidth, y - 1);
            mazePixmap.setColor(BOARD_TEXTURE_LINE_2_COLOR);
            mazePixmap.drawLine(0, y, mazeWidth, y);
        }

        // ----- background drawn, draw segments -----

        renderMazeSegments(mazePixmap, true, false);
    }

    /**
     * Disposes the previous pixmaps and texture before rebuilding all three, so calling it
     * repeatedly does not pile up native memory.
     */
    @Override
    public Texture buildMazeTexture() {
        if (staticContentPixmap != null) {
            staticContentPixmap.dispose();
        }

        if (fullContentPixmap != null) {
            fullContentPixmap.dispose();
        }

        if (mazeTexture != null) {
            mazeTexture.dispose();
        }

        staticContentPixmap = createMazePixmap();
        renderStaticContent(staticContentPixmap);
        // A separate pixmap of the same size and format keeps the static layer untouched by
        // dynamic drawing.
        fullContentPixmap = new Pixmap(staticContentPixmap.getWidth(), staticContentPixmap.getHeight(), staticContentPixmap.getFormat());
        fullContentPixmap.drawPixmap(staticContentPixmap, 0, 0);
        renderDynamicPart(fullContentPixmap);
        mazeTexture = new Texture(fullContentPixmap.getWidth(), fullContentPixmap.getHeight(), fullContentPixmap.getFormat());
        mazeTexture.draw(fullContentPixmap, 0, 0);
        // Linear filtering smooths the texture when it is drawn at a scale.
        mazeTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return mazeTexture;
    }

    @Override
    public void dispose() {
        // Hands the whole renderer to DisposableUtils instead of releasing each field here.
        DisposableUtils.disposeAllDisposables(this);
    }

    /**
     * Pixel pitch of one cell including its border, matching the layout and pixmap-size
     * arithmetic.
     */
    @Override
    public int getRenderedFullCellSize() {
        return cellSize + BORDER_WIDTH;
    }

    @Override
    public void updateMazeTexture() {
        // The null pixmap is the only sign checked that buildMazeTexture has not run yet.
        if (fullContentPixmap == null) {
            throw new IllegalStateException("Texture is not built");
        }

        for (MazeSegment mazeSegment : maze.getMazeSegmentList()) {
            // Every segment must implement RenderingPropertiesState; one that does not throws
            // after any earlier dirty segments in the list were already redrawn into the pixmap,
            // but before the texture upload.
            if (!(mazeSegment instanceof RenderingPropertiesState)) {
                throw new IllegalStateException("mazeSegment should implement RenderingPropertiesState");
            }

            // draw required maze segments
            RenderingPropertiesState trackingMazeSegment = (RenderingPropertiesState) mazeSegment;
            if (trackingMazeSegment.isDirty()) {
                RenderingLayout renderingLayout = getSegmentRenderingLayout(mazeSegment);
                Square<Integer> fullArea = renderingLayout.getFullArea();
                int mazeSegmentLeft = fullArea.getLeft();
                int mazeSegmentTop = fullArea.getTop();
                int mazeSegmentSize = fullArea.getSize();
                // Copying the static pixels back over the full area erases the old dynamic content
                // first; without it the new dynamic drawing would land on top of the previous
                // state.
                fullContentPixmap.drawPixmap(staticContentPixmap, mazeSegmentLeft, mazeSegmentTop, mazeSegmentLeft,
                        mazeSegmentTop, mazeSegmentSize, mazeSegmentSize);
                mazeSegment.renderDynamicContent(renderingLayout, fullContentPixmap);
                // Clearing the flag after drawing keeps the segment from being redrawn on later
                // updates until it is marked dirty again.
                trackingMazeSegment.clean();
            }
        }

        // The whole pixmap is uploaded even when few segments changed, or none.
        mazeTexture.draw(fullContentPixmap, 0, 0);
    }
}
