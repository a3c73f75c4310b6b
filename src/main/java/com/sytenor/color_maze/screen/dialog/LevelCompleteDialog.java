/*
 * Builds the end-of-level dialog: a header image, an awards panel with a cup image and two label
 * rows for moves made and the move limit for the cup, and a row of exit, restart and next-level
 * buttons. Drawables come from a Style read from the game-play skin, while the move-label fonts
 * are generated from the shared FreeType generator. The constructor lays everything out once with
 * a tiny font; each sizeChanged then regenerates that font from the current layout height,
 * restyles all four labels and disposes the font it replaces. Callers fill in values through
 * setMovesMade, setMovesThresholdToGetCup and setCupUnbroken, attach button behaviour through the
 * listener setters and call dispose when done.
 */
package com.sytenor.color_maze.screen.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.Scaling;
import com.sytenor.color_maze.resource.skin_element.GamePlaySkinElements;
import com.sytenor.color_maze.ui.ImageButtonProportionalWidth;
import com.sytenor.color_maze.ui.widget.DialogBox;
import com.sytenor.color_maze.util.DisposableUtils;
import com.sytenor.color_maze.util.DontDispose;

public class LevelCompleteDialog extends DialogBox implements Disposable {

    /**
     * Share of the dialog layout height given to the awards row; also the base for the move-label
     * font size.
     */
    private static final float AWARDS_HEIGHT_PERCENT = 0.3f;
    /**
     * Format for the cup threshold value, e.g. 12 becomes "max 12".
     */
    private static final String MAX_MOVES_TO_GET_CUP_PATTERN = "max %d";
    private Image cupImage;
    private I18NBundle i18NBundle;
    /**
     * The generator and the skin are shared resources, so dispose must leave them alone.
     */
    @DontDispose
    private FreeTypeFontGenerator freeTypeFontGenerator;
    /**
     * The only font this class generates; every restyle replaces it and disposes the previous one.
     */
    private BitmapFont movesCountFont;
    private Label movesMadeLabel;
    private Label minimumMovesLabel;
    private Label movesMadeValueLabel;
    private Label minimumMovesValueLabel;
    private ImageButton exitButton;
    private ImageButton restartButton;
    private ImageButton nextLevelButton;
    @DontDispose
    private Skin skin;
    private Style style;
    private Table dialogLayout;
    private ClickListener restartButtonClickListener;
    private ClickListener nextLevelButtonClickListener;
    private ClickListener exitButtonClickListener;

    public LevelCompleteDialog(Skin commonSkin, Skin skin, FreeTypeFontGenerator freeTypeFontGenerator, I18NBundle i18NBundle) {
        super(commonSkin);
        this.skin = skin;
        // Skin.get(Class) returns the Style registered under the name "default", so the skin must
        // define one.
        this.style = skin.get(Style.class);
        this.i18NBundle = i18NBundle;
        this.freeTypeFontGenerator = freeTypeFontGenerator;
        init();
    }

    private Table createAwardsLayout() {
        // Starts with the whole cup; setCupUnbroken swaps the drawable later.
        cupImage = new Image(style.getCup(), Scaling.fit);
        Table layout = new Table();
        layout.row();
        // Inner grid: each label row splits into 75% name and 25% right-aligned value.
        layout.add(movesMadeLabel).width(Value.percentWidth(0.75f, layout)).expandY().fillY();
        layout.add(movesMadeValueLabel).width(Value.percentWidth(0.25f, layout)).expandY().fillY().right();
        layout.row();
        layout.add(minimumMovesLabel).width(Value.percentWidth(0.75f, layout)).expandY().fillY();
        layout.add(minimumMovesValueLabel).width(Value.percentWidth(0.25f, layout)).expandY().fillY().right();

        Table awardsLayout = new Table();
        // Widths add up across the row: 1% pad + 17% cup + 2% pad + 75% labels + 5% pad = 100%.
        awardsLayout.add(cupImage).width(Value.percentWidth(0.17f, awardsLayout)).expand().fill().padLeft(Value.percentWidth(0.01f, awardsLayout));
        awardsLayout.add(layout).width(Value.percentWidth(0.75f, awardsLayout)).expand().fill().left().padLeft(Value.percentWidth(0.02f, awardsLayout)).padRight(Value.percentWidth(0.05f, awardsLayout));
        return awardsLayout;
    }

