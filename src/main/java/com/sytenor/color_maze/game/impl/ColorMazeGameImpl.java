/*
 * Root libGDX game that serves both as the public game facade and as the context of a state
 * machine: navigation calls are forwarded to the current GameState, which calls back setState,
 * loadLevel and the screen getters. Screens are built lazily and cached, and each getter loads its
 * resource category first, so resources load only when first needed. render sets the viewport and
 * clear color, zeroes slow frame deltas during a warm-up after each screen switch, and passes the
 * adjusted delta to the current screen. create must run before any navigation because it builds
 * user data, the loader and the first state.
 */
package com.sytenor.color_maze.game.impl;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.sytenor.color_maze.game.ColorMazeGame;
import com.sytenor.color_maze.game.state.GameState;
import com.sytenor.color_maze.game.state.GameStateContext;
import com.sytenor.color_maze.game.state.impl.MainMenuState;
import com.sytenor.color_maze.game.user_data.UserData;
import com.sytenor.color_maze.game.user_data.impl.PreferencesUserData;
import com.sytenor.color_maze.level.GameLevel;
import com.sytenor.color_maze.level.loading.impl.LevelLoaderImpl;
import com.sytenor.color_maze.resource.ResourcesLoader;
import com.sytenor.color_maze.resource.category.GamePlay;
import com.sytenor.color_maze.resource.category.LevelSelection;
import com.sytenor.color_maze.resource.category.MainMenu;
import com.sytenor.color_maze.resource.impl.ResourcesLoaderImpl;
import com.sytenor.color_maze.screen.GamePlayScreen;
import com.sytenor.color_maze.screen.LevelSelectionScreen;
import com.sytenor.color_maze.screen.MainMenuScreen;
import com.sytenor.color_maze.util.DisposableUtils;

public class ColorMazeGameImpl extends Game implements ColorMazeGame, GameStateContext {
    /**
     * 1/20 s, i.e. 50 ms.
     */
    private static final float EXPECTED_FRAME_DURATION = 1f / 20;

    private static final int LEVEL_COUNT = 15;

    /**
     * Upper bound on how many slow frames after a screen change get their delta zeroed.
     */
    private static final int MAX_FRAMES_BEFORE_EXPECTED_FRAME_RATE = 15;

    private GameLevel gameLevel;

    private GamePlayScreen gamePlayScreen;

    /**
     * Null until create runs, so navigation before then fails with a NullPointerException.
     */
    private GameState gameState;

    private LevelSelectionScreen levelSelectionScreen;

    private MainMenuScreen mainMenuScreen;

    private ResourcesLoader resourcesLoader;

    private UserData userData;

    /**
     * Warm-up counter: reset to 0 by setScreen and pinned at the cap once warm-up ends.
     */
    private int frameNumber = 0;

    /**
     * During warm-up a frame slower than 50 ms gets delta 0, so a long first frame after a switch
     * does not jump the scene. A frame at or under 50 ms ends warm-up at once; otherwise after 15
     * zeroed frames every delta passes. Example: 0.2, 0.3, 0.04 after a switch give 0, 0, 0.04,
     * and a later 0.2 is kept.
     */
    private float adjustDelta(float delta) {
        if ((delta <= EXPECTED_FRAME_DURATION) || (frameNumber >= MAX_FRAMES_BEFORE_EXPECTED_FRAME_RATE)) {
            frameNumber = MAX_FRAMES_BEFORE_EXPECTED_FRAME_RATE;
        } else {
            delta = 0;
            frameNumber++;
        }

        return delta;
    }

    @Override
    public void create() {
        userData = new PreferencesUserData();
        resourcesLoader = new ResourcesLoaderImpl();

        // The first state is set directly, and setState shows its main-menu screen.
        setState(new MainMenuState(this));
    }

    @Override
    public void dispose() {
        DisposableUtils.disposeAllDisposables(this);
    }

    @Override
    public void disposeLoadedLevel() {
        // Does nothing when no level is loaded; nulling the field keeps a second call from
        // disposing twice.
        if (gameLevel != null) {
            gameLevel.dispose();
            gameLevel = null;
        }
    }

