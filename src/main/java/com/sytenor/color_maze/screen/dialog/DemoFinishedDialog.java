/*
 * Shows a demo-complete message with one OK button beneath it, inside a DialogBox. The constructor
 * builds a font scaled to the screen height, a wrapping label and a three-row table: message,
 * spacer, then button. Each sizeChanged fits the label to the dialog width, then recomputes the
 * dialog height and the button size from the label's wrapped height. Callers attach the button's
 * behaviour through setOkButtonClickListener and must call dispose to release the generated font.
 */
package com.sytenor.color_maze.screen.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.I18NBundle;
import com.sytenor.color_maze.resource.skin_element.CommonSkinElements;
import com.sytenor.color_maze.ui.ImageButtonProportionalWidth;
import com.sytenor.color_maze.ui.widget.DialogBox;

public class DemoFinishedDialog extends DialogBox implements Disposable {

    private ClickListener okButtonClickListener;
    private Table dialogLayout = new Table();
    private Label messageLabel;
    private ImageButton okButton;
    private Cell<ImageButton> buttonCell;
    private BitmapFont dialogBoxFont;

    public DemoFinishedDialog(Skin commonSkin, I18NBundle i18NBundle, FreeTypeFontGenerator freeTypeFontGenerator) {
        super(commonSkin);
        //Dialog box font
        FreeTypeFontParameter parameter = new FreeTypeFontParameter();
        // Font size is one fifteenth of the screen height in pixels, e.g. 720 / 15 = 48.
        parameter.size = Gdx.graphics.getHeight() / 15;
        parameter.borderColor = new Color(0f, 0f, 0f, 0.3f);
        parameter.borderWidth = 2f;
        dialogBoxFont = freeTypeFontGenerator.generateFont(parameter);
        LabelStyle labelStyle = new LabelStyle(dialogBoxFont, Color.WHITE);

        messageLabel = new Label(i18NBundle.get("game.play.demo.complete"), labelStyle);
        messageLabel.setWrap(true);

        dialogLayout.row();
        dialogLayout.add(messageLabel).expand().fill();

        // Fixed spacer row of 10% of the table height between the message and the button.
        dialogLayout.row().height(Value.percentHeight(0.1f, dialogLayout));
        dialogLayout.add().expandY().fillY();

        dialogLayout.row();
        okButton = new ImageButton(commonSkin, CommonSkinElements.OK_BUTTON);
        buttonCell = dialogLayout.add(okButton).expandY().fillY();

        setActor(dialogLayout);
    }

    public void setOkButtonClickListener(ClickListener okButtonClickListener) {
        // Removing the previous listener first means repeated calls leave only one OK listener
        // attached.
        if (this.okButtonClickListener != null) {
            okButton.removeListener(this.okButtonClickListener);
        }

        this.okButtonClickListener = okButtonClickListener;
        okButton.addListener(okButtonClickListener);
    }

    @Override
    protected void sizeChanged() {
        super.sizeChanged();
        // Subtracts the border on both sides so the wrapped text stays inside the frame; the
        // preferred height read next depends on this width.
        messageLabel.setWidth(getWidth() - getStyle().getBorderWidth() * 2);
        messageLabel.setHeight(messageLabel.getPrefHeight());
        // The dialog is the wrapped label's height plus 30% of the screen height, e.g. 100 + 0.3 ×
        // 720 = 316.
        float dialogHeight = messageLabel.getHeight() + Gdx.graphics.getHeight() * 0.3f;
        // The button row gets what is left after the label's share and the 10% spacer: with the
        // numbers above, 0.9 − 100/316 ≈ 0.58 of the layout height.
        Value buttonValue = Value.percentHeight(0.9f - messageLabel.getHeight() / dialogHeight, dialogLayout);
        buttonCell.height(buttonValue).width(new ImageButtonProportionalWidth(okButton, buttonValue));
        // setHeight re-enters sizeChanged only when the height changes; for the same width the
        // second pass computes the same height, so it stops there.
        setHeight(dialogHeight);
    }

    @Override
    public void dispose() {
        dialogBoxFont.dispose();
    }
}
