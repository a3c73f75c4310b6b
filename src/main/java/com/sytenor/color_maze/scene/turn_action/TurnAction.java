/*
 * Contract for a step advanced each frame by delta, returning progress.
 */
package com.sytenor.color_maze.scene.turn_action;

public interface TurnAction {
    float performAction(float delta);
}
