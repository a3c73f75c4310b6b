/*
 * Fluent builder contract: each setter returns the builder, and build() produces a GameLevel.
 */
package com.sytenor.color_maze.level.builder;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Disposable;
import com.sytenor.color_maze.level.GameLevel;
import com.sytenor.color_maze.maze.Maze;

import java.util.List;
import java.util.Map;

public interface LevelBuilder {
    GameLevel build();
    /**
     * Starts a new level on the same builder, which implementations may reuse across levels.
     */
    LevelBuilder newLevel();
    LevelBuilder setAssociatedDisposables(List<Disposable> associatedDisposables);
    LevelBuilder setColorMap(Map<String, Color> colorMap);
    LevelBuilder setMaze(Maze maze);
    LevelBuilder setMinimumMoves(Integer minimumMoves);
    LevelBuilder setPencilInitialColorId(String pencilInitialColorId);
}
