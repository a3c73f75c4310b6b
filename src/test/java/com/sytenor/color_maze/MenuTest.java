/*
 * Starts the game on a fresh device and drives the main menu and level selection as a player
 * would. The tests check which screen shows, which buttons and images are visible and which levels
 * are blocked. They also check how progress set in the user data changes the selection, and that
 * exit and close leave as expected.
 */
package com.sytenor.color_maze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.sytenor.color_maze.game.user_data.LevelStatus;
import com.sytenor.color_maze.screen.LevelSelectionScreen;
import com.sytenor.color_maze.screen.MainMenuScreen;
import com.sytenor.color_maze.ui.widget.LevelSelectionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Looks an item up by its level number rather than its place in the stage, and a missing item
     * fails the test with that number.
     */
    private static LevelSelectionItem item(Player player, int levelNumber) {
        for (LevelSelectionItem item : player.actors(LevelSelectionItem.class)) {
            if (item.getLevelNumber() == levelNumber) {
                return item;
            }
        }
        throw new AssertionError("No item for level " + levelNumber);
    }

    /**
     * Reads the private Image field named by mark and checks only that image's own visibility, not
     * its parents'.
     */
    private static boolean shows(LevelSelectionItem item, String mark) {
        return ((Image) Player.field(item, mark)).isVisible();
    }

    @Test
    public void startShowsMainMenuWithTitlePlayAndExit() {
        Player player = Player.start();

        assertTrue(player.screen() instanceof MainMenuScreen);
        assertTrue(player.button("play-up").isVisible());
        assertTrue(player.button("exit-up").isVisible());
        // The background and the title; the buttons' images sit inside the buttons.
        assertEquals(2, player.actors(Image.class).stream()
                .filter(image -> !(image.getParent() instanceof ImageButton)).count());
    }

    @Test
    public void playOpensLevelSelectionWithOnlyLevelOneOpen() {
        Player player = Player.start();
        // Counted before the tap so that only sounds played by the press are measured;
        // soundsPlayed already leaves looping sounds out.
        int sounds = player.soundsPlayed();

        player.press("play-up");

        assertTrue(player.screen() instanceof LevelSelectionScreen);
        assertEquals(sounds + 1, player.soundsPlayed());
        List<LevelSelectionItem> items = player.actors(LevelSelectionItem.class);
        // On fresh progress the selection lists 15 levels and only level 1 is open, with neither
        // its check nor its cup shown.
        assertEquals(15, items.size());
        assertFalse(item(player, 1).isBlocked());
        for (int level = 2; level <= 15; level++) {
            assertTrue("level " + level, item(player, level).isBlocked());
        }
        assertFalse(shows(item(player, 1), "checkImage"));
        assertFalse(shows(item(player, 1), "cupImage"));
    }

    @Test
    public void savedProgressOpensTheNextLevelAndShowsCheckAndCup() {
        Player player = Player.start();
        // Set before play is pressed, so the selection screen sees level 1 as finished and
        // excellent when it is built.
        player.device.game().getUserData().setLevelStatus(1, new LevelStatus(true, true));

        player.press("play-up");

        assertFalse(item(player, 2).isBlocked());
        assertTrue(item(player, 3).isBlocked());
        assertTrue(shows(item(player, 1), "checkImage"));
        assertTrue(shows(item(player, 1), "cupImage"));
        assertFalse(shows(item(player, 2), "checkImage"));
    }

    @Test
    public void exitEndsTheGame() {
        Player player = Player.start();

        // A plain tap rather than press, since nothing needs to run once the activity starts
        // finishing.
        player.tap(player.button("exit-up"));

        assertTrue(player.device.activity().isFinishing());
    }

    @Test
    public void closeReturnsToMainMenuAndBlockedLevelsIgnoreTaps() {
        Player player = Player.start();
        player.press("play-up");

        // Level 2 is blocked, so after a tap and a second of run time the selection still shows
        // and no level has been loaded.
        player.tap(item(player, 2));
        player.device.run(1);
        assertTrue(player.screen() instanceof LevelSelectionScreen);
        assertNull(Player.field(player.device.game(), "gameLevel"));

        // Close does not switch screens at once; the main menu shows only after another 1.5
        // seconds of run time.
        player.tap(player.button("close-up"));
        assertTrue(player.screen() instanceof LevelSelectionScreen);
        player.device.run(1.5f);
        assertTrue(player.screen() instanceof MainMenuScreen);
    }
}
