/*
 * Shows a grid of level buttons, five per row, under a header with a close button. Each
 * LevelSelectionItem is built from a map of level statuses keyed by 1-based level number. A level
 * is blocked unless the level before it is finished, and only unblocked items numbered up to
 * levelCount get a click listener, which reports the level number through LevelSelectionCallback.
 * updateLevelSelectionItems applies the same chaining rule to the existing items after statuses
 * change, adding listeners to items that become unblocked. The close button's behaviour is
 * attached through setCloseDialogButtonClickListener.
 */
package com.sytenor.color_maze.screen.dialog;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.sytenor.color_maze.game.user_data.LevelStatus;
import com.sytenor.color_maze.resource.skin_element.CommonSkinElements;
import com.sytenor.color_maze.ui.SoundClickListener;
import com.sytenor.color_maze.ui.widget.DialogBox;
import com.sytenor.color_maze.ui.widget.LevelSelectionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LevelSelectionDialog extends DialogBox {
    private static final int LEVEL_SELECTION_ITEM_PADDING = 5;
    /**
     * Also used as the colspan of the header and spacer rows so they stretch across the whole
     * grid.
     */
    private static final int LEVEL_SELECTION_ITEMS_PER_ROW = 5;
    private Button closeDialogButton;
    private ClickListener closeDialogButtonClickListener;
    private List<LevelSelectionItem> levelSelectionItems;
    private Skin commonSkin;
    private Skin skin;
    private LevelSelectionCallback levelSelectionCallback;
    private Sound buttonPressSound;
    private Style style;
    /**
     * Levels numbered above this count are shown but never get a click listener.
     */
    private int levelCount;

    public LevelSelectionDialog(Skin commonSkin, Skin skin, Map<Integer, LevelStatus> levelStatuses, Sound buttonPressSound, LevelSelectionCallback levelSelectionCallback, int levelCount) {
        super(commonSkin);
        this.commonSkin = commonSkin;
        this.skin = skin;
        this.levelSelectionCallback = levelSelectionCallback;
        this.buttonPressSound = buttonPressSound;
        this.style = skin.get(Style.class);
        this.levelCount = levelCount;

        init(levelStatuses);
    }

    private ClickListener createLevelSelectionClickListener(Sound clickSound, final int levelNumber) {
        // The runnable is wrapped in a SoundClickListener together with the click sound;
        // levelNumber is final so the anonymous class can capture it.
        return new SoundClickListener(clickSound, new Runnable() {
            @Override
            public void run() {
                levelSelectionCallback.levelSelected(levelNumber);
            }
        });
    }

    private List<LevelSelectionItem> createLevelSelectionItems(Table levelSelectionTable, Skin skin, Sound buttonPressSound, Map<Integer, LevelStatus> levelStatuses) {
        List<LevelSelectionItem> levelItems = new ArrayList<LevelSelectionItem>();
        boolean isNextLevelBlocked = false;
        // Builds 15 items numbered 1 to 15; a new row starts every five items, giving three rows.
        for (int i = 0; i < 15; i++) {
            if (i % LEVEL_SELECTION_ITEMS_PER_ROW == 0) {
                levelSelectionTable.row();
            }

            int levelNumber = i + 1;
            // A missing map entry counts as neither finished nor excellent.
            LevelStatus levelStatus = levelStatuses.get(levelNumber);
            boolean isFinished = false, isExcellent = false;
            if (levelStatus != null) {
                isFinished = levelStatus.isFinished();
                isExcellent = levelStatus.isExcellent();
            }
            // Level 1 always starts unblocked because the flag starts false.
            LevelSelectionItem levelSelectionItem = new LevelSelectionItem(levelNumber, isNextLevelBlocked, isFinished, isExcellent, skin);
            //If button is blocked we don't set listener. Finished and excellent status
            //is shown to user either way.
            if (!isNextLevelBlocked && levelNumber <= levelCount) {
                levelSelectionItem.addListener(createLevelSelectionClickListener(buttonPressSound, levelNumber));
            }

            // Each level depends only on the level directly before it: with levels 1 and 2
            // finished and 3 not, items 1 to 3 are open and item 4 is blocked.
            if (!isFinished) {
                //Next level stays blocked until this one is finished.
                isNextLevelBlocked = true;
            } else {
                isNextLevelBlocked = false;
            }

            levelItems.add(levelSelectionItem);
            levelSelectionTable.add(levelSelectionItem).expand().fill().pad(LEVEL_SELECTION_ITEM_PADDING);

        }

        return levelItems;
    }

    private void init(Map<Integer, LevelStatus> levelStatuses) {
        Image levelSelectionHeader = new Image(style.getLevelSelectionHeader(), Scaling.fit);
        closeDialogButton = new ImageButton(commonSkin, CommonSkinElements.DIALOG_CLOSE_BUTTON);

        Table headerTable = new Table();
        // The 10% empty cell balances the 10% close button, so the 80% header image stays centred.
        headerTable.add().expand().width(Value.percentWidth(0.1f, headerTable));
        headerTable.add(levelSelectionHeader).expand().fill().align(Align.center).width(Value.percentWidth(0.8f, headerTable));
        headerTable.add(closeDialogButton).expand().right().width(Value.percentWidth(0.1f, headerTable));

        Table levelSelectionTable = new Table();
        // The header and spacer rows take 15% and 7% of the table height; the item rows share the
        // rest.
        levelSelectionTable.row().height(Value.percentHeight(0.15f, levelSelectionTable));
        levelSelectionTable.add(headerTable).expandX().fill().colspan(LEVEL_SELECTION_ITEMS_PER_ROW).pad(5);

        levelSelectionTable.row().height(Value.percentHeight(0.07f, levelSelectionTable));
        levelSelectionTable.add().colspan(LEVEL_SELECTION_ITEMS_PER_ROW);

        levelSelectionItems = createLevelSelectionItems(levelSelectionTable, skin, buttonPressSound, levelStatuses);
        setActor(levelSelectionTable);

    }

    public void setCloseDialogButtonClickListener(ClickListener closeDialogButtonClickListener) {
        // Removing the previous listener first keeps only one close listener attached.
        if (this.closeDialogButtonClickListener != null) {
            this.closeDialogButton.removeListener(this.closeDialogButtonClickListener);
        }

        this.closeDialogButtonClickListener = closeDialogButtonClickListener;
        closeDialogButton.addListener(closeDialogButtonClickListener);
    }

    /*
     * We update info about passed stages. We need to know and to show to user which stages are passed
     * and which were not.
     */
    public void updateLevelSelectionItems(Map<Integer, LevelStatus> levelStatuses) {
        boolean isNextLevelBlocked = false;
        for (LevelSelectionItem levelSelectionItem : levelSelectionItems) {
            LevelStatus levelStatus = levelStatuses.get(levelSelectionItem.getLevelNumber());
            boolean isFinished = false, isExcellent = false;
            if (levelStatus != null) {
                isFinished = levelStatus.isFinished();
                isExcellent = levelStatus.isExcellent();
            }

            // A listener is added only when an item goes from blocked to unblocked, so items that
            // were already open do not get a second one.
            if (!isNextLevelBlocked && levelSelectionItem.isBlocked() && levelSelectionItem.getLevelNumber() <= levelCount) {
                levelSelectionItem.addListener(createLevelSelectionClickListener(buttonPressSound, levelSelectionItem.getLevelNumber()));
            }

            // The blocked flag is changed only after the listener check, because that check reads
            // the item's previous blocked state.
            levelSelectionItem.setBlocked(isNextLevelBlocked);
            levelSelectionItem.setShowCheck(isFinished);
            levelSelectionItem.setShowCup(isExcellent);

            if (!isFinished) {
                isNextLevelBlocked = true;
            } else {
                isNextLevelBlocked = false;
            }
        }
    }

    public interface LevelSelectionCallback {
        /**
         * Receives the 1-based number of the clicked level.
         */
        public void levelSelected(int levelNumber);
    }

    public static class Style {
        private Drawable levelSelectionHeader;

        public Drawable getLevelSelectionHeader() {
            return levelSelectionHeader;
        }

        public void setLevelSelectionHeader(Drawable levelSelectionHeader) {
            this.levelSelectionHeader = levelSelectionHeader;
        }
    }

}