    private LabelStyle createMovesCountLabelStyle(int fontSize) {
        // Initialize and release font for moves count.
        FreeTypeFontParameter parameter = new FreeTypeFontParameter();
        parameter.size = fontSize;
        parameter.borderWidth = 2f;
        parameter.shadowColor = new Color(0f, 0f, 0f, 0.6f);
        parameter.shadowOffsetX = 3;
        parameter.shadowOffsetY = 3;
        parameter.borderColor = new Color(0f, 0f, 0f, 0.2f);
        // The generated font only contains glyphs for the characters in this localized string.
        parameter.characters = i18NBundle.get("font.characters");
        // The new font is generated before the old one is disposed and is assigned to the field
        // right after, so movesCountFont never keeps a disposed font.
        BitmapFont newFont = freeTypeFontGenerator.generateFont(parameter);
        LabelStyle labelStyle = new LabelStyle(newFont, Color.WHITE);
        // Null only on the first call, from init.
        if (movesCountFont != null) {
            movesCountFont.dispose();
        }
        movesCountFont = newFont;

        return labelStyle;
    }

    private void init() {
        // The 3-pixel font only serves construction; sizeChanged regenerates it at a size derived
        // from the layout height.
        LabelStyle labelStyle = createMovesCountLabelStyle(3);
        movesMadeLabel = new Label(i18NBundle.get("game.play.level.complete.dialog.moves.made"), labelStyle);
        minimumMovesLabel = new Label(i18NBundle.get("game.play.level.complete.dialog.max.moves.to.get.cup"), labelStyle);
        movesMadeValueLabel = new Label("", labelStyle);
        movesMadeValueLabel.setAlignment(Align.right);
        minimumMovesValueLabel = new Label("", labelStyle);
        minimumMovesValueLabel.setAlignment(Align.right);



        dialogLayout = new Table();
        dialogLayout.pad(0);
        // The rays drawable is the background behind every row.
        dialogLayout.setBackground(style.getRays());

        Table awardsLayout = createAwardsLayout();

        // Row heights are fractions of the layout height: 0.2 header + 0.3 awards + 0.15 spacer +
        // 0.35 buttons = 1.0; the first three rows span all three button columns.
        dialogLayout.row().height(Value.percentHeight(0.2f, dialogLayout)).colspan(3);
        Image header = new Image(style.getLevelCompleteHeader(), Scaling.fit);
        dialogLayout.add(header).expand().fill();
        dialogLayout.row().height(Value.percentHeight(AWARDS_HEIGHT_PERCENT, dialogLayout)).colspan(3);
        dialogLayout.add(awardsLayout).expand().fill();
        dialogLayout.row().height(Value.percentHeight(0.15f, dialogLayout)).colspan(3);
        dialogLayout.add();
        float buttonsHeightPercent = 0.35f;

        Value buttonValue = Value.percentHeight(buttonsHeightPercent, dialogLayout);
        dialogLayout.row().height(buttonValue);

        exitButton = new ImageButton(skin, GamePlaySkinElements.EXIT_BUTTON);
        restartButton = new ImageButton(skin, GamePlaySkinElements.RESTART_BUTTON);
        nextLevelButton = new ImageButton(skin, GamePlaySkinElements.NEXT_LEVEL_BUTTON);

        // Each button's width comes from an ImageButtonProportionalWidth built from that button
        // and the same row height value; the outer buttons get 20 pixels of padding at the edges.
        dialogLayout.add(exitButton).expand().fillY().left().padLeft(20).width(new ImageButtonProportionalWidth(exitButton, buttonValue));
        dialogLayout.add(restartButton).expand().fillY().center().width(new ImageButtonProportionalWidth(restartButton, buttonValue));
        dialogLayout.add(nextLevelButton).expand().fillY().right().padRight(20).width(new ImageButtonProportionalWidth(nextLevelButton, buttonValue));

        setActor(dialogLayout);

    }

