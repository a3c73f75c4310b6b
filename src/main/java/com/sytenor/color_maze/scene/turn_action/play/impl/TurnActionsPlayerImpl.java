/*
 * Plays turn actions one after another across frames. Each frame's delta is spent on the current
 * action, and any time an action leaves over is carried into the following actions. currentAction
 * and currentActionFinished keep this state between play calls. pause and resume stop and restart
 * the flow, pass the call on to a Pausable current action, and throw once no work is left.
 */
package com.sytenor.color_maze.scene.turn_action.play.impl;

import com.sytenor.color_maze.scene.entity.impl.Pencil;
import com.sytenor.color_maze.scene.turn_action.Pausable;
import com.sytenor.color_maze.scene.turn_action.TurnAction;
import com.sytenor.color_maze.scene.turn_action.play.ActionSequence;
import com.sytenor.color_maze.scene.turn_action.play.TurnActionsPlayer;

/**
 * Helps to play all turn actions subsequently.
 */
public class TurnActionsPlayerImpl implements TurnActionsPlayer {

  private ActionSequence actionSequence;
  private TurnAction currentAction;
  /**
   * Starts true so that the first play call pulls the first action from the sequence.
   */
  private boolean currentActionFinished = true;
  private boolean paused = false;
  private Runnable onCompleteCallback;

  public TurnActionsPlayerImpl(ActionSequence actionSequence, Runnable onCompleteCallback) {
    this.actionSequence = actionSequence;
    this.onCompleteCallback = onCompleteCallback;
  }

  @Override
  public boolean isInProgress() {
    // Becomes false once the last action has finished, or at once when the sequence is empty.
    return !currentActionFinished || actionSequence.hasNext();
  }

  @Override
  public void pause() {
    if (!isInProgress()) {
      throw new IllegalStateException("Player is not in progress");
    }

    // Before the first play call, currentAction is null and this check skips it.
    if (currentAction instanceof Pausable) {
      ((Pausable) currentAction).pause();
    }

    paused = true;
  }

  @Override
  public void play(Pencil pencil, float delta) {
    if (!paused) {
      if (currentActionFinished) {
        if (!actionSequence.hasNext()) {
          return;
        }
        currentAction = actionSequence.next();
      }
      currentActionFinished = false;
      // performAction returns 0 while the action is still running; any other value marks it
      // finished, and a positive value is leftover time. Example: with a delta of 0.016, an action
      // returning 0.006 finishes, the next action gets 0.006, and if that returns 0 it continues
      // on the next frame.
      float leftoverDelta = currentAction.performAction(delta);
      if (leftoverDelta != 0) {
        currentActionFinished = true;
        if (leftoverDelta > 0 && actionSequence.hasNext()) {
          while (leftoverDelta > 0 && actionSequence.hasNext()) {
            currentAction = actionSequence.next();
            // Each follow-on action gets only the time the one before it left over.
            leftoverDelta = currentAction.performAction(leftoverDelta);
            currentActionFinished = leftoverDelta != 0;
          }
        }
        // The callback runs once, when the last action of the sequence has finished.
        if (currentActionFinished && !actionSequence.hasNext() && onCompleteCallback != null) {
          onCompleteCallback.run();
        }
      }
    }
  }

  @Override
  public void resume() {
    if (!isInProgress()) {
      throw new IllegalStateException("Player is not in progress");
    }

    if (currentAction instanceof Pausable) {
      ((Pausable) currentAction).resume();
    }

    paused = false;
  }
}
