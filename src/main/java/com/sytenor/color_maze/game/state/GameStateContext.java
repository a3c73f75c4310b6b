/*
 * Services the game states call to install a new state, fetch screens, and load or dispose the
 * current level.
 */
package com.sytenor.color_maze.game.state;

import com.badlogic.gdx.Screen;

public interface GameStateContext {
    void setState(GameState gameState);
    Screen getMainMenuScreen(boolean createIfMissing);
    Screen getLevelSelectionScreen(boolean createIfMissing);
    Screen getGamePlayScreen(boolean createIfMissing);
    void loadLevel(int levelIndex);
    void disposeLoadedLevel();
}
