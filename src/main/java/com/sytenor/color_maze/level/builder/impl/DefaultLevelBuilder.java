/*
 * Collects the parts of a level through chained setters. build() then checks that every color id
 * used by the maze is defined before creating the GameLevel. One instance can be reused: call
 * newLevel(), set the parts, then call build().
 */
package com.sytenor.color_maze.level.builder.impl;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Disposable;
import com.sytenor.color_maze.level.GameLevel;
import com.sytenor.color_maze.level.builder.LevelBuilder;
import com.sytenor.color_maze.maze.Maze;
import com.sytenor.color_maze.maze.feature.Feature;
import com.sytenor.color_maze.maze.feature.impl.ColorChangeFeature;
import com.sytenor.color_maze.maze.segment.BottomLayerColorable;
import com.sytenor.color_maze.maze.segment.Colorable;
import com.sytenor.color_maze.maze.segment.Featured;
import com.sytenor.color_maze.maze.segment.MazeSegment;

import java.util.List;
import java.util.Map;

public class DefaultLevelBuilder implements LevelBuilder {
    private Maze maze;
    private Map<String, Color> colorMap;
    private String pencilInitialColorId;
    private List<Disposable> associatedDisposables;
    private Integer minimumMoves;

    @Override
    public GameLevel build() {
        // The maze and color map must be set before build(), because both are dereferenced here.
        for (MazeSegment mazeSegment: maze.getMazeSegmentList()) {

            if (mazeSegment instanceof BottomLayerColorable) {
                Colorable cl = (Colorable) mazeSegment;
                // Segments with a null or empty color id skip the check, so uncolored segments are
                // allowed. Any other id must be a key of the color map, or build fails with
                // IllegalStateException.
                if (cl.getColorId() != null && !cl.getColorId().isEmpty()) {
                    if (!colorMap.keySet().contains(cl.getColorId())) {
                        throw new IllegalStateException(String.format("Color %s is undefined", cl.getColorId()));
                    }
                }
            }

            if (mazeSegment instanceof Featured) {
                Feature feature = ((Featured) mazeSegment).getFeature();

                // Every color change feature's target id is checked with no empty-id exception.
                // For example, a feature with new id "red" and a map with only "blue" throws
                // "Color red is undefined".
                if (feature instanceof ColorChangeFeature) {
                    ColorChangeFeature colorChangeFeature = (ColorChangeFeature) feature;
                    if (!colorMap.keySet().contains(colorChangeFeature.getNewColorId())) {
                        throw new IllegalStateException(String.format("Color %s is undefined", colorChangeFeature.getNewColorId()));
                    }
                }
            }
        }

        // These null checks run after the maze scan, so a maze with an undefined color reports
        // that error first.
        if (pencilInitialColorId == null) {
            throw new IllegalStateException("pencilInitialColorId should be set");
        }

        if (minimumMoves == null) {
            throw new IllegalStateException("minimumMoves should be set");
        }

        // The level gets the same map and list references that the builder holds, not copies.
        return new GameLevel(minimumMoves, maze, colorMap, pencilInitialColorId, associatedDisposables);
    }

    public LevelBuilder newLevel() {
        // Only the maze and the color map are cleared. The pencil color id, the minimum moves and
        // the disposables keep their earlier values and go into the next build unless they are set
        // again.
        maze = null;
        colorMap = null;
        return this;
    }

    @Override
    public LevelBuilder setAssociatedDisposables(List<Disposable> associatedDisposables) {
        this.associatedDisposables = associatedDisposables;
        return this;
    }

    @Override
    public LevelBuilder setColorMap(Map<String, Color> colorMap) {
        this.colorMap = colorMap;
        return this;
    }

    @Override
    public LevelBuilder setMaze(Maze maze) {
        this.maze = maze;
        return this;
    }

    @Override
    public LevelBuilder setMinimumMoves(Integer minimumMoves) {
        this.minimumMoves = minimumMoves;
        return this;
    }

    @Override
    public LevelBuilder setPencilInitialColorId(String pencilInitialColorId) {
        this.pencilInitialColorId = pencilInitialColorId;
        return this;
    }
}