    private void updateMovesCountStyle() {
        // The two label rows share 60% of the awards row: for a 500-pixel layout, 500 × 0.3 × 0.6
        // / 2 = 45, so the font is 45 pixels.
        LabelStyle labelStyle = createMovesCountLabelStyle(Math.round((dialogLayout.getHeight() * AWARDS_HEIGHT_PERCENT * 0.6f) / 2f));
        movesMadeLabel.setStyle(labelStyle);
        minimumMovesLabel.setStyle(labelStyle);
        movesMadeValueLabel.setStyle(labelStyle);
        minimumMovesValueLabel.setStyle(labelStyle);
    }

    @Override
    public void dispose() {
        DisposableUtils.disposeAllDisposables(this);
    }


    public void setCupUnbroken(boolean cupUnbroken) {
        cupImage.setDrawable(cupUnbroken ? style.getCup() : style.getBrokenCup());
    }

    public void setExitButtonClickListener(ClickListener exitButtonClickListener) {
        // Removing the old listener first keeps only one exit listener attached; the next-level
        // and restart setters follow the same pattern.
        if (this.exitButtonClickListener != null) {
            this.exitButton.removeListener(this.exitButtonClickListener);
        }
        this.exitButton.addListener(exitButtonClickListener);
        this.exitButtonClickListener = exitButtonClickListener;
    }

    public void setMovesMade(int movesMade) {
        movesMadeValueLabel.setText(Integer.toString(movesMade));
    }

    public void setMovesThresholdToGetCup(int movesThreshold) {
        minimumMovesValueLabel.setText(String.format(MAX_MOVES_TO_GET_CUP_PATTERN, movesThreshold));
    }

    public void setNextLevelButtonClickListener(ClickListener nextLevelButtonClickListener) {
        if (this.nextLevelButtonClickListener != null) {
            this.nextLevelButton.removeListener(this.nextLevelButtonClickListener);
        }
        this.nextLevelButton.addListener(nextLevelButtonClickListener);
        this.nextLevelButtonClickListener = nextLevelButtonClickListener;
    }

    public void setRestartButtonClickListener(ClickListener restartButtonClickListener) {
        if (this.restartButtonClickListener != null) {
            this.restartButton.removeListener(this.restartButtonClickListener);
        }
        this.restartButton.addListener(restartButtonClickListener);
        this.restartButtonClickListener = restartButtonClickListener;
    }

    @Override
    protected void sizeChanged() {
        super.sizeChanged();
        // The font size depends on the layout height, so all labels are restyled on every resize.
        updateMovesCountStyle();
    }

    /**
     * Holds the four drawables this dialog reads: the header, the background rays, and the whole
     * and broken cup.
     */
    public static class Style {
        private Drawable levelCompleteHeader;
        private Drawable rays;
        private Drawable cup;
        private Drawable brokenCup;

        public Drawable getBrokenCup() {
            return brokenCup;
        }

        public Drawable getCup() {
            return cup;
        }

        public Drawable getLevelCompleteHeader() {
            return levelCompleteHeader;
        }

        public Drawable getRays() {
            return rays;
        }

        public void setBrokenCup(Drawable brokenCupIcon) {
            this.brokenCup = brokenCupIcon;
        }

        public void setCup(Drawable cupIcon) {
            this.cup = cupIcon;
        }

        public void setLevelCompleteHeader(Drawable levelCompleteHeader) {
            this.levelCompleteHeader = levelCompleteHeader;
        }

        public void setRays(Drawable raysIcon) {
            this.rays = raysIcon;
        }

    }
}
