/*
 * Moves the pencil to the midpoint of one edge of a maze segment. It picks the matching
 * segment-relative point and delegates each frame to a MovementToSegmentAction.
 */
package com.sytenor.color_maze.scene.turn_action.impl;

import com.badlogic.gdx.math.Vector2;
import com.sytenor.color_maze.maze.WorldSideEnum;
import com.sytenor.color_maze.maze.segment.MazeSegment;
import com.sytenor.color_maze.scene.GamePlayContext;
import com.sytenor.color_maze.scene.turn_action.TurnAction;

public class MovementToSegmentEdgeAction implements TurnAction {
    private TurnAction puttingToSegmentAction;

    public MovementToSegmentEdgeAction(MazeSegment mazeSegment, WorldSideEnum edge, GamePlayContext context) {
        Vector2 segmentPointToMove;
        // Points follow the MovementToSegmentAction convention, with y measured from the bottom,
        // so NORTH is (0.5, 1), the top middle, and SOUTH is (0.5, 0).
        switch (edge) {
            case NORTH:
                segmentPointToMove = new Vector2(0.5f, 1f);
                break;
            case EAST:
                segmentPointToMove = new Vector2(1f, 0.5f);
                break;
            case SOUTH:
                segmentPointToMove = new Vector2(0.5f, 0f);
                break;
            case WEST:
                segmentPointToMove = new Vector2(0f, 0.5f);
                break;
            // Any side other than the four cardinal ones is rejected at construction.
            default:
                throw new IllegalArgumentException(WorldSideEnum.getValueNotSupportedMessage(edge));

        }
        this.puttingToSegmentAction = new MovementToSegmentAction(mazeSegment, segmentPointToMove, context);
    }

    @Override
    public float performAction(float delta) {
        return puttingToSegmentAction.performAction(delta);
    }
}
