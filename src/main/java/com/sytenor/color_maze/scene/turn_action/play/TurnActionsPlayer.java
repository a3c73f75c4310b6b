/*
 * Contract for advancing turn actions on a pencil by frame time, with pause, resume and a query
 * for remaining work.
 */
package com.sytenor.color_maze.scene.turn_action.play;

import com.sytenor.color_maze.scene.entity.impl.Pencil;

public interface TurnActionsPlayer {

  void play(Pencil pencil, float delta);

  void pause();

  void resume();

  boolean isInProgress();
}
