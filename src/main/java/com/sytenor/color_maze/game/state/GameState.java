/*
 * Contract for one game screen state and its transitions between screens.
 */
package com.sytenor.color_maze.game.state;

import com.badlogic.gdx.Screen;

public interface GameState {
    Screen getScreen();
    void goToLevelSelection();
    void goToMainMenu();
    void playLevel(int levelIndex);
}
