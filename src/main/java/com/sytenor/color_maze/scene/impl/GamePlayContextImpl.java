/*
 * Holds the shared state of one game-play session: the board, pencil and level given at
 * construction, the current maze segment, and a running count of moves. Callers add moves through
 * increaseMovesMade, and completeLevel hands the total to the level-complete callback.
 */
package com.sytenor.color_maze.scene.impl;

import com.sytenor.color_maze.level.GameLevel;
import com.sytenor.color_maze.maze.segment.MazeSegment;
import com.sytenor.color_maze.scene.GamePlayContext;
import com.sytenor.color_maze.scene.LevelCompleteCallback;
import com.sytenor.color_maze.scene.entity.impl.Board;
import com.sytenor.color_maze.scene.entity.impl.Pencil;
import com.sytenor.color_maze.util.DisposableUtils;
import com.sytenor.color_maze.util.DontDispose;

public class GamePlayContextImpl implements GamePlayContext {

    private MazeSegment currentMazeSegment;
    
    /**
     * Starts at zero and is only ever added to; increaseMovesMade accepts any int, including
     * negative amounts.
     */
    private int movesMade;

    @DontDispose
    private Board board;
    @DontDispose
    private Pencil pencil;
    @DontDispose
    private GameLevel level;
    
    private LevelCompleteCallback levelCompleteCallback;

    public GamePlayContextImpl(final Board board, 
    						   final Pencil pencil, 
    						   final GameLevel level,
    						   final LevelCompleteCallback levelCompleteCallback) {
        this.board = board;
        this.pencil = pencil;
        this.level = level;
        this.levelCompleteCallback = levelCompleteCallback;
    }
    
    @Override
    public void completeLevel() {
    	// A null callback makes completion a no-op, so the context can be built without one.
    	if (this.levelCompleteCallback != null)
    		this.levelCompleteCallback.levelFinished(this.movesMade);
    }

    @Override
    public void dispose() {
    	// Disposal is left to DisposableUtils; board, pencil and level carry @DontDispose.
    	DisposableUtils.disposeAllDisposables(this);
    }

    @Override
    public Board getBoard() {
        return board;
    }

    @Override
    public MazeSegment getCurrentMazeSegment() {
        return currentMazeSegment;
    }

    @Override
    public GameLevel getLevel() {
        return level;
    }

    @Override
    public Pencil getPencil() {
        return pencil;
    }
    
    @Override
    public void increaseMovesMade(int movesMade) {
    	this.movesMade += movesMade;
    }

    @Override
    public void setCurrentMazeSegment(MazeSegment mazeSegment) {
        this.currentMazeSegment = mazeSegment;
    }
}
