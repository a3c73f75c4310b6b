/*
 * Runs one maze level at a time: a GamePlayScene draws and handles the board, while a scene2d
 * Stage on top holds a pause button and three hidden dialogs (pause, level complete and demo
 * finished). prepareScreenForLevel has to run before show and render, because it creates the scene
 * on first use and builds the InputMultiplexer that passes events to the Stage first and then to
 * the scene. While a dialog is open, input goes to the Stage alone. The dialog buttons either hand
 * input back to the multiplexer or leave through the game object for the menu, level selection or
 * another level. Finishing a normal level scores the moves against a threshold and stores the
 * result in the user data.
 */
package com.sytenor.color_maze.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.sytenor.color_maze.game.ColorMazeGame;
import com.sytenor.color_maze.game.user_data.LevelStatus;
import com.sytenor.color_maze.level.GameLevel;
import com.sytenor.color_maze.resource.ResourcesFactory;
import com.sytenor.color_maze.resource.descriptor.FontGeneratorResourceEnum;
import com.sytenor.color_maze.resource.descriptor.I18NBundleResourceEnum;
import com.sytenor.color_maze.resource.descriptor.SkinResourceEnum;
import com.sytenor.color_maze.resource.descriptor.SoundResourceEnum;
import com.sytenor.color_maze.resource.skin_element.GamePlaySkinElements;
import com.sytenor.color_maze.scene.GamePlayScene;
import com.sytenor.color_maze.scene.LevelCompleteCallback;
import com.sytenor.color_maze.scene.impl.GamePlaySceneImpl;
import com.sytenor.color_maze.screen.dialog.DemoFinishedDialog;
import com.sytenor.color_maze.screen.dialog.LevelCompleteDialog;
import com.sytenor.color_maze.screen.dialog.PauseDialog;
import com.sytenor.color_maze.ui.ImageButtonProportionalWidth;
import com.sytenor.color_maze.ui.SoundClickListener;
import com.sytenor.color_maze.ui.widget.DialogBox;
import com.sytenor.color_maze.util.DisposableUtils;
import com.sytenor.color_maze.util.DontDispose;

public class GamePlayScreen extends ColorMazeScreen {
    /**
     * Created lazily by prepareScreenForLevel and then reused for every later level, so render,
     * resize and the pause button all depend on that call having happened.
     */
    private GamePlayScene gamePlayScene;
    /**
     * Level being played. The restart buttons read it, and the next-level button increments it
     * before passing it to playLevel.
     */
    private int levelNumber;
    /**
     * Rebuilt by each prepareScreenForLevel because it wraps the current scene's input processor.
     * show and every button that resumes play install this field.
     */
    private InputMultiplexer inputMultiplexer;
    private ImageButton pauseButton;
    private DialogBox pauseDialogBox;
    private DialogBox demoFinishedDialog;
    private Stage uiStage;
    /**
     * Set by the demo completion callback. While it is true, a prepareScreenForLevel call for
     * level 1 takes the standard path, and that same call clears it again.
     */
    private boolean demoFinished = false;
    private LevelCompleteDialog levelCompleteDialogBox;
    @DontDispose
    private ResourcesFactory resourcesFactory;

    /**
     * The dialogs are built before the main layout, and the layout is added to the Stage first.
     * Actors added later draw over it and are hit-tested before it, so the dialogs sit on top of
     * the pause button.
     */
    public GamePlayScreen(ColorMazeGame game, ResourcesFactory resourcesFactory) {
        super(game);
        this.resourcesFactory = resourcesFactory;
        Skin gamePlaySkin = resourcesFactory.getResource(SkinResourceEnum.GAME_PLAY_SKIN);
        Skin commonSkin = resourcesFactory.getResource(SkinResourceEnum.COMMON_SKIN);
        Sound buttonPressSound = resourcesFactory.getResource(SoundResourceEnum.BUTTON_PRESS);

        createPauseDialog(gamePlaySkin, commonSkin, buttonPressSound);
        levelCompleteDialogBox = createLevelCompleteDialog(gamePlaySkin, commonSkin, buttonPressSound);
        demoFinishedDialog = createDemoFinishedDialog(commonSkin, commonSkin, buttonPressSound);
        WidgetGroup layout = createMainLayout(gamePlaySkin, buttonPressSound);
        uiStage = new Stage();
        uiStage.addActor(layout);
        uiStage.addActor(pauseDialogBox);
        uiStage.addActor(levelCompleteDialogBox);
        uiStage.addActor(demoFinishedDialog);
    }

