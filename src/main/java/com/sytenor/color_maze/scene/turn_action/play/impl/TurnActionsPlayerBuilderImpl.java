/*
 * Turns an ordered list of maze segments into the actions a pencil plays through them. build walks
 * the list and keeps a run of pending segments; as each next segment arrives, createTurnAction
 * decides whether that run is closed and which action it becomes. A run of colorable segments
 * becomes one filling action, while start, finish and featured segments each become a movement
 * action. build then wraps a leading or trailing filling action with extra moves and hands the
 * actions to a TurnActionsPlayerImpl.
 */
package com.sytenor.color_maze.scene.turn_action.play.impl;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.sytenor.color_maze.maze.WorldSideEnum;
import com.sytenor.color_maze.maze.segment.BottomLayerFillable;
import com.sytenor.color_maze.maze.segment.Featured;
import com.sytenor.color_maze.maze.segment.Fillable;
import com.sytenor.color_maze.maze.segment.FinishMazeSegment;
import com.sytenor.color_maze.maze.segment.MazeSegment;
import com.sytenor.color_maze.maze.segment.StartMazeSegment;
import com.sytenor.color_maze.scene.GamePlayContext;
import com.sytenor.color_maze.scene.turn_action.TurnAction;
import com.sytenor.color_maze.scene.turn_action.impl.MovementToFeaturedSegmentAction;
import com.sytenor.color_maze.scene.turn_action.impl.MovementToSegmentAction;
import com.sytenor.color_maze.scene.turn_action.impl.MovementToSegmentEdgeAction;
import com.sytenor.color_maze.scene.turn_action.impl.SegmentSequenceFillingAction;
import com.sytenor.color_maze.scene.turn_action.play.TurnActionsPlayer;
import com.sytenor.color_maze.scene.turn_action.play.TurnActionsPlayerBuilder;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

/**
 * Mutable builder.
 */
public class TurnActionsPlayerBuilderImpl implements TurnActionsPlayerBuilder {

  public static final String MAZE_SEGMENT_IS_NOT_EXPECTED_MESSAGE = "Maze segment of type %s is not expected here";
  /**
   * Only its setter assigns it, and that setter rejects null and empty lists, so build can read
   * the first and last elements; if the setter was never called, build fails on the null list.
   */
  private List<MazeSegment> mazeSegmentSequence;
  private WorldSideEnum movementStart;
  private GamePlayContext gamePlayContext;
  private Sound colorChangeSound;
  private Sound hatchingSound;
  private Runnable onCompleteCallback;

  private void checkIfMovementStartIsSet() {
    if (movementStart == null) {
      throw new IllegalStateException("Movement start required. But it is null");
    }
  }

  /**
   * Creates an action for the pending segments once the next segment closes them, or returns null
   * while the pending run of colorable segments continues.
   */
  private TurnAction createTurnAction(List<MazeSegment> pendingSegments, MazeSegment segment, WorldSideEnum movementStart, GamePlayContext gamePlayContext) {
    TurnAction action = null;
    if (!pendingSegments.isEmpty()) {
      MazeSegment lastSegment = pendingSegments.get(pendingSegments.size() - 1);
      // While the incoming segment is also colorable, the run stays open: action stays null and
      // build appends the segment to the run.
      if (isColorableWay(lastSegment)) {
        if (!isColorableWay(segment)) {
          // A null segment means the list has ended. Featured, start and finish segments may also
          // close a run; any other non-colorable type is rejected.
          if (segment == null || segment instanceof Featured || segment instanceof FinishMazeSegment || segment instanceof StartMazeSegment) {
            checkIfMovementStartIsSet();
            // The run is copied because build clears pendingSegments as soon as an action is
            // returned.
            action = new SegmentSequenceFillingAction(new ArrayList<>(pendingSegments), movementStart, gamePlayContext, hatchingSound);
          } else {
            throw new IllegalStateException(String.format(MAZE_SEGMENT_IS_NOT_EXPECTED_MESSAGE, segment.getClass()));
          }
        }
      } else if (lastSegment instanceof Featured) {
        // The inner movement ends at the point (0.5, 0.5) when the featured segment is last in the
        // list, otherwise at the edge opposite movementStart; the wrapper gets the color change
        // sound.
        TurnAction movementAction;
        if (segment == null) {
          movementAction = new MovementToSegmentAction(lastSegment, new Vector2(0.5f, 0.5f), gamePlayContext);
        } else {
          checkIfMovementStartIsSet();
          movementAction = new MovementToSegmentEdgeAction(lastSegment, movementStart.getOppositeSide(), gamePlayContext);
        }
        action = new MovementToFeaturedSegmentAction(lastSegment, movementAction, gamePlayContext, colorChangeSound);
      } else if (lastSegment instanceof StartMazeSegment) {
        // Start and finish segments never join a run, and each yields its own move to the point
        // (0.5, 0.5).
        action = new MovementToSegmentAction(lastSegment, new Vector2(0.5f, 0.5f), gamePlayContext);
      } else if (lastSegment instanceof FinishMazeSegment) {
        // Only the finish move gets a Runnable, which calls completeLevel on the game play
        // context.
        action = new MovementToSegmentAction(lastSegment, new Vector2(0.5f, 0.5f), gamePlayContext, new MovementToFinishSegmentFinished(gamePlayContext));
      } else {
        throw new IllegalStateException(String.format(MAZE_SEGMENT_IS_NOT_EXPECTED_MESSAGE, lastSegment.getClass()));
      }
    }
    return action;
  }

