/*
 * A disposable scene prepared with a normal or demo level and a completion callback, which can
 * also be paused and resumed.
 */
package com.sytenor.color_maze.scene;

import com.badlogic.gdx.utils.Disposable;
import com.sytenor.color_maze.level.GameLevel;

public interface GamePlayScene extends Disposable, Scene {
    void pause();

    void prepareSceneForDemoLevel(GameLevel demoGameLevel, LevelCompleteCallback levelCompleteCallback);

    void prepareSceneForLevel(GameLevel gameLevel, LevelCompleteCallback levelCompleteCallback);

    void resume();
}
