/*
 * Game-play state shared during a level: board, pencil, level and the current maze segment, plus
 * hooks to count moves and finish the level.
 */
package com.sytenor.color_maze.scene;

import com.badlogic.gdx.utils.Disposable;
import com.sytenor.color_maze.level.GameLevel;
import com.sytenor.color_maze.maze.segment.MazeSegment;
import com.sytenor.color_maze.scene.entity.impl.Board;
import com.sytenor.color_maze.scene.entity.impl.Pencil;

public interface GamePlayContext extends Disposable {
    void completeLevel();

    Board getBoard();

    MazeSegment getCurrentMazeSegment();

    GameLevel getLevel();

    Pencil getPencil();

    void increaseMovesMade(int movesMade);

    void setCurrentMazeSegment(MazeSegment mazeSegment);
}