    // Early levels allow a few extra moves beyond the minimum to still earn the cup
    private int calculateMovesThresholdToGetCup(int baseThreshold, int levelNumber) {
        // Worked example: with a minimum of 12 moves, level 3 allows 14, level 8 allows 13 and
        // level 11 allows 12.
        if (levelNumber <= 5) {
            return baseThreshold + 2;
        } else if (levelNumber <= 10) {
            return baseThreshold + 1;
        } else {
            return baseThreshold;
        }
    }

    /**
     * The dialog gets two thirds of the screen width, centred horizontally, and its height and y
     * are left to the dialog class. After the hide animation, OK restores the pause button, asks
     * the game for level 1 and then reinstalls the multiplexer.
     */
    private DialogBox createDemoFinishedDialog(Skin commonSkin, Skin gamePlaySkin, final Sound buttonPressSound) {
        final DemoFinishedDialog demoFinishedDialog = new DemoFinishedDialog(commonSkin,
                resourcesFactory.getResource(I18NBundleResourceEnum.COMMON),
                resourcesFactory.getResource(FontGeneratorResourceEnum.ARIAL_BOLD));
        demoFinishedDialog.setWidth(Gdx.graphics.getWidth() / 1.5f);
        demoFinishedDialog.setX((Gdx.graphics.getWidth() - demoFinishedDialog.getWidth()) / 2f);
        demoFinishedDialog.setOkButtonClickListener(new SoundClickListener(buttonPressSound, new Runnable() {

            @Override
            public void run() {
                demoFinishedDialog.hideAnimated(new Runnable() {

                    @Override
                    public void run() {
                        pauseButton.setVisible(true);
                        getColorMazeGame().playLevel(1);
                        Gdx.input.setInputProcessor(inputMultiplexer);
                    }
                });
            }
        }));
        demoFinishedDialog.setVisible(false);
        return demoFinishedDialog;
    }

    /**
     * Restart and next-level reinstall the multiplexer before the hide animation starts. Exit
     * leaves input on the Stage and only restores the pause button before going to the main menu.
     */
    private LevelCompleteDialog createLevelCompleteDialog(Skin gamePlaySkin, Skin commonSkin,
                                                          final Sound buttonPressSound) {
        FreeTypeFontGenerator nameFontGenerator = resourcesFactory.getResource(FontGeneratorResourceEnum.ARIAL_BOLD);
        final LevelCompleteDialog dialog = new LevelCompleteDialog(commonSkin, gamePlaySkin, nameFontGenerator,
                resourcesFactory.getResource(I18NBundleResourceEnum.COMMON));
        dialog.setVisible(false);
        dialog.setExitButtonClickListener(new SoundClickListener(buttonPressSound, new Runnable() {

            @Override
            public void run() {
                dialog.hideAnimated(new Runnable() {

                    @Override
                    public void run() {
                        pauseButton.setVisible(true);
                        getColorMazeGame().goToMainMenu();
                    }
                });
            }
        }));
        dialog.setRestartButtonClickListener(new SoundClickListener(buttonPressSound, new Runnable() {

            @Override
            public void run() {
                Gdx.input.setInputProcessor(inputMultiplexer);
                dialog.hideAnimated(new Runnable() {

                    @Override
                    public void run() {
                        pauseButton.setVisible(true);
                        getColorMazeGame().playLevel(levelNumber);
                    }
                });
            }
        }));
        dialog.setNextLevelButtonClickListener(new SoundClickListener(buttonPressSound, new Runnable() {

            @Override
            public void run() {
                Gdx.input.setInputProcessor(inputMultiplexer);
                dialog.hideAnimated(new Runnable() {

                    @Override
                    public void run() {
                        pauseButton.setVisible(true);
                        // With 20 levels, finishing level 7 increments levelNumber to 8 and plays
                        // level 8, while finishing level 20 opens level selection instead.
                        if (levelNumber < getColorMazeGame().getLevelCount()) {
                            getColorMazeGame().playLevel(++levelNumber);
                        } else {
                            getColorMazeGame().goToLevelSelection();
                        }
                    }
                });
            }
        }));
        Rectangle dialogRectangle = createLevelCompleteDialogRectangle();
        dialog.setBounds(dialogRectangle.getX(), dialogRectangle.getY(), dialogRectangle.getWidth(),
                dialogRectangle.getHeight());
        return dialog;
    }

