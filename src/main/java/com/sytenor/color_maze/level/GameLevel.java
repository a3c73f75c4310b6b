/*
 * One playable level: its maze, named colors, the pencil's starting color id and the minimum move
 * count. It also owns resources that are released when the level is disposed. All values are set
 * once in the constructor.
 */
package com.sytenor.color_maze.level;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Disposable;
import com.sytenor.color_maze.maze.Maze;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class GameLevel implements Disposable {
    private int minimumMoves;
    private Maze maze;
    private Map<String, Color> colorMap;
    private String pencilInitialColorId;
    /**
     * These are released by dispose(). The maze and the color map are not disposed here.
     */
    private List<Disposable> associatedDisposables;

    public GameLevel(int minimumMoves, Maze maze, Map<String, Color> colorMap, String pencilInitialColorId, List<Disposable> associatedDisposables) {
        this.minimumMoves = minimumMoves;
        this.maze = maze;
        this.colorMap = colorMap;
        this.pencilInitialColorId = pencilInitialColorId;
        this.associatedDisposables = associatedDisposables;
    }

    @Override
    public void dispose() {
        // A null or empty list makes dispose a no-op. Otherwise each entry is disposed in list
        // order, and an exception stops the rest.
        if (associatedDisposables != null && !associatedDisposables.isEmpty()) {
            for (Disposable disposable : associatedDisposables) {
                disposable.dispose();
            }
        }
    }

    public Map<String, Color> getColorMap() {
        // Returns a read-only view of the stored map, which was kept without copying, so later
        // changes by whoever passed it in still show through.
        return Collections.unmodifiableMap(colorMap);
    }

    public Maze getMaze() {
        return maze;
    }

    public int getMinimumMoves() {
        return minimumMoves;
    }

    public String getPencilInitialColorId() {
        return pencilInitialColorId;
    }
}
