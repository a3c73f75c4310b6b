/*
 * The finish segment: DEAD_END geometry and FINISH type are fixed, so only the orientation,
 * coordinates and renderer come from the caller.
 */
package com.sytenor.color_maze.maze.segment.impl;

import com.sytenor.color_maze.maze.MazePoint;
import com.sytenor.color_maze.maze.WorldSideEnum;
import com.sytenor.color_maze.maze.rendering.MazeSegmentRenderer;
import com.sytenor.color_maze.maze.rendering.RenderingProperties;
import com.sytenor.color_maze.maze.segment.FinishMazeSegment;
import com.sytenor.color_maze.maze.segment.MazeSegmentTypeEnum;
import com.sytenor.color_maze.maze.segment.SegmentGeometryEnum;

public class FinishMazeSegmentImpl extends AbstractMazeSegment implements FinishMazeSegment {

    public FinishMazeSegmentImpl(WorldSideEnum orientation, MazePoint coordinates, MazeSegmentRenderer renderer) {
        // With DEAD_END geometry, only the side equal to the orientation reports open.
        super(orientation, SegmentGeometryEnum.DEAD_END, MazeSegmentTypeEnum.FINISH, coordinates, renderer);
    }

    /**
     * Returns null, so both render calls hand the renderer null properties.
     */
    @Override
    protected RenderingProperties getRenderingParameters() {
        return null;
    }

}
