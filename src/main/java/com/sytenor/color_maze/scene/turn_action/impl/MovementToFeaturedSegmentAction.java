/*
 * Wraps another movement action and triggers the target segment's feature once the pencil enters
 * that segment's world square. Each call first advances the wrapped movement and then checks the
 * pencil position. The feature fires at most once, guarded by featureApplied. The wrapped action's
 * return value is passed through unchanged.
 */
package com.sytenor.color_maze.scene.turn_action.impl;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.sytenor.color_maze.math.Square;
import com.sytenor.color_maze.maze.segment.Featured;
import com.sytenor.color_maze.maze.segment.MazeSegment;
import com.sytenor.color_maze.scene.GamePlayContext;
import com.sytenor.color_maze.scene.entity.impl.Board;
import com.sytenor.color_maze.scene.entity.impl.Pencil;
import com.sytenor.color_maze.scene.turn_action.TurnAction;

public class MovementToFeaturedSegmentAction<T extends MazeSegment & Featured> implements TurnAction {
    private T targetSegment;
    private TurnAction movementToSegment;
    private GamePlayContext gamePlayContext;
    private Board board;
    private Pencil pencil;
    private boolean featureApplied = false;
    private Sound onApplySound;

    public MovementToFeaturedSegmentAction(T targetSegment, TurnAction movementToSegment, GamePlayContext gamePlayContext, Sound onApplySound) {
        this.targetSegment = targetSegment;
        this.gamePlayContext = gamePlayContext;
        this.movementToSegment = movementToSegment;
        this.board = gamePlayContext.getBoard();
        this.pencil = gamePlayContext.getPencil();
        this.onApplySound = onApplySound;
    }

    @Override
    public float performAction(float delta) {
        float performResult = movementToSegment.performAction(delta);
        // Checked after the movement step so the test sees the pencil's updated position.
        if (!featureApplied) {
            Square<Float> targetSegmentSquare = board.getPaperCellWorldSquare(targetSegment.getCoordinates());
            Vector3 pencilPosition = pencil.getPosition();
            if (targetSegmentSquare.containsPoint(new Vector2(pencilPosition.x, pencilPosition.y))) {
                // The sound plays only when apply reports true and a sound was supplied; passing
                // null disables it.
                if (targetSegment.getFeature().apply(gamePlayContext) && onApplySound != null) {
                    onApplySound.play(0.6f);
                }
                // Set whether or not apply returned true, so an apply that returns false is not
                // retried on later frames.
                featureApplied = true;
            }
        }
        return performResult;
    }
}
