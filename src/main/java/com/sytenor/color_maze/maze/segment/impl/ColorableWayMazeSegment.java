/*
 * A WAY segment whose color, fill progress and fill start side can change after construction, as
 * can a separate bottom-layer color and fill start. The setters only store values.
 * getRenderingParameters packs the current values into a new ColorableRenderingProperties, which
 * the base class passes to the renderer on each render.
 */
package com.sytenor.color_maze.maze.segment.impl;

import com.sytenor.color_maze.maze.MazePoint;
import com.sytenor.color_maze.maze.WorldSideEnum;
import com.sytenor.color_maze.maze.rendering.MazeSegmentRenderer;
import com.sytenor.color_maze.maze.rendering.RenderingProperties;
import com.sytenor.color_maze.maze.rendering.impl.ColorableRenderingProperties;
import com.sytenor.color_maze.maze.segment.BottomLayerFillable;
import com.sytenor.color_maze.maze.segment.Fillable;
import com.sytenor.color_maze.maze.segment.MazeSegmentTypeEnum;
import com.sytenor.color_maze.maze.segment.SegmentGeometryEnum;

public class ColorableWayMazeSegment extends AbstractMazeSegment implements BottomLayerFillable, Fillable {

    private String colorId;
    /**
     * The 1f initializer is always replaced by the constructor argument. Values are stored
     * unchecked, so any float is kept, including negatives, values above 1 and NaN.
     */
    private float colorFilingProgress = 1f;
    private WorldSideEnum colorFillingStart;

    /**
     * The bottom-layer fields stay null until their setters run, so rendering before then passes
     * nulls into the properties.
     */
    private String bottomLayerColorId;
    private WorldSideEnum bottomLayerFillingStart;

    public ColorableWayMazeSegment(WorldSideEnum orientation, MazePoint coordinates,
            SegmentGeometryEnum segmentGeometry, String colorId, float colorFilingProgress,
            MazeSegmentRenderer renderer) {
        super(orientation, segmentGeometry, MazeSegmentTypeEnum.WAY, coordinates, renderer);
        this.colorId = colorId;
        this.colorFilingProgress = colorFilingProgress;
        // The fill start begins as the segment orientation; setFillingStart can later point it at
        // another side while the orientation stays fixed.
        this.colorFillingStart = orientation;
    }

    @Override
    public String getColorId() {
        return colorId;
    }

    @Override
    public float getFillingProgress() {
        return colorFilingProgress;
    }

    @Override
    public WorldSideEnum getFillingStart() {
        return colorFillingStart;
    }

    /**
     * A new object per call captures a snapshot of strings, enums and a float, so later setter
     * calls do not alter properties already returned.
     */
    @Override
    protected RenderingProperties getRenderingParameters() {
        return new ColorableRenderingProperties(colorId, getSegmentGeometry(), colorFillingStart,
                colorFilingProgress, bottomLayerColorId, bottomLayerFillingStart);
    }

    @Override
    public void setBottomLayerColorId(String bottomLayerColorId) {
        this.bottomLayerColorId = bottomLayerColorId;
    }

    @Override
    public void setBottomLayerFillingStart(WorldSideEnum bottomLayerFillingStart) {
        this.bottomLayerFillingStart = bottomLayerFillingStart;
    }

    @Override
    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    @Override
    public void setFillingProgress(float colorFilingProgress) {
        this.colorFilingProgress = colorFilingProgress;
    }

    @Override
    public void setFillingStart(WorldSideEnum colorFillingStart) {
        this.colorFillingStart = colorFillingStart;
    }

}
