package com.sytenor.color_maze.maze.rendering.impl;

import com.sytenor.color_maze.maze.WorldSideEnum;
import com.sytenor.color_maze.maze.rendering.RenderingProperties;
import com.sytenor.color_maze.maze.segment.SegmentGeometryEnum;

/**
 * This class represents the properties that are bound to way segments that have one or two layers of "paintable" area. For example, WE area has
 * beginning (left side) and end (right side). This should contain minimum necessary information to render the segment.
 * 
 * 
 */
public class ColorableRenderingProperties implements RenderingProperties {

    /** Id of color to use for top layer, may be null/empty */
    private String colorId;

    /** Geometry of maze segment to fill */
    private SegmentGeometryEnum segmentGeometry;

    /** Side the color should be filled from */
    private WorldSideEnum colorFillingStart = WorldSideEnum.EAST;

    /**
     * Passed portion of color filing. Values - On Scale [0.0f .. 1.0f]
     */
    private float colorFilingProgress = 1f;

    /** Id of color to use for bottom layer, may be null/empty */
    private String bottomLayerColorId;

    /** Side the color should use for bottom filling should start from */
    private WorldSideEnum bottomLayerFillingStart;

    /**
     * 
     * @param colorFilingProgress value on scale [0.0f .. 1.0f], inclusively
     */
    public ColorableRenderingProperties(String colorId, SegmentGeometryEnum segmentGeometry, WorldSideEnum colorFillingStart,
            float colorFilingProgress,
            String bottomLayerColorId, WorldSideEnum bottomLayerFillingStart) {
        // No range check is done; progress is expected in [0, 1] and values outside it give
        // negative or oversized draw rectangles.
        this.colorId = colorId;
        this.segmentGeometry = segmentGeometry;
        this.colorFillingStart = colorFillingStart;
        this.colorFilingProgress = colorFilingProgress;

        // Null or empty bottomLayerColorId makes the renderer skip the bottom layer entirely.
        this.bottomLayerColorId = bottomLayerColorId;
        this.bottomLayerFillingStart = bottomLayerFillingStart;
    }

    /**
     * @return the bottomLayerColorId
     */
    public String getBottomLayerColorId() {
        return bottomLayerColorId;
    }

    /**
     * @return the bottomLayerFillingStart
     */
    public WorldSideEnum getBottomLayerFillingStart() {
        return bottomLayerFillingStart;
    }

    /**
     * @return the colorFilingProgress
     */
    public float getColorFilingProgress() {
        return colorFilingProgress;
    }

    /**
     * @return the colorFillingStart
     */
    public WorldSideEnum getColorFillingStart() {
        return colorFillingStart;
    }

    /**
     * @return the colorId
     */
    public String getColorId() {
        return colorId;
    }

    /**
     * @return the segmentGeometry
     */
    public SegmentGeometryEnum getSegmentGeometry() {
        return segmentGeometry;
    }

}
