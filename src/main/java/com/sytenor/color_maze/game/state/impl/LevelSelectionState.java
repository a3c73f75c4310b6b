/*
 * Level selection state. From here the game can move to the main menu or start a level, and each
 * move goes through the shared context. Asking for level selection again is rejected.
 */
package com.sytenor.color_maze.game.state.impl;

import com.badlogic.gdx.Screen;
import com.sytenor.color_maze.game.state.GameState;
import com.sytenor.color_maze.game.state.GameStateContext;

public class LevelSelectionState implements GameState {
    private GameStateContext stateContext;

    public LevelSelectionState(GameStateContext stateContext) {
        this.stateContext = stateContext;
    }

    @Override
    public Screen getScreen() {
        return stateContext.getLevelSelectionScreen(true);
    }

    @Override
    public void goToLevelSelection() {
        // A state cannot move to itself, so this call always throws.
        throw new UnsupportedOperationException("Cannot transfer to level selection state from itself");
    }

    @Override
    public void goToMainMenu() {
        stateContext.setState(new MainMenuState(stateContext));
    }

    @Override
    public void playLevel(int levelIndex) {
        // The level is loaded before the state changes; if loadLevel throws, setState is never
        // reached and the game stays in level selection.
        stateContext.loadLevel(levelIndex);
        stateContext.setState(new GamePlayState(stateContext));
    }
}
