/*
 * Gameplay state in which a level is being played. Leaving for the menu or the level selection
 * first disposes the loaded level through the shared context and then installs a fresh state
 * object.
 */
package com.sytenor.color_maze.game.state.impl;

import com.badlogic.gdx.Screen;
import com.sytenor.color_maze.game.state.GameState;
import com.sytenor.color_maze.game.state.GameStateContext;

public class GamePlayState implements GameState {
    private GameStateContext stateContext;

    public GamePlayState(GameStateContext stateContext) {
        this.stateContext = stateContext;
    }

    @Override
    public Screen getScreen() {
        return stateContext.getGamePlayScreen(true);
    }

    @Override
    public void goToLevelSelection() {
        // The level is disposed before the new state is installed, so the next state starts with
        // no level loaded.
        stateContext.disposeLoadedLevel();
        stateContext.setState(new LevelSelectionState(stateContext));
    }

    @Override
    public void goToMainMenu() {
        stateContext.disposeLoadedLevel();
        stateContext.setState(new MainMenuState(stateContext));
    }

    @Override
    public void playLevel(int levelIndex) {
        // Stays in this state and only asks the context to load the given level; no new state
        // object is created.
        stateContext.loadLevel(levelIndex);
    }
}
