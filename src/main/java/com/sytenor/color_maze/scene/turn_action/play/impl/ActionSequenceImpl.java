/*
 * Walks a list of turn actions with a live iterator, and rewinds by replacing that iterator with a
 * fresh one over the same list.
 */
package com.sytenor.color_maze.scene.turn_action.play.impl;

import com.sytenor.color_maze.scene.turn_action.TurnAction;
import com.sytenor.color_maze.scene.turn_action.play.ActionSequence;

import java.util.Iterator;
import java.util.List;

public class ActionSequenceImpl implements ActionSequence {

  private Iterator<TurnAction> iterator;
  private List<TurnAction> actions;

  public ActionSequenceImpl(List<TurnAction> actions) {
    this.actions = actions;
    iterator = actions.iterator();
  }

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public TurnAction next() {
    return iterator.next();
  }

  @Override
  public void rewind() {
    // The list is stored as given, not copied, so a rewind replays whatever the list holds at that
    // moment.
    iterator = actions.iterator();
  }
}
