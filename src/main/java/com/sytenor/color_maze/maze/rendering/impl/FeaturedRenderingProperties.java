/*
 * Pairs a feature with a segment geometry so that FeaturedWaySegmentRenderer can draw the way
 * border from the geometry and pass the rest to the feature; both values are set only in the
 * constructor and read afterwards.
 */
package com.sytenor.color_maze.maze.rendering.impl;

import com.sytenor.color_maze.maze.feature.Feature;
import com.sytenor.color_maze.maze.rendering.RenderingProperties;
import com.sytenor.color_maze.maze.segment.SegmentGeometryEnum;

public class FeaturedRenderingProperties implements RenderingProperties {

    private Feature feature;

    private SegmentGeometryEnum segmentGeometry;

    public FeaturedRenderingProperties(Feature feature, SegmentGeometryEnum segmentGeometry) {
        this.feature = feature;
        this.segmentGeometry = segmentGeometry;
    }

    public Feature getFeature() {
        return feature;
    }

    public SegmentGeometryEnum getSegmentGeometry() {
        return segmentGeometry;
    }

}