    @Override
    public void exitGame() {
        Gdx.app.exit();
    }

    @Override
    public Screen getGamePlayScreen(boolean initialize) {
        // With initialize false this only returns an already built screen or null; with true it
        // builds the screen on first use after loading the GamePlay category.
        if (initialize || (gamePlayScreen != null)) {
            if (gamePlayScreen == null) {
                if (!resourcesLoader.isCategoryLoaded(GamePlay.class)) {
                    resourcesLoader.loadResources(GamePlay.class);
                }

                gamePlayScreen = new GamePlayScreen(this, resourcesLoader.getResourcesFactory());
            }

            return gamePlayScreen;
        } else {
            return null;
        }
    }

    @Override
    public int getLevelCount() {
        return LEVEL_COUNT;
    }

    @Override
    public Screen getLevelSelectionScreen(boolean initialize) {
        // Same lazy, cached pattern as getGamePlayScreen, using the LevelSelection category.
        if (initialize || (levelSelectionScreen != null)) {
            if (levelSelectionScreen == null) {
                if (!resourcesLoader.isCategoryLoaded(LevelSelection.class)) {
                    resourcesLoader.loadResources(LevelSelection.class);
                }

                levelSelectionScreen = new LevelSelectionScreen(this, resourcesLoader.getResourcesFactory());
            }

            return levelSelectionScreen;
        } else {
            return null;
        }
    }

    @Override
    public Screen getMainMenuScreen(boolean initialize) {
        // Same lazy, cached pattern, using the MainMenu category.
        if (initialize || (mainMenuScreen != null)) {
            if (mainMenuScreen == null) {
                if (!resourcesLoader.isCategoryLoaded(MainMenu.class)) {
                    resourcesLoader.loadResources(MainMenu.class);
                }

                mainMenuScreen = new MainMenuScreen(this, resourcesLoader.getResourcesFactory());
            }

            return mainMenuScreen;
        } else {
            return null;
        }
    }

    @Override
    public UserData getUserData() {
        return userData;
    }

    @Override
    public void goToLevelSelection() {
        // Navigation goes through the current state, which chooses the transition and calls back
        // into this context.
        gameState.goToLevelSelection();
    }

    @Override
    public void goToMainMenu() {
        gameState.goToMainMenu();
    }

    @Override
    public void loadLevel(int levelNumber) {
        // The previous level is released before the new one is built, so at most one GameLevel is
        // held.
        disposeLoadedLevel();

        if (!resourcesLoader.isCategoryLoaded(GamePlay.class)) {
            resourcesLoader.loadResources(GamePlay.class);
        }

        // Levels are addressed by number under levels/, so level 3 reads levels/3.
        gameLevel = new LevelLoaderImpl(resourcesLoader.getResourcesFactory()).loadLevel("levels/" + levelNumber);

        ((GamePlayScreen)getGamePlayScreen(true)).prepareScreenForLevel(gameLevel, levelNumber);
    }

    @Override
    public void playLevel(int levelNumber) {
        gameState.playLevel(levelNumber);
    }

    @Override
    public void render() {
        // The viewport is reset to the full window every frame, so it follows the current size.
        Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.7f, 0.0f);

        float adjustedDelta = adjustDelta(Gdx.graphics.getDeltaTime());

        // Nothing is drawn until a screen has been set.
        if (screen != null) {
            screen.render(adjustedDelta);
        }
    }

    @Override
    public void setScreen(Screen screen) {
        // Every screen switch, including those made through setState, restarts the delta warm-up.
        frameNumber = 0;

        super.setScreen(screen);
    }

    @Override
    public void setState(GameState gameState) {
        this.gameState = gameState;
        // The state must return a non-null screen, since equals is called on it.
        Screen screen = gameState.getScreen();

        // if we are in the screen that differs from current, update the screen
        if (!screen.equals(this.getScreen())) {
            // Switching only when the screen differs avoids restarting the warm-up and re-running
            // hide and show for the same screen.
            setScreen(screen);
        }
    }

}
