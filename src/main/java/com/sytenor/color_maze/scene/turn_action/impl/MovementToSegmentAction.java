/*
 * Moves the pencil in a straight line to a chosen point inside one maze segment and marks that
 * segment as current in the shared gameplay context. The point is given in segment-relative units
 * and converted to world coordinates once, in the constructor. Each performAction call then
 * advances the straight movement by the frame delta. When a callback was supplied, it runs once
 * progress turns positive.
 */
package com.sytenor.color_maze.scene.turn_action.impl;

import com.badlogic.gdx.math.Vector2;
import com.sytenor.color_maze.math.Square;
import com.sytenor.color_maze.maze.segment.MazeSegment;
import com.sytenor.color_maze.scene.GamePlayContext;
import com.sytenor.color_maze.scene.entity.impl.Board;
import com.sytenor.color_maze.scene.entity.impl.Pencil;
import com.sytenor.color_maze.scene.entity.pencil_transform.PencilTransform;
import com.sytenor.color_maze.scene.entity.pencil_transform.impl.StraightMovement;
import com.sytenor.color_maze.scene.turn_action.TurnAction;

public class MovementToSegmentAction implements TurnAction {
    private PencilTransform pencilTransform;
    private MazeSegment mazeSegment;
    private GamePlayContext gamePlayContext;
    private Board board;
    private Pencil pencil;
    private Runnable movementFinishedCallback;

    public MovementToSegmentAction(MazeSegment mazeSegment, Vector2 pointInSegment, GamePlayContext gamePlayContext) {
        this.mazeSegment = mazeSegment;
        // Both components must lie in [0, 1], bounds included; values outside throw before
        // anything is read from the context.
        if (pointInSegment.x < 0 | pointInSegment.x > 1) {
            throw new IllegalArgumentException("point in segment x should be in [0;1]");
        }
        if (pointInSegment.y < 0 | pointInSegment.y > 1) {
            throw new IllegalArgumentException("point in segment y should be in [0;1]");
        }
        this.gamePlayContext = gamePlayContext;
        this.pencil = gamePlayContext.getPencil();
        this.board = gamePlayContext.getBoard();

        Square<Float> segmentWorldCoordinates = board.getPaperCellWorldSquare(mazeSegment.getCoordinates());
        // x counts from the left edge and y from the bottom: with left 4, top 10, size 2 and point
        // (0.5, 0), the target is (5, 8).
        Vector2 segmentRelativePoint = new Vector2(
                segmentWorldCoordinates.getLeft() + segmentWorldCoordinates.getSize() * pointInSegment.x,
                segmentWorldCoordinates.getTop() - segmentWorldCoordinates.getSize() * (1 - pointInSegment.y));
        pencilTransform = new StraightMovement(0.4f, segmentRelativePoint);
    }

    public MovementToSegmentAction(MazeSegment mazeSegment, Vector2 pointInSegment, GamePlayContext context, Runnable movementFinishedCallback) {
        this(mazeSegment, pointInSegment, context);
        this.movementFinishedCallback = movementFinishedCallback;
    }

    @Override
    public float performAction(float delta) {
        // Set on every call, before moving, so the context names this segment for the whole
        // movement.
        gamePlayContext.setCurrentMazeSegment(mazeSegment);
        float progress = pencilTransform.performTransform(pencil, delta);
        // Runs on every call whose progress is positive, not only the first such call.
        if (movementFinishedCallback != null && progress > 0) {
            movementFinishedCallback.run();
        }
        return progress;
    }


}
