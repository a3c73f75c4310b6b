/*
 * Sweeps the pencil across a list of maze segments in one direction, repainting each with the
 * pencil's colour as it passes, while a hatching sound loops. The constructor builds an
 * oscillating movement that ends at the far edge of the last segment. Each performAction call
 * advances that movement, converts the pencil position into a fill fraction for the current
 * segment, and moves the segment iterator forward as segments fill. Each segment's previous colour
 * and fill start are kept in its bottom layer. Once the movement reports positive progress, the
 * sound stops and pause or resume then throw.
 */
package com.sytenor.color_maze.scene.turn_action.impl;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.sytenor.color_maze.math.Square;
import com.sytenor.color_maze.maze.WorldSideEnum;
import com.sytenor.color_maze.maze.segment.BottomLayerFillable;
import com.sytenor.color_maze.maze.segment.Fillable;
import com.sytenor.color_maze.maze.segment.MazeSegment;
import com.sytenor.color_maze.scene.GamePlayContext;
import com.sytenor.color_maze.scene.entity.impl.Board;
import com.sytenor.color_maze.scene.entity.impl.Pencil;
import com.sytenor.color_maze.scene.entity.pencil_transform.PencilTransform;
import com.sytenor.color_maze.scene.entity.pencil_transform.impl.AbstractMovementTransform;
import com.sytenor.color_maze.scene.entity.pencil_transform.impl.HorizontalOscillationMovement;
import com.sytenor.color_maze.scene.entity.pencil_transform.impl.VerticalOscillationMovement;
import com.sytenor.color_maze.scene.turn_action.Pausable;
import com.sytenor.color_maze.scene.turn_action.TurnAction;

import java.util.Iterator;
import java.util.List;

public class SegmentSequenceFillingAction<T extends MazeSegment & Fillable & BottomLayerFillable> implements Pausable, TurnAction {
    /**
     * Consumed once, in list order; segments are taken lazily as the fill reaches them.
     */
    private Iterator<T> mazeSegmentIterator;
    private PencilTransform pencilTransform;
    private WorldSideEnum movementStart;
    private T currentMazeSegment;
    /**
     * Segment whose colours were last swapped; limits the bottom-layer copy to once per segment.
     */
    private T lastTouchedMazeSegment;
    private GamePlayContext gamePlayContext;
    private Board board;
    private Pencil pencil;
    private Sound hatchingSound;
    /**
     * Delays starting the sound loop to the first frame rather than construction.
     */
    private boolean firstRun = true;
    /**
     * Set when the movement completes; pause and resume reject calls after that.
     */
    private boolean finished = false;

    public SegmentSequenceFillingAction(List<T> mazeSegments, WorldSideEnum movementStart, GamePlayContext gamePlayContext, Sound hatchingSound) {
        mazeSegmentIterator = mazeSegments.iterator();
        this.movementStart = movementStart;
        this.gamePlayContext = gamePlayContext;
        this.pencil = gamePlayContext.getPencil();
        this.board = gamePlayContext.getBoard();

        // The last element defines where the sweep ends; an empty list makes get(-1) throw here.
        this.pencilTransform = createPencilTransform(
                movementStart,
                mazeSegments.get(mazeSegments.size() - 1),
                board);
        this.hatchingSound = hatchingSound;
    }


    private static <T extends MazeSegment> PencilTransform createPencilTransform(WorldSideEnum movementStart, T lastSegment, Board board) {
        // Half a cell's world size, passed to the oscillation movement.
        float boardOffsetForMovement = board.getCellWorldSize() / 2f;
        AbstractMovementTransform pencilTransform;
        switch (movementStart) {
            // The sweep ends on the side opposite its start: starting WEST it ends at the x of the
            // last segment's EAST edge, and the vertical cases use the edge y.
            case WEST:
                pencilTransform = new HorizontalOscillationMovement(
                        0.4f,
                        getMazeSegmentSideWorldCoordinates(lastSegment, WorldSideEnum.EAST, board).x,
                        boardOffsetForMovement
                );
                break;
            case EAST:
                pencilTransform = new HorizontalOscillationMovement(
                        0.4f,
                        getMazeSegmentSideWorldCoordinates(lastSegment, WorldSideEnum.WEST, board).x,
                        boardOffsetForMovement
                );
                break;
            case SOUTH:
                pencilTransform = new VerticalOscillationMovement(
                        0.4f,
                        getMazeSegmentSideWorldCoordinates(lastSegment, WorldSideEnum.NORTH, board).y,
                        boardOffsetForMovement);
                break;

            case NORTH:
                pencilTransform = new VerticalOscillationMovement(
                        0.4f,
                        getMazeSegmentSideWorldCoordinates(lastSegment, WorldSideEnum.SOUTH, board).y,
                        boardOffsetForMovement);
                break;
            default:
                throw new IllegalArgumentException(WorldSideEnum.getValueNotSupportedMessage(movementStart));
        }
        return pencilTransform;
    }

    @Override
    public void pause() {
        if (finished) {
            throw new IllegalStateException("Action has already finished");
        }
        // hatchingSound has no null check, so it must be supplied for pause, resume and
        // performAction.
        hatchingSound.pause();
    }

    @Override
    public void resume() {
        if (finished) {
            throw new IllegalStateException("Action has already finished");
        }
        hatchingSound.resume();
    }

