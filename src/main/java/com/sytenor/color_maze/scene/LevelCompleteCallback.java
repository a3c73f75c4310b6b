/*
 * Notified when a level ends, receiving the number of moves made.
 */
package com.sytenor.color_maze.scene;

public interface LevelCompleteCallback {
    void levelFinished(int movesMade);
}
