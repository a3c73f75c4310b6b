/*
 * Contract for actions whose ongoing effects can be suspended and resumed.
 */
package com.sytenor.color_maze.scene.turn_action;

public interface Pausable {
    void pause();

    void resume();
}
