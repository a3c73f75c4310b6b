/*
 * Shows the level list over the shared background as a LevelSelectionDialog, built from the saved
 * level statuses and the level count and centred on a Stage. The screen is the dialog's callback,
 * so picking a level hides the dialog and then asks the game to play that level. The close button
 * hides the dialog and then returns to the main menu. Each show refreshes the items from current
 * user data before animating the dialog in, so results saved during play appear on return.
 */
package com.sytenor.color_maze.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Scaling;
import com.sytenor.color_maze.game.ColorMazeGame;
import com.sytenor.color_maze.resource.ResourcesFactory;
import com.sytenor.color_maze.resource.descriptor.SkinResourceEnum;
import com.sytenor.color_maze.resource.descriptor.SoundResourceEnum;
import com.sytenor.color_maze.screen.dialog.LevelSelectionDialog;
import com.sytenor.color_maze.ui.SoundClickListener;
import com.sytenor.color_maze.util.DisposableUtils;

public class LevelSelectionScreen extends ColorMazeScreen implements LevelSelectionDialog.LevelSelectionCallback {
    private Stage uiStage;
    private LevelSelectionDialog levelSelectionDialog;

    public LevelSelectionScreen(ColorMazeGame game, ResourcesFactory resourcesFactory) {
        super(game);
        Skin commonSkin = resourcesFactory.getResource(SkinResourceEnum.COMMON_SKIN);

        // Scaling.fill stretches the image to cover the whole screen, cropping it when the aspect
        // ratios differ.
        Image mainBackground = new Image(commonSkin.get(CommonStyle.class).getMainBackground(), Scaling.fill);
        mainBackground.setBounds(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        levelSelectionDialog = createLevelSelectionDialog(resourcesFactory);

        uiStage = new Stage();
        uiStage.addActor(mainBackground);
        uiStage.addActor(levelSelectionDialog);
    }

    private LevelSelectionDialog createLevelSelectionDialog(ResourcesFactory resourcesFactory) {
        final Sound buttonPressSound = resourcesFactory.getResource(SoundResourceEnum.BUTTON_PRESS);
        Skin commonSkin = resourcesFactory.getResource(SkinResourceEnum.COMMON_SKIN);
        Skin levelSelectionSkin = resourcesFactory.getResource(SkinResourceEnum.LEVEL_SELECTION_SKIN);
        // Passing this registers the screen as the LevelSelectionCallback that receives
        // levelSelected.
        LevelSelectionDialog levelSelectionDialog = new LevelSelectionDialog(commonSkin, levelSelectionSkin,
                getColorMazeGame().getUserData().getLevelsStatuses(), buttonPressSound, this,
                getColorMazeGame().getLevelCount());
        levelSelectionDialog.setCloseDialogButtonClickListener(new SoundClickListener(buttonPressSound,
                new Runnable() {
                    @Override
                    public void run() {
                        LevelSelectionScreen.this.levelSelectionDialog.hideAnimated(new Runnable() {

                            @Override
                            public void run() {
                                getColorMazeGame().goToMainMenu();
                            }
                        });
                    }
                }));
        Rectangle dialogRectangle = getDialogRectangle();
        levelSelectionDialog.setBounds(dialogRectangle.getX(), dialogRectangle.getY(),
                dialogRectangle.getWidth(), dialogRectangle.getHeight());
        return levelSelectionDialog;
    }

    /**
     * The height is 90 percent of the screen, and the width is that height times the screen aspect
     * ratio capped at 4:3, with the dialog centred. On 1280x720 the ratio of 1.78 is capped to
     * 1.33, giving a dialog 648 high and 864 wide at (208, 36). On a 4:3 or narrower screen the
     * dialog keeps the screen's own proportions.
     */
    private Rectangle getDialogRectangle() {
        float screenAspectRatio = Gdx.graphics.getWidth() / (float) Gdx.graphics.getHeight();
        final float MAX_SCREEN_ASPECT_RATIO = 4f / 3f;
        if (screenAspectRatio > MAX_SCREEN_ASPECT_RATIO) {
            screenAspectRatio = MAX_SCREEN_ASPECT_RATIO;
        }
        float dialogHeight = Gdx.graphics.getHeight() * 0.9f;
        float dialogWidth = dialogHeight * screenAspectRatio;
        float dialogX = (Gdx.graphics.getWidth() - dialogWidth) / 2f;
        float dialogY = (Gdx.graphics.getHeight() - dialogHeight) / 2f;
        return new Rectangle(dialogX, dialogY, dialogWidth, dialogHeight);
    }

    @Override
    public void dispose() {
        super.dispose();
        DisposableUtils.disposeAllDisposables(this);
    }

    @Override
    public void levelSelected(final int levelNumber) {
        // The game is asked for the level only after the hide animation ends. levelNumber is final
        // so the inner Runnable can capture it.
        levelSelectionDialog.hideAnimated(new Runnable() {

            @Override
            public void run() {
                getColorMazeGame().playLevel(levelNumber);
            }
        });
    }

    @Override
    public void render(float delta) {
        // Only the colour buffer is cleared, and the full-screen background then covers it.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        uiStage.act(delta);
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
        // The items are refreshed before the dialog animates in, so a level just completed shows
        // its new status.
        levelSelectionDialog.updateLevelSelectionItems(getColorMazeGame().getUserData()
                .getLevelsStatuses());
        levelSelectionDialog.showAnimated(null);
    }
}
