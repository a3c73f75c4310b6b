/*
 * Iterator over turn actions that can also restart from the first action.
 */
package com.sytenor.color_maze.scene.turn_action.play;

import com.sytenor.color_maze.scene.turn_action.TurnAction;

import java.util.Iterator;

public interface ActionSequence extends Iterator<TurnAction> {
  void rewind();
}