    @Override
    public float performAction(float delta) {
        if (firstRun) {
            hatchingSound.loop();
            firstRun = false;
        }

        // Move first, then read the pencil position so the fill matches this frame.
        float progress = pencilTransform.performTransform(pencil, delta);
        Vector2 pencilPosition = new Vector2(pencil.getPosition().x, pencil.getPosition().y);
        // The first frame pulls the first segment; later frames keep the segment where filling
        // stopped.
        if (currentMazeSegment == null) {
            currentMazeSegment = mazeSegmentIterator.next();
        }
        float fillingProgress = getFillProgress(currentMazeSegment, movementStart, board, pencilPosition);
        // A fraction above 1 means the pencil has passed this segment: it is stored as full and
        // the excess carries to the next one. With left 4, size 2 and the pencil at x 7 moving
        // from WEST, the fraction is 1.5, so this segment gets 1 and the next gets 0.5. The list
        // is therefore expected to run cell by cell in the sweep direction.
        while (fillingProgress > 0) {
            currentMazeSegment.setFillingProgress(fillingProgress > 1 ? 1 : fillingProgress);

            // Runs once per segment, on first touch: the current colour and fill start move to the
            // bottom layer before the pencil colour and this sweep's start replace them. Later
            // frames therefore don't overwrite the saved layer.
            if (lastTouchedMazeSegment != currentMazeSegment) {
                currentMazeSegment.setBottomLayerColorId(currentMazeSegment.getColorId());
                currentMazeSegment.setBottomLayerFillingStart(currentMazeSegment.getFillingStart());
                currentMazeSegment.setColorId(pencil.getColor());
                currentMazeSegment.setFillingStart(movementStart);
                lastTouchedMazeSegment = currentMazeSegment;
            }
            if (fillingProgress >= 1) {
                fillingProgress -= 1;

                // After the last segment fills, the loop ends and currentMazeSegment stays on it.
                if (mazeSegmentIterator.hasNext()) {
                    currentMazeSegment = mazeSegmentIterator.next();
                } else {
                    break;
                }
            } else {
                // A partial fraction stays on this segment until a later frame.
                break;
            }
        }

        // Context and paper are refreshed every frame, even when no fill changed.
        gamePlayContext.setCurrentMazeSegment(currentMazeSegment);
        board.updatePaper();

        // Positive progress is taken as completion: the loop sound stops and the finished flag is
        // set.
        if (progress > 0) {
            hatchingSound.stop();
            finished = true;
        }

        return progress;
    }

    /**
     * Returns how far the pencil has crossed the segment from the movementStart side, as a
     * fraction of the cell size. The value is negative before the pencil enters and above 1 after
     * it leaves.
     */
    private static float getFillProgress(MazeSegment segment, WorldSideEnum movementStart, Board board, Vector2 pencilPosition) {
        Square<Float> cellWorldSquare = board.getPaperCellWorldSquare(segment.getCoordinates());
        float filledProgress;
        switch (movementStart) {
            case WEST:
                filledProgress = (pencilPosition.x - cellWorldSquare.getLeft()) / cellWorldSquare.getSize();
                break;
            case EAST:
                // Equals (right - x) / size: with left 4, size 2 and x 4.5, sweeping from EAST
                // gives 0.75.
                filledProgress = (cellWorldSquare.getSize() - (pencilPosition.x - cellWorldSquare.getLeft())) / cellWorldSquare.getSize();
                break;
            case SOUTH:
                // Equals (y - bottom) / size, where bottom is top - size; NORTH instead measures
                // down from the top.
                filledProgress = (cellWorldSquare.getSize() - (cellWorldSquare.getTop() - pencilPosition.y)) / cellWorldSquare.getSize();
                break;
            case NORTH:
                filledProgress = (cellWorldSquare.getTop() - pencilPosition.y) / cellWorldSquare.getSize();
                break;
            default:
                throw new IllegalArgumentException(WorldSideEnum.getValueNotSupportedMessage(movementStart));
        }
        return filledProgress;
    }

    /**
     * Centre of the segment's cell, at the paper's z coordinate.
     */
    private static Vector3 getMazeSegmentWorldCenter(MazeSegment mazeSegment, Board board) {
        Square<Float> worldPaperSquare = board.getPaperCellWorldSquare(mazeSegment.getCoordinates().getCellX(), mazeSegment.getCoordinates().getCellY());
        float centerX = worldPaperSquare.getLeft() + worldPaperSquare.getSize() / 2;
        float centerY = worldPaperSquare.getTop() - worldPaperSquare.getSize() / 2;
        return new Vector3(centerX, centerY, board.getPaperZCoordinate());
    }

    /**
     * Midpoint of one cell edge at paper depth; createPencilTransform uses only the coordinate
     * along the sweep.
     */
    private static Vector3 getMazeSegmentSideWorldCoordinates(MazeSegment mazeSegment, WorldSideEnum side, Board board) {
        Square<Float> worldPaperSquare = board.getPaperCellWorldSquare(
                mazeSegment.getCoordinates().getCellX(),
                mazeSegment.getCoordinates().getCellY());
        Vector3 segmentCoordinates = getMazeSegmentWorldCenter(mazeSegment, board);
        switch (side) {
            case WEST:
                segmentCoordinates = new Vector3(
                        worldPaperSquare.getLeft(),
                        segmentCoordinates.y,
                        board.getPaperZCoordinate()
                );
                break;
            case EAST:
                segmentCoordinates = new Vector3(
                        worldPaperSquare.getLeft() + worldPaperSquare.getSize(),
                        segmentCoordinates.y,
                        board.getPaperZCoordinate());
                break;
            case NORTH:
                segmentCoordinates = new Vector3(
                        segmentCoordinates.x,
                        worldPaperSquare.getTop(),
                        board.getPaperZCoordinate());
                break;
            case SOUTH:
                segmentCoordinates = new Vector3(
                        segmentCoordinates.x,
                        worldPaperSquare.getTop() - worldPaperSquare.getSize(),
                        board.getPaperZCoordinate());
                break;
            default:
                throw new IllegalArgumentException(WorldSideEnum.getValueNotSupportedMessage(side));
        }
        return segmentCoordinates;
    }
}