  private boolean isColorableWay(MazeSegment segment) {
    // A colorable segment implements both interfaces; null is never colorable because instanceof
    // is false for null.
    return segment instanceof Fillable && segment instanceof BottomLayerFillable;
  }

  @Override
  public TurnActionsPlayer build() {
    Deque<TurnAction> actions = new ArrayDeque<>();
    Iterator<MazeSegment> iterator = mazeSegmentSequence.iterator();
    List<MazeSegment> pendingSegments = new ArrayList<>();
    while (iterator.hasNext()) {
      MazeSegment segment = iterator.next();
      // Each segment is offered to the current run before it joins it. Trace for [start, a, b,
      // finish] with a and b colorable: start yields nothing, a closes [start] with a move, b
      // extends [a], finish closes [a, b] with a filling action, and the final call turns [finish]
      // into the finish move.
      TurnAction action = createTurnAction(pendingSegments, segment, movementStart, gamePlayContext);
      if (action != null) {
        actions.add(action);
        pendingSegments.clear();
      }
      // The segment that closed a run always starts the next one.
      pendingSegments.add(segment);
    }
    // The last run is still pending after the loop, and a null segment closes it.
    TurnAction action = createTurnAction(pendingSegments, null, movementStart, gamePlayContext);
    if (action != null) {
      actions.add(action);
    }
    if (!actions.isEmpty()) {
      // A leading filling action first needs an edge move into the first segment from the
      // movementStart side. For an all-colorable list [a, b], the result is: edge move into a,
      // filling of [a, b], then a move to the point (0.5, 0.5) in b.
      if (actions.getFirst() instanceof SegmentSequenceFillingAction) {
        checkIfMovementStartIsSet();
        actions.addFirst(new MovementToSegmentEdgeAction(mazeSegmentSequence.get(0), movementStart, gamePlayContext));
      }

      if (actions.getLast() instanceof SegmentSequenceFillingAction) {
        actions.addLast(new MovementToSegmentAction(mazeSegmentSequence.get(mazeSegmentSequence.size() - 1), new Vector2(0.5f, 0.5f), gamePlayContext));
      }
    }
    return new TurnActionsPlayerImpl(new ActionSequenceImpl(new ArrayList<>(actions)), onCompleteCallback);
  }

  @Override
  public TurnActionsPlayerBuilder setColorChangeSound(Sound colorChangeSound) {
    this.colorChangeSound = colorChangeSound;
    return this;
  }

  @Override
  public TurnActionsPlayerBuilder setGamePlayContext(GamePlayContext gamePlayContext) {
    this.gamePlayContext = gamePlayContext;
    return this;
  }

  @Override
  public TurnActionsPlayerBuilder setHatchingSound(Sound hatchingSound) {
    this.hatchingSound = hatchingSound;
    return this;
  }

  @Override
  public TurnActionsPlayerBuilder setMazeSegmentSequence(List<MazeSegment> mazeSegmentSequence) {
    if (mazeSegmentSequence == null || mazeSegmentSequence.isEmpty()) {
      throw new IllegalArgumentException("mazeSegmentSequence should not be null or empty");
    }
    this.mazeSegmentSequence = mazeSegmentSequence;
    return this;
  }

  @Override
  public TurnActionsPlayerBuilder setMovementStart(WorldSideEnum movementStart) {
    this.movementStart = movementStart;
    return this;
  }

  @Override
  public TurnActionsPlayerBuilder setOnCompleteCallback(Runnable onCompleteCallback) {
    this.onCompleteCallback = onCompleteCallback;
    return this;
  }

  /**
   * Completion callback given to the finish segment's move; it keeps the context that was set at
   * build time.
   */
  private static class MovementToFinishSegmentFinished implements Runnable {

    private GamePlayContext gamePlayContext;

    public MovementToFinishSegmentFinished(GamePlayContext gamePlayContext) {
      this.gamePlayContext = gamePlayContext;
    }

    @Override
    public void run() {
      gamePlayContext.completeLevel();
    }
  }
}
