/*
 * Builds the pause dialog: a header image above a row of exit, restart and continue buttons,
 * inside a DialogBox. The header drawable comes from a Style registered in the game-play skin, and
 * the buttons use that skin's button styles. All layout is fixed once in init, with row heights
 * given as fractions of the table height. Callers attach behaviour to each button through the
 * three listener setters, and each setter replaces the listener it attached before.
 */
package com.sytenor.color_maze.screen.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Scaling;
import com.sytenor.color_maze.resource.skin_element.GamePlaySkinElements;
import com.sytenor.color_maze.ui.ImageButtonProportionalWidth;
import com.sytenor.color_maze.ui.widget.DialogBox;

public class PauseDialog extends DialogBox {

    private ImageButton exitButton;
    private ImageButton restartButton;
    private ImageButton continueButton;
    private ClickListener continueButtonClickListener;
    private ClickListener exitButtonClickListener;
    private ClickListener restartButtonClickListener;
    private Skin skin;
    /**
     * Read once from the skin in the constructor; only the header drawable is used.
     */
    private Style style;

    public PauseDialog(Skin commonSkin, Skin skin) {
        super(commonSkin);
        this.skin = skin;
        // Skin.get(Class) looks up the Style under the name "default", so it must exist before
        // construction.
        this.style = skin.get(Style.class);

        init();
    }

    private void init() {
        Table dialogLayout = new Table();

        // Row heights add up to the whole table: 0.02 + 0.3 + 0.2 + 0.47 + 0.01 = 1.0.
        dialogLayout.row().height(Value.percentHeight(0.02f, dialogLayout)).colspan(3);
        dialogLayout.add().expand().fill();

        dialogLayout.row().height(Value.percentHeight(0.3f, dialogLayout)).colspan(3);
        Image pauseHeader = new Image(style.getPauseHeader(), Scaling.fit);
        dialogLayout.add(pauseHeader).expand().fill();

        dialogLayout.row().height(Value.percentHeight(0.2f, dialogLayout)).colspan(3);
        dialogLayout.add().expand().fill();

        // The row height and all three width values share this one value, so the button widths
        // follow the row height.
        Value buttonValue = Value.percentHeight(0.47f, dialogLayout);
        dialogLayout.row().height(buttonValue);

        exitButton = new ImageButton(skin, GamePlaySkinElements.EXIT_BUTTON);
        restartButton = new ImageButton(skin, GamePlaySkinElements.RESTART_BUTTON);
        continueButton = new ImageButton(skin, GamePlaySkinElements.CONTINUE_BUTTON);

        // Exit aligns left, restart centre and continue right, with 20 pixels of padding at the
        // outer edges; each cell expands to share the row width.
        dialogLayout.add(exitButton).expand().fillY().left().padLeft(20).width(new ImageButtonProportionalWidth(exitButton, buttonValue));
        dialogLayout.add(restartButton).expand().fillY().center().width(new ImageButtonProportionalWidth(restartButton, buttonValue));
        dialogLayout.add(continueButton).expand().fillY().right().padRight(20).width(new ImageButtonProportionalWidth(continueButton, buttonValue));

        dialogLayout.row().height(Value.percentHeight(0.01f, dialogLayout)).colspan(3);
        dialogLayout.add().expand().fill();

        setActor(dialogLayout);
    }

    public void setContinueButtonClickListener(ClickListener continueButtonClickListener) {
        // Only the listener set here before is removed, so listeners added to the button in other
        // ways stay attached.
        if (this.continueButtonClickListener != null) {
            this.continueButton.removeListener(this.continueButtonClickListener);
        }
        this.continueButton.addListener(continueButtonClickListener);
        this.continueButtonClickListener = continueButtonClickListener;
    }

    public void setExitButtonClickListener(ClickListener exitButtonClickListener) {
        if (this.exitButtonClickListener != null) {
            this.exitButton.removeListener(this.exitButtonClickListener);
        }
        this.exitButton.addListener(exitButtonClickListener);
        this.exitButtonClickListener = exitButtonClickListener;
    }

    public void setRestartButtonClickListener(ClickListener restartButtonClickListener) {
        if (this.restartButtonClickListener != null) {
            this.restartButton.removeListener(this.restartButtonClickListener);
        }
        this.restartButton.addListener(restartButtonClickListener);
        this.restartButtonClickListener = restartButtonClickListener;
    }

    public static class Style {
        /**
         * Set through setPauseHeader, or directly from within this package.
         */
        Drawable pauseHeader;

        public Drawable getPauseHeader() {
            return pauseHeader;
        }

        public void setPauseHeader(Drawable pauseHeader) {
            this.pauseHeader = pauseHeader;
        }
    }

}
