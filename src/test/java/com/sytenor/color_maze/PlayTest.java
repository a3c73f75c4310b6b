/*
 * Plays levels through the real screens with Player. The tests cover finishing a level and reading
 * its dialog, a long run breaking the cup without losing a saved one, and pause, continue and
 * restart during a move. They also cover the camera's pan and zoom limits, saved progress across a
 * new activity, and a run through all fifteen levels with each recorded solution. Progress is
 * written into the user data before a level is opened, since only a finished level unlocks the
 * next one in the selection.
 */
package com.sytenor.color_maze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.sytenor.color_maze.game.user_data.LevelStatus;
import com.sytenor.color_maze.screen.GamePlayScreen;
import com.sytenor.color_maze.screen.LevelSelectionScreen;
import com.sytenor.color_maze.screen.MainMenuScreen;
import com.sytenor.color_maze.screen.dialog.LevelCompleteDialog;
import com.sytenor.color_maze.ui.widget.LevelSelectionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    /** Level 2 played to the finish in 11 moves, one more than its cup allows. */
    private static final int[][] LONG_WAY_ON_LEVEL_2 = { { 3, 0 }, { 1, 0 }, { 1, 1 }, { 2, 1 }, { 2, 2 }, { 2, 1 },
            { 1, 1 }, { 1, 0 }, { 2, 0 }, { 4, 0 }, { 4, 2 } };

    private static Player startWithLevelOneFinished() {
        return startWithLevelsFinished(1);
    }

    /**
     * Marks levels 1 to lastFinished as finished but not excellent, which opens level lastFinished
     * + 1 for selection.
     */
    private static Player startWithLevelsFinished(int lastFinished) {
        Player player = Player.start();
        for (int level = 1; level <= lastFinished; level++) {
            player.device.game().getUserData().setLevelStatus(level, new LevelStatus(true, false));
        }
        return player;
    }

    private static String dialogText(Player player, String label) {
        return ((Label) Player.field(dialog(player), label)).getText().toString();
    }

    private static LevelCompleteDialog dialog(Player player) {
        return Player.field(player.screen(), "levelCompleteDialogBox");
    }

    /**
     * Fails if the dialog's cup shows neither the whole cup nor the broken cup, both compared by
     * identity. A true result means the whole cup.
     */
    private static boolean showsCup(Player player) {
        Image cup = Player.field(dialog(player), "cupImage");
        LevelCompleteDialog.Style style = Player.field(dialog(player), "style");
        assertTrue(cup.getDrawable() == style.getCup() || cup.getDrawable() == style.getBrokenCup());
        return cup.getDrawable() == style.getCup();
    }

    /**
     * Relies on the items being found in level order, with the item for level n at index n - 1.
     */
    private static LevelSelectionItem item(Player player, int levelNumber) {
        return player.actors(LevelSelectionItem.class).get(levelNumber - 1);
    }

    /**
     * Returns a new vector, so a position read before a gesture can be compared with one read
     * after it.
     */
    private static Vector3 camera(Player player) {
        return new Vector3((Vector3) Player.field(player.scene(), "cameraPositionWithoutIncline"));
    }

    @Test
    public void finishingALevelShowsMovesAndCupSavesItsStatusAndExitGoesToTheMainMenu() {
        Player player = startWithLevelOneFinished().openLevel(2);

        player.moveAlong(Levels.SOLUTIONS[2]);
        player.device.run(1);

        // Level 2's solution has 8 moves, which LevelsTest ties to its minimum. Levels up to 5
        // allow 2 more moves, so the dialog shows max 10.
        assertEquals("8", dialogText(player, "movesMadeValueLabel"));
        assertEquals("max 10", dialogText(player, "minimumMovesValueLabel"));
        assertTrue(showsCup(player));
        Table layout = Player.field(dialog(player), "dialogLayout");
        // The dialog's first part spans the layout's width, and every part lies within the layout,
        // each to within one unit.
        assertEquals(layout.getWidth(), layout.getChildren().first().getWidth(), 1);
        for (Actor part : layout.getChildren()) {
            assertTrue(part.getX() >= 0 && part.getX() + part.getWidth() <= layout.getWidth() + 1);
        }
        LevelStatus status = player.device.game().getUserData().getLevelsStatuses().get(2);
        assertTrue(status.isFinished() && status.isExcellent());

        player.press("exit-up");
        assertTrue(player.screen() instanceof MainMenuScreen);
        player.press("play-up");
        // Finishing level 2 opened level 3, and level 2's saved excellent status shows its cup.
        assertFalse(item(player, 3).isBlocked());
        assertTrue(((Image) Player.field(item(player, 2), "cupImage")).isVisible());
    }

    @Test
    public void tooManyMovesBreakTheCupButKeepAnEarnedOneAndRestartPlaysTheLevelAfresh() {
        Player player = startWithLevelOneFinished();
        // Level 2 already has an excellent status, which the 11-move run below must not take away.
        player.device.game().getUserData().setLevelStatus(2, new LevelStatus(true, true));
        player.openLevel(2);
        String firstColour = player.context().getPencil().getColor();

        player.moveAlong(LONG_WAY_ON_LEVEL_2);
        player.device.run(1);

        assertEquals("11", dialogText(player, "movesMadeValueLabel"));
        assertFalse(showsCup(player));
        assertTrue(player.device.game().getUserData().getLevelsStatuses().get(2).isExcellent());

        player.press("restart-up");
        assertTrue(player.screen() instanceof GamePlayScreen);
        // Restart puts the pencil back on the start cell with its first colour and sets the move
        // count back to 0.
        assertSame(player.context().getLevel().getMaze().getStartSegment(), player.context().getCurrentMazeSegment());
        assertEquals(firstColour, player.context().getPencil().getColor());
        assertEquals(0, (int) Player.field(player.context(), "movesMade"));
    }

    @Test
    public void pauseHoldsAMoveContinueResumesItRestartAndExitLeave() {
        Player player = startWithLevelOneFinished().openLevel(2);

        // Tapping the first cell of the solution starts a move, which is then paused while still
        // in progress.
        player.tapCell(Levels.SOLUTIONS[2][0][0], Levels.SOLUTIONS[2][0][1]);
        assertTrue(player.moving());
        player.press("pause-up");
        assertTrue(Player.shown(player.button("continue-up")));
        // Half a second of run time while paused leaves the pencil where it was.
        Vector3 held = player.context().getPencil().getPosition();
        player.device.run(0.5f);
        assertEquals(held, player.context().getPencil().getPosition());

        player.press("continue-up");
        // Three seconds are enough for the resumed move to end on the tapped cell.
        player.device.run(3);
        assertFalse(player.moving());
        assertSame(player.cell(Levels.SOLUTIONS[2][0][0], Levels.SOLUTIONS[2][0][1]),
                player.context().getCurrentMazeSegment());

        // Restart and exit are reached through the pause dialog, so each is preceded by a pause.
        player.press("pause-up");
        player.press("restart-up");
        assertSame(player.context().getLevel().getMaze().getStartSegment(), player.context().getCurrentMazeSegment());

        player.press("pause-up");
        player.press("exit-up");
        assertTrue(player.screen() instanceof MainMenuScreen);
    }

    @Test
    public void dragPansAndPinchZoomsTheCameraWithinItsLimits() {
        Player player = startWithLevelsFinished(14).openLevel(15);
        Vector3 fitted = camera(player);

        // Dragging 100 pixels left moves the camera about 0.1 along x, and dragging 100 pixels up
        // lowers its y by about 0.1.
        player.device.drag(400, 240, 300, 240, 10);
        assertEquals(fitted.x + 0.1f, camera(player).x, 0.02f);
        player.device.drag(400, 240, 400, 140, 10);
        assertEquals(fitted.y - 0.1f, camera(player).y, 0.02f);
        // Two 650-pixel drags carry x past its limit, where it is held at the scene's
        // maxCameraXCoordinate.
        player.device.drag(700, 240, 50, 240, 20);
        player.device.drag(700, 240, 50, 240, 20);
        assertEquals((float) Player.field(player.scene(), "maxCameraXCoordinate"), camera(player).x, 0.0001f);

        // The first pinch lowers z by about 0.2 and the wider second one stops it at exactly 1.
        // The two reverse pinches then stop it 0.1 above the height it had after the level was
        // fitted.
        player.device.pinch(400, 240, 100, 300, 10);
        assertEquals(fitted.z - 0.2f, camera(player).z, 0.03f);
        player.device.pinch(400, 240, 50, 700, 10);
        assertEquals(1f, camera(player).z, 0.0001f);
        player.device.pinch(400, 240, 700, 50, 10);
        player.device.pinch(400, 240, 650, 50, 10);
        assertEquals(fitted.z + 0.1f, camera(player).z, 0.0001f);
    }

    @Test
    public void progressSurvivesARestartOfTheActivity() {
        // Setting a status writes the progress at once as JSON into the app's shared preferences,
        // so it can be read there before any restart.
        Player first = Player.start();
        first.device.game().getUserData().setLevelStatus(1, new LevelStatus(true, true));
        assertTrue(RuntimeEnvironment.getApplication()
                .getSharedPreferences("PENCIL_STORY_PREFERENCES", Context.MODE_PRIVATE)
                .getString("GAME_PROGRESS_JSON", "").contains("excellent"));

        // A second start brings up a new activity, which must read the saved progress back.
        Player second = Player.start();
        assertNotEquals(first.device.activity(), second.device.activity());
        second.press("play-up");

        assertTrue(second.screen() instanceof LevelSelectionScreen);
        assertTrue(((Image) Player.field(item(second, 1), "checkImage")).isVisible());
        assertTrue(((Image) Player.field(item(second, 1), "cupImage")).isVisible());
        assertFalse(item(second, 2).isBlocked());
    }

    @Test
    public void everyLevelCanBePlayedToItsFinishAndNextLevelLeadsThroughAllFifteen() {
        // Level 1 opens with its tutorial, which is played out and dismissed with ok before the
        // loop starts.
        Player player = Player.start().openLevel(1);
        TutorialTest.playTutorial(player);
        player.press("ok-up");

        for (int level = 1; level <= 15; level++) {
            // The screen's level number shows that next-level led to the right level.
            assertEquals(level, (int) Player.field(player.screen(), "levelNumber"));
            player.moveAlong(Levels.SOLUTIONS[level]);
            player.device.run(1);
            int minimum = player.context().getLevel().getMinimumMoves();
            assertEquals("level " + level, Integer.toString(Levels.SOLUTIONS[level].length),
                    dialogText(player, "movesMadeValueLabel"));
            // Levels 1 to 5 allow 2 moves over the minimum, 6 to 10 allow 1, and 11 to 15 allow
            // none; for level 2, a minimum of 8 gives max 10.
            int bonus = level <= 5 ? 2 : level <= 10 ? 1 : 0;
            assertEquals("level " + level, "max " + (minimum + bonus), dialogText(player, "minimumMovesValueLabel"));
            assertTrue("level " + level, showsCup(player));
            // After level 15, next-level leads back to level selection, where every level is saved
            // as excellent.
            player.press("next-level-up");
        }

        assertTrue(player.screen() instanceof LevelSelectionScreen);
        for (int level = 1; level <= 15; level++) {
            assertTrue(player.device.game().getUserData().getLevelsStatuses().get(level).isExcellent());
        }
    }
}
