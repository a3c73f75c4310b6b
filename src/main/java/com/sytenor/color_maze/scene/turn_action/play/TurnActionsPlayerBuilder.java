/*
 * Fluent setup for a turn actions player. Each setter returns the builder so calls can be chained,
 * and build turns the maze segments, start side, game play context, sounds and completion callback
 * into a player.
 */
package com.sytenor.color_maze.scene.turn_action.play;

import com.badlogic.gdx.audio.Sound;
import com.sytenor.color_maze.maze.WorldSideEnum;
import com.sytenor.color_maze.maze.segment.MazeSegment;
import com.sytenor.color_maze.scene.GamePlayContext;

import java.util.List;

public interface TurnActionsPlayerBuilder {

  TurnActionsPlayerBuilder setMazeSegmentSequence(List<MazeSegment> mazeSegmentSequence);

  TurnActionsPlayerBuilder setMovementStart(WorldSideEnum movementStart);

  TurnActionsPlayerBuilder setGamePlayContext(GamePlayContext gamePlayContext);

  TurnActionsPlayerBuilder setColorChangeSound(Sound colorChangeSound);

  TurnActionsPlayerBuilder setOnCompleteCallback(Runnable onCompleteCallback);

  TurnActionsPlayerBuilder setHatchingSound(Sound hatchingSound);

  TurnActionsPlayer build();

}
