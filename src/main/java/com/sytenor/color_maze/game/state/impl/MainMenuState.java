/*
 * Main menu state. It can move to level selection or start a level directly, skipping selection.
 * Each move builds a new state object that shares the same context.
 */
package com.sytenor.color_maze.game.state.impl;

import com.badlogic.gdx.Screen;
import com.sytenor.color_maze.game.state.GameState;
import com.sytenor.color_maze.game.state.GameStateContext;

public class MainMenuState implements GameState {
    private GameStateContext stateContext;

    public MainMenuState(GameStateContext stateContext) {
        this.stateContext = stateContext;
    }

    @Override
    public Screen getScreen() {
        return stateContext.getMainMenuScreen(true);
    }

    @Override
    public void goToLevelSelection() {
        stateContext.setState(new LevelSelectionState(stateContext));
    }

    @Override
    public void goToMainMenu() {
        // Moving to the main menu from itself is rejected by always throwing.
        throw new UnsupportedOperationException("Cannot transfer to main menu state from itself");
    }

    @Override
    public void playLevel(int levelIndex) {
        // Same order as level selection: the level is loaded first, and the gameplay state is
        // installed only if loading returns normally.
        stateContext.loadLevel(levelIndex);
        stateContext.setState(new GamePlayState(stateContext));
    }
}
