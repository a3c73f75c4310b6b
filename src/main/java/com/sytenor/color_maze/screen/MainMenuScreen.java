/*
 * Builds the main menu once, as a full-screen table over the shared background. The table holds
 * the title image, a play button that leads to level selection and an exit button that quits the
 * game. Its seven rows have height fractions that add up to the full table height, and the empty
 * rows act as spacers. Each show routes input to the menu Stage.
 */
package com.sytenor.color_maze.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Scaling;
import com.sytenor.color_maze.game.ColorMazeGame;
import com.sytenor.color_maze.resource.ResourcesFactory;
import com.sytenor.color_maze.resource.descriptor.SkinResourceEnum;
import com.sytenor.color_maze.resource.descriptor.SoundResourceEnum;
import com.sytenor.color_maze.resource.skin_element.MainMenuSkinElements;
import com.sytenor.color_maze.ui.ImageButtonProportionalWidth;
import com.sytenor.color_maze.ui.SoundClickListener;
import com.sytenor.color_maze.util.DisposableUtils;

public class MainMenuScreen extends ColorMazeScreen {
    private Stage uiStage;

    public MainMenuScreen(final ColorMazeGame game, ResourcesFactory resourcesFactory) {
        super(game);
        Skin mainMenuSkin = resourcesFactory.getResource(SkinResourceEnum.MAIN_MENU_SKIN);
        Skin commonSkin = resourcesFactory.getResource(SkinResourceEnum.COMMON_SKIN);

        int screenWidth = Gdx.graphics.getWidth();
        int screenHeight = Gdx.graphics.getHeight();

        final Sound buttonPressSound = resourcesFactory.getResource(SoundResourceEnum.BUTTON_PRESS);

        ImageButton playGameButton = new ImageButton(mainMenuSkin, MainMenuSkinElements.PLAY_GAME_BUTTON);
        playGameButton.addListener(new SoundClickListener(buttonPressSound, new Runnable() {

            @Override
            public void run() {
                getColorMazeGame().goToLevelSelection();
            }
        }));

        ImageButton exitButton = new ImageButton(mainMenuSkin, MainMenuSkinElements.EXIT_BUTTON);
        exitButton.addListener(new SoundClickListener(buttonPressSound, new Runnable() {

            @Override
            public void run() {
                // Blocks the calling thread for 500 ms before exiting. An interrupt only prints
                // the stack trace, and the exit still follows.
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                getColorMazeGame().exitGame();
            }
        }));

        // Scaling.fit keeps the title's proportions inside its cell. The drawable comes from the
        // Style entry of the main menu skin.
        Image gameTitleImage = new Image(mainMenuSkin.get(Style.class).getGameTitle(), Scaling.fit);

        Table mainTable = new Table();
        mainTable.setBounds(0f, 0f, screenWidth, screenHeight);
        // Row heights are fractions of the table height, 0.05 + 0.15 + 0.25 + 0.17 + 0.25 + 0.1 +
        // 0.03 = 1.0. On a 720-pixel screen the play row is 122.4 pixels and the exit row 72, and
        // each button's width follows from its row height through ImageButtonProportionalWidth.
        mainTable.row().height(Value.percentHeight(0.05f, mainTable));
        mainTable.add();
        mainTable.row().height(Value.percentHeight(0.15f, mainTable));
        mainTable.add(gameTitleImage).expand().fill();
        mainTable.row().height(Value.percentHeight(0.25f, mainTable));
        mainTable.add().expand().fill();
        Value playGameButtonHeight = Value.percentHeight(0.17f, mainTable);
        mainTable.row().height(playGameButtonHeight);
        mainTable.add(playGameButton).expandY().fillY()
                .width(new ImageButtonProportionalWidth(playGameButton, playGameButtonHeight));
        mainTable.row().height(Value.percentHeight(0.25f, mainTable));
        mainTable.add().expand().fill();
        Value exitButtonHeight = Value.percentHeight(0.1f, mainTable);
        mainTable.row().height(exitButtonHeight);
        mainTable.add(exitButton).expandY().fillY()
                .width(new ImageButtonProportionalWidth(exitButton, exitButtonHeight));
        mainTable.row().height(Value.percentHeight(0.03f, mainTable));
        mainTable.add().expand().fill();

        // Added to the Stage before the table, so it is drawn underneath the menu.
        Image background = new Image(commonSkin.get(CommonStyle.class).getMainBackground(), Scaling.fill);
        background.setBounds(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        uiStage = new Stage();
        uiStage.addActor(background);
        uiStage.addActor(mainTable);
    }


    @Override
    public void dispose() {
        super.dispose();
        DisposableUtils.disposeAllDisposables(this);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        uiStage.act(Gdx.graphics.getDeltaTime());
        uiStage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true centres the camera, so the Stage keeps its origin at the lower-left corner
        // of the screen.
        uiStage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
        super.show();
        Gdx.input.setInputProcessor(uiStage);
    }

    /**
     * The constructor looks this class up with Skin.get(Style.class), which reads the entry named
     * default. The main menu skin therefore has to define that entry, and its gameTitle supplies
     * the title image.
     */
    public static class Style {
        private Drawable gameTitle;

        public Drawable getGameTitle() {
            return gameTitle;
        }

        public void setGameTitle(Drawable gameTitle) {
            this.gameTitle = gameTitle;
        }
    }
}
