/*
 * Plays level one on a freshly launched game to check the tutorial. The demo player's arrow and
 * tip point at each cell of TUTORIAL in turn, and taps on other cells leave the pencil where it
 * is. After the last cell, OK replays the level without the demo: refused moves show a tip and the
 * level's solution finishes it. Each test starts its own game with Player.start().openLevel(1),
 * and the helpers read private fields by name through Player.field, so renaming those fields
 * breaks these tests.
 */
package com.sytenor.color_maze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytenor.color_maze.demo.player.DemoPlayer;
import com.sytenor.color_maze.game.user_data.LevelStatus;
import com.sytenor.color_maze.math.Square;
import com.sytenor.color_maze.maze.segment.Colorable;
import com.sytenor.color_maze.scene.entity.impl.TipArrow;
import com.sytenor.color_maze.screen.GamePlayScreen;
import com.sytenor.color_maze.ui.widget.Tip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    /** The cells the tutorial points at, as GamePlaySceneImpl.buildDemoPlayer names them. */
    static final int[][] TUTORIAL = { { 6, 2 }, { 6, 1 }, { 6, 2 }, { 8, 2 }, { 8, 5 }, { 4, 5 }, { 4, 2 }, { 2, 2 },
            { 4, 2 }, { 4, 5 }, { 1, 5 } };

    static void playTutorial(Player player) {
        player.moveAlong(TUTORIAL);
        player.device.run(1);
    }

    /**
     * Gives null once the scene's demoPlayer field has been cleared, which the third test expects
     * after OK is pressed.
     */
    static DemoPlayer demo(Player player) {
        return Player.field(player.scene(), "demoPlayer");
    }

    static String tipText(Tip tip) {
        return ((Label) Player.field(tip, "tipTextLabel")).getText().toString();
    }

    /**
     * The cast throws ClassCastException for a cell that is not Colorable.
     */
    static String colour(Player player, int x, int y) {
        return ((Colorable) player.cell(x, y)).getColorId();
    }


    @Test
    public void levelOneOpensThePlayScreenWithTheFirstTip() {
        Player player = Player.start().openLevel(1);

        assertTrue(player.screen() instanceof GamePlayScreen);
        assertSame(player.context().getLevel().getMaze().getStartSegment(), player.context().getCurrentMazeSegment());
        // The first cell pointed at is (6, 2), TUTORIAL's first entry.
        assertSame(player.cell(6, 2), demo(player).getMazeSegmentToPoint());
        Square<Float> pointed = player.context().getBoard().getPaperCellWorldSquare(6, 2);
        Vector3 arrow = ((TipArrow) Player.field(demo(player), "tipArrow")).getPosition();
        // The arrow sits at the centre of the pointed cell: x is the left edge plus half the size,
        // and y is the top minus half the size, since the top is the larger y.
        assertEquals(pointed.getLeft() + pointed.getSize() / 2, arrow.x, 0.0001f);
        assertEquals(pointed.getTop() - pointed.getSize() / 2, arrow.y, 0.0001f);
        Tip tip = Player.field(demo(player), "tip");
        assertTrue(tip.isVisible());
        assertTrue(tipText(tip).startsWith("Tap the cell the arrow points at"));
    }

    @Test
    public void tutorialTapsMoveAndPaintAndOtherCellsAreIgnored() {
        Player player = Player.start().openLevel(1);

        // (6, 3) is not the cell pointed at, so the tap must not move the pencil off the start
        // segment.
        player.moveTo(6, 3);
        assertSame(player.context().getLevel().getMaze().getStartSegment(), player.context().getCurrentMazeSegment());

        player.moveTo(6, 2);
        assertSame(player.cell(6, 2), player.context().getCurrentMazeSegment());
        assertEquals("blue", colour(player, 6, 3));
        assertEquals("blue", colour(player, 6, 2));
        // After an accepted tap the pointer advances to the next entry of TUTORIAL, here (6, 1).
        assertSame(player.cell(6, 1), demo(player).getMazeSegmentToPoint());

        player.moveTo(6, 1);
        // Entering (6, 1) changes the pencil's colour, so the next cell entered is painted red.
        assertEquals("red", player.context().getPencil().getColor());

        player.moveTo(6, 2);
        assertEquals("red", colour(player, 6, 2));
        // Re-entering (6, 2) repaints it, and the pointer moves past TUTORIAL's third entry to (8,
        // 2).
        assertSame(player.cell(8, 2), demo(player).getMazeSegmentToPoint());
    }

    @Test
    public void finishingTheTutorialShowsItsDialogAndOkPlaysLevelOneAsAStandardLevel() {
        Player player = Player.start().openLevel(1);
        // Taps every entry except the last, (1, 5), so the sound count can be taken just before
        // the finishing move.
        for (int step = 0; step < TUTORIAL.length - 1; step++) {
            player.moveTo(TUTORIAL[step][0], TUTORIAL[step][1]);
        }
        int sounds = player.soundsPlayed();
        player.moveTo(1, 5);
        // One and a half seconds of frames let the dialog appear; the finishing move plays exactly
        // one sound.
        player.device.run(1.5f);

        assertTrue(Player.shown(player.button("ok-up")));
        assertEquals(sounds + 1, player.soundsPlayed());
        // Finishing the tutorial records no level status; only the standard play below does.
        assertTrue(player.device.game().getUserData().getLevelsStatuses().isEmpty());

        player.press("ok-up");
        // OK drops the demo player and restarts level one from its start segment.
        assertNull(demo(player));
        assertSame(player.context().getLevel().getMaze().getStartSegment(), player.context().getCurrentMazeSegment());

        Tip redTip = Player.field(player.scene(), "pathNotFoundTip");
        sounds = player.soundsPlayed();
        // A refused tap shows pathNotFoundTip with a reason and plays one sound.
        player.moveTo(8, 2);
        assertTrue(redTip.isVisible());
        assertEquals("The pencil moves in straight lines only: no turns on the way.", tipText(redTip));
        assertEquals(sounds + 1, player.soundsPlayed());

        player.moveTo(6, 2);
        // The refused move to (6, 4) changes the tip's text and leaves the pencil on (6, 2).
        player.moveTo(6, 4);
        assertEquals("The pencil can't enter a cell of its own colour.", tipText(redTip));
        assertSame(player.cell(6, 2), player.context().getCurrentMazeSegment());

        player.moveAlong(Levels.SOLUTIONS[1]);
        player.device.run(1);

        assertTrue(Player.shown(player.button("next-level-up")));
        assertEquals("11", ((Label) Player.field(Player.field(player.screen(), "levelCompleteDialogBox"),
                "movesMadeValueLabel")).getText().toString());
        LevelStatus status = player.device.game().getUserData().getLevelsStatuses().get(1);
        assertTrue(status.isFinished());
        assertTrue(status.isExcellent());
    }
}