    /**
     * The dialog is 70 percent of the screen height with a 1.6 width-to-height ratio, centred. On
     * 1280x720 this gives height 504, y 108, width 806.4 and x 236.8. On a screen narrower than
     * 1.12 times its height, the width exceeds the screen and x goes negative.
     */
    private Rectangle createLevelCompleteDialogRectangle() {
        float height = 0.7f * Gdx.graphics.getHeight();
        float y = (Gdx.graphics.getHeight() - height) / 2f;

        float width = 1.6f * height;
        float x = (Gdx.graphics.getWidth() - width) / 2f;
        return new Rectangle(x, y, width, height);
    }

    /**
     * Builds a full-screen table with two rows. The top 20 percent holds the pause button at the
     * left, with its width derived from that row height by ImageButtonProportionalWidth. The empty
     * 80 percent cell below keeps the button pinned to the top.
     */
    private WidgetGroup createMainLayout(Skin gamePlaySkin, final Sound buttonPressSound) {
        pauseButton = new ImageButton(gamePlaySkin, GamePlaySkinElements.PAUSE_BUTTON);
        // An alpha of 0.3 keeps the button faint over the maze.
        pauseButton.getColor().a = 0.3f;
        pauseButton.addListener(new SoundClickListener(buttonPressSound, new Runnable() {

            @Override
            public void run() {
                // Pausing hides the button, opens the dialog and gives input to the Stage alone,
                // so the maze receives no touches while paused. Only then is the scene paused.
                pauseButton.setVisible(false);
                pauseDialogBox.showAnimated(null);
                Gdx.input.setInputProcessor(uiStage);
                gamePlayScene.pause();
            }
        }));

        Table mainTable = new Table();
        mainTable.setBounds(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        Value height = Value.percentHeight(0.2f, mainTable);
        mainTable.row().height(height);
        mainTable
                .add(pauseButton).expand().fillY().width(new ImageButtonProportionalWidth(pauseButton, height)).left()
                .pad(10f);
        mainTable.row().height(Value.percentHeight(0.8f, mainTable));
        mainTable.add().expand().fillY();
        return mainTable;
    }

    /**
     * Unlike the other builders, this one stores its dialog in pauseDialogBox instead of returning
     * it. Exit hides the dialog at once, without animation, before going to the main menu. Restart
     * and continue reinstall the multiplexer and act after the hide animation, and continue
     * resumes the same scene rather than reloading the level.
     */
    private void createPauseDialog(Skin gamePlaySkin, Skin commonSkin, final Sound buttonPressSound) {
        Rectangle dialogRectangle = createPauseDialogRectangle();
        PauseDialog pauseDialog = new PauseDialog(commonSkin, gamePlaySkin);
        pauseDialog.setExitButtonClickListener(new SoundClickListener(buttonPressSound, new Runnable() {

            @Override
            public void run() {
                pauseDialogBox.setVisible(false);
                pauseButton.setVisible(true);
                getColorMazeGame().goToMainMenu();
            }
        }));
        pauseDialog.setRestartButtonClickListener(new SoundClickListener(buttonPressSound, new Runnable() {
            @Override
            public void run() {
                Gdx.input.setInputProcessor(inputMultiplexer);
                pauseDialogBox.hideAnimated(new Runnable() {

                    @Override
                    public void run() {
                        pauseButton.setVisible(true);
                        getColorMazeGame().playLevel(levelNumber);
                    }
                });
            }
        }));
        pauseDialog.setContinueButtonClickListener(new SoundClickListener(buttonPressSound, new Runnable() {

            @Override
            public void run() {
                Gdx.input.setInputProcessor(inputMultiplexer);
                pauseDialogBox.hideAnimated(new Runnable() {
                    @Override
                    public void run() {
                        pauseButton.setVisible(true);
                        gamePlayScene.resume();
                    }
                });
            }
        }));
        pauseDialog.setBounds(dialogRectangle.getX(), dialogRectangle.getY(), dialogRectangle.getWidth(),
                dialogRectangle.getHeight());
        pauseDialog.setVisible(false);
        pauseDialogBox = pauseDialog;
    }

    private Rectangle createPauseDialogRectangle() {
        // Half the screen height and twice as wide as tall. Example: on 1280x720 it is 720 wide and
        // 360 high at (280, 180).
        float height = 0.5f * Gdx.graphics.getHeight();
        float y = (Gdx.graphics.getHeight() - height) / 2f;

        float width = 2.0f * height;
        float x = (Gdx.graphics.getWidth() - width) / 2f;
        return new Rectangle(x, y, width, height);
    }

    @Override
    public void dispose() {
        DisposableUtils.disposeAllDisposables(this);
    }

    public void prepareScreenForLevel(GameLevel gameLevel, int levelNumber) {

        // A single scene instance serves every level, and each call loads a new GameLevel into it.
        if (gamePlayScene == null) {
            gamePlayScene = new GamePlaySceneImpl(resourcesFactory);
        }
        // Level 1 takes the demo path unless demoFinished is set, and the flag is cleared right
        // after. A later preparation of level 1, after any other call, runs the demo again.
        if (levelNumber == 1 && !demoFinished) {
            gamePlayScene.prepareSceneForDemoLevel(gameLevel, new DemoLevelCompleteCallback());
        } else {
            gamePlayScene.prepareSceneForLevel(gameLevel, new StandardLevelCompleteCallback(gameLevel));
        }
        demoFinished = false;
        this.levelNumber = levelNumber;
        inputMultiplexer = new InputMultiplexer(uiStage, gamePlayScene.getInputProcessor());
    }

    @Override
    public void render(float delta) {
        // The maze is drawn first and the Stage after it, so the pause button and dialogs appear
        // on top.
        gamePlayScene.render(delta);
        uiStage.act(delta);
        uiStage.draw();
    }

    @Override
    public void resize(int width, int height) {
        gamePlayScene.resize(width, height);
        // Passing true centres the camera, so Stage coordinates keep their origin at the
        // lower-left corner of the screen.
        uiStage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
        // Every show hands input back to the multiplexer and makes the pause button visible again.
        Gdx.input.setInputProcessor(inputMultiplexer);
        pauseButton.setVisible(true);
    }


    /**
     * Handles completion of the demo level. It plays the level-complete sound, opens the
     * demo-finished dialog with input confined to the Stage and sets demoFinished. The move count
     * is ignored and no level status is saved.
     */
    private class DemoLevelCompleteCallback implements LevelCompleteCallback {
        @Override
        public void levelFinished(int moves) {
            Sound levelCompleteSound = resourcesFactory.getResource(SoundResourceEnum.LEVEL_COMPLETE);
            levelCompleteSound.play();
            pauseButton.setVisible(false);
            demoFinishedDialog.showAnimated(null);
            Gdx.input.setInputProcessor(uiStage);
            demoFinished = true;
        }
    }


    private class StandardLevelCompleteCallback implements LevelCompleteCallback {
        /**
         * Kept so the minimum move count of the level being played is available when the callback
         * fires.
         */
        private GameLevel gameLevel;

        public StandardLevelCompleteCallback(GameLevel gameLevel) {
            this.gameLevel = gameLevel;
        }

        @Override
        public void levelFinished(int moves) {
            Sound levelCompleteSound = resourcesFactory.getResource(SoundResourceEnum.LEVEL_COMPLETE);
            levelCompleteSound.play();

            boolean cupEarned;
            int maxMovesToEarnCup = calculateMovesThresholdToGetCup(gameLevel.getMinimumMoves(),
                    levelNumber);
            // Example: level 4 with a minimum of 10 moves allows 12, so finishing in 12 moves
            // earns the cup and finishing in 13 does not.
            if (moves <= maxMovesToEarnCup) {
                cupEarned = true;
            } else {
                cupEarned = false;
            }

            // Once earned, a cup is kept: the stored excellent flag is ORed with this run's
            // result, so a later run with too many moves still saves true. With no stored entry,
            // this run alone decides. The completed flag is always saved as true.
            LevelStatus levelStatus = getColorMazeGame().getUserData().getLevelsStatuses().get(levelNumber);
            boolean excellentLevelStatus = (levelStatus != null) ? (levelStatus.isExcellent()
                    || cupEarned) : cupEarned;
            getColorMazeGame().getUserData().setLevelStatus(levelNumber,
                    new LevelStatus(true, excellentLevelStatus));

            pauseButton.setVisible(false);
            // The dialog is filled in before showAnimated so that it opens with this run's moves,
            // threshold and cup state.
            levelCompleteDialogBox.setMovesMade(moves);
            levelCompleteDialogBox.setMovesThresholdToGetCup(maxMovesToEarnCup);
            levelCompleteDialogBox.setCupUnbroken(cupEarned);
            levelCompleteDialogBox.showAnimated(null);
            Gdx.input.setInputProcessor(uiStage);
        }
    }
}
