/*
 * Builds small mazes by hand and checks the rules underneath play: which straight paths
 * PathResolverImpl allows, and why it refuses the others. It also checks what DefaultLevelBuilder
 * and DefaultMazeBuilder reject, how TurnActionsPlayerImpl spreads one frame's time over a move's
 * actions, and how PixmapUtils turns an image. It runs as a plain JUnit test, so the one test that
 * needs libGDX natives loads them itself.
 */
package com.sytenor.color_maze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.sytenor.color_maze.level.builder.impl.DefaultLevelBuilder;
import com.sytenor.color_maze.maze.Maze;
import com.sytenor.color_maze.maze.MazePoint;
import com.sytenor.color_maze.maze.WorldSideEnum;
import com.sytenor.color_maze.maze.builder.impl.DefaultMazeBuilder;
import com.sytenor.color_maze.maze.feature.impl.ColorChangeFeature;
import com.sytenor.color_maze.maze.passing.PathData;
import com.sytenor.color_maze.maze.passing.PathNotExistenceReason;
import com.sytenor.color_maze.maze.passing.impl.PathResolverImpl;
import com.sytenor.color_maze.maze.segment.MazeSegment;
import com.sytenor.color_maze.maze.segment.SegmentGeometryEnum;
import com.sytenor.color_maze.maze.segment.impl.ColorableWayMazeSegment;
import com.sytenor.color_maze.maze.segment.impl.FeaturedWayMazeSegment;
import com.sytenor.color_maze.maze.segment.impl.FinishMazeSegmentImpl;
import com.sytenor.color_maze.maze.segment.impl.StartMazeSegmentImpl;
import com.sytenor.color_maze.scene.turn_action.TurnAction;
import com.sytenor.color_maze.scene.turn_action.play.impl.ActionSequenceImpl;
import com.sytenor.color_maze.scene.turn_action.play.impl.TurnActionsPlayerImpl;
import com.sytenor.color_maze.util.PixmapUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rules the play jobs rest on: straight paths, colours, what a level must define, how a move's
 * actions share a frame's time and how a cell's image is turned.
 */
public class RulesTest {
    private static final WorldSideEnum EAST = WorldSideEnum.EAST;
    private static final WorldSideEnum NORTH = WorldSideEnum.NORTH;

    /**
     * A null colour makes an uncoloured way.
     */
    private static MazeSegment way(int x, int y, SegmentGeometryEnum geometry, WorldSideEnum orientation, String colour) {
        return new ColorableWayMazeSegment(orientation, new MazePoint(x, y), geometry, colour, colour == null ? 0 : 1, null);
    }

    /**
     * A straight, east-facing way whose ColorChangeFeature gives the pencil newColour for the
     * cells after it.
     */
    private static MazeSegment change(int x, int y, String newColour) {
        return new FeaturedWayMazeSegment(new ColorChangeFeature(newColour, null), EAST, new MazePoint(x, y),
                SegmentGeometryEnum.STRAIGHT, null);
    }

    /**
     * An 8 by 4 maze, large enough for row(); as a later test shows, build fails without both a
     * start and a finish.
     */
    private static Maze maze(MazeSegment... segments) {
        DefaultMazeBuilder builder = new DefaultMazeBuilder();
        builder.newMaze().setWidth(8).setHeight(4);
        for (MazeSegment segment : segments) {
            builder.addMazeSegment(segment);
        }
        return builder.build();
    }

    /**
     * Row 0: start (0,0) facing east, ways (1,0) to (3,0), a red colour change at (4,0), a blue way
     * at (5,0) and the finish (6,0). Column 2 goes down from (2,0), a cross, through (2,1) to a gap
     * at (2,3); (1,1) is a way beside it with no link, and (1,3) lies past a gap below it.
     */
    private static Maze row() {
        return maze(new StartMazeSegmentImpl(EAST, new MazePoint(0, 0), null),
                way(1, 0, SegmentGeometryEnum.STRAIGHT, EAST, null),
                way(2, 0, SegmentGeometryEnum.CROSS, EAST, null),
                way(3, 0, SegmentGeometryEnum.STRAIGHT, EAST, "blue"),
                change(4, 0, "red"),
                way(5, 0, SegmentGeometryEnum.STRAIGHT, EAST, "blue"),
                new FinishMazeSegmentImpl(WorldSideEnum.WEST, new MazePoint(6, 0), null),
                way(2, 1, SegmentGeometryEnum.STRAIGHT, NORTH, null),
                way(2, 2, SegmentGeometryEnum.STRAIGHT, NORTH, null),
                way(1, 1, SegmentGeometryEnum.STRAIGHT, NORTH, null),
                way(1, 3, SegmentGeometryEnum.STRAIGHT, NORTH, null));
    }

    @Test
    public void aStraightPathPassesEveryCellUpToTheTargetAndAColourChangeCountsForTheCellsAfterIt() {
        Maze maze = row();
        // The start cell is not in the sequence, but every cell after it up to and including the
        // finish is, the cross at (2,0) among them.
        PathData path = new PathResolverImpl(maze).getPath("green", maze.getStartSegment(), maze.getFinishSegment());

        assertTrue(path.isPathExists());
        assertEquals(Arrays.asList(maze.getMazeSegmentAt(1, 0), maze.getMazeSegmentAt(2, 0), maze.getMazeSegmentAt(3, 0),
                maze.getMazeSegmentAt(4, 0), maze.getMazeSegmentAt(5, 0), maze.getFinishSegment()),
                path.getMazeSegmentSequence());
        // The movement start is the side opposite the direction of travel: moving east gives WEST,
        // and moving from (2,2) up to (2,0) gives SOUTH.
        assertEquals(WorldSideEnum.WEST, path.getMovementStart());

        PathData back = new PathResolverImpl(maze).getPath("green", maze.getMazeSegmentAt(2, 2), maze.getMazeSegmentAt(2, 0));
        assertEquals(WorldSideEnum.SOUTH, back.getMovementStart());
    }

    @Test
    public void pathsThatNeedATurnOrCrossAGapOrAWallOrStayPutAreRefused() {
        Maze maze = row();
        PathResolverImpl resolver = new PathResolverImpl(maze);

        // (2,1) is off the start's row, and (1,1), though right below (1,0), is not linked to it,
        // so both moves need a turn.
        assertEquals(PathNotExistenceReason.TURN_NEEDED,
                resolver.getPath("green", maze.getStartSegment(), maze.getMazeSegmentAt(2, 1)).getPathNotExistenceReason());
        assertEquals(PathNotExistenceReason.TURN_NEEDED,
                resolver.getPath("green", maze.getMazeSegmentAt(1, 0), maze.getMazeSegmentAt(1, 1)).getPathNotExistenceReason());
        // (1,2) is empty, so the straight line from (1,1) to (1,3) breaks there.
        assertEquals(PathNotExistenceReason.NO_SEGMENT_AT_POINT,
                resolver.getPath("green", maze.getMazeSegmentAt(1, 1), maze.getMazeSegmentAt(1, 3)).getPathNotExistenceReason());
        // A path to the cell the pencil is already on is refused.
        assertEquals(PathNotExistenceReason.SAME_CELL,
                resolver.getPath("green", maze.getStartSegment(), maze.getStartSegment()).getPathNotExistenceReason());
    }

    @Test
    public void thePencilCantEnterACellOfItsOwnColourBeforeOrAfterAColourChange() {
        Maze maze = row();
        PathResolverImpl resolver = new PathResolverImpl(maze);

        // A blue pencil would enter the blue way at (3,0) before reaching the colour change.
        PathData blue = resolver.getPath("blue", maze.getStartSegment(), maze.getFinishSegment());
        assertEquals(PathNotExistenceReason.SAME_COLOR, blue.getPathNotExistenceReason());

        ((ColorableWayMazeSegment) maze.getMazeSegmentAt(5, 0)).setColorId("red");
        PathData red = resolver.getPath("green", maze.getStartSegment(), maze.getFinishSegment());
        assertEquals(PathNotExistenceReason.SAME_COLOR_AFTER_COLOR_CHANGE, red.getPathNotExistenceReason());
        assertTrue(resolver.getPath("green", maze.getStartSegment(), maze.getMazeSegmentAt(4, 0)).isPathExists());
    }

    @Test
    public void aLevelMustDefineEveryColourItUsesAndThePencilsColour() {
        // Only blue is defined, but the colour change in row() uses red, so build names red as
        // undefined.
        Map<String, Color> colours = new HashMap<>();
        colours.put("blue", Color.BLUE);

        IllegalStateException undefined = assertThrows(IllegalStateException.class,
                () -> new DefaultLevelBuilder().newLevel().setColorMap(colours).setMaze(row()).setPencilInitialColorId("blue")
                        .setMinimumMoves(1).build());
        assertEquals("Color red is undefined", undefined.getMessage());

        // With both colours defined, leaving out either the pencil's colour or the minimum moves
        // fails with its own message.
        colours.put("red", Color.RED);
        assertEquals("pencilInitialColorId should be set", assertThrows(IllegalStateException.class,
                () -> new DefaultLevelBuilder().newLevel().setColorMap(colours).setMaze(row()).setMinimumMoves(1).build())
                .getMessage());
        assertEquals("minimumMoves should be set", assertThrows(IllegalStateException.class,
                () -> new DefaultLevelBuilder().newLevel().setColorMap(colours).setMaze(row()).setPencilInitialColorId("blue")
                        .build()).getMessage());

        // With only red defined, the blue ways in the maze are caught too, not just the colour
        // change.
        Map<String, Color> onlyRed = new HashMap<>();
        onlyRed.put("red", Color.RED);
        assertEquals("Color blue is undefined", assertThrows(IllegalStateException.class,
                () -> new DefaultLevelBuilder().newLevel().setColorMap(onlyRed).setMaze(row()).setPencilInitialColorId("red")
                        .setMinimumMoves(1).build()).getMessage());
    }

    @Test
    public void aMazeNeedsAStartAndAFinishAndOneSegmentACell() {
        DefaultMazeBuilder builder = new DefaultMazeBuilder();
        // A maze with a start but no finish fails at build.
        builder.newMaze().setWidth(2).setHeight(1).addMazeSegment(new StartMazeSegmentImpl(EAST, new MazePoint(0, 0), null));
        assertEquals("Maze does not contain finish segment",
                assertThrows(IllegalStateException.class, builder::build).getMessage());
        // A second segment on an occupied cell is refused as soon as it is added, not at build.
        assertThrows(IllegalArgumentException.class,
                () -> builder.addMazeSegment(way(0, 0, SegmentGeometryEnum.CROSS, EAST, null)));
    }

    @Test
    public void aMovesActionsShareTheFramesTimeAndItCompletesOnceAfterItsLastAction() {
        List<Float> given = new ArrayList<>();
        int[] completed = { 0 };
        // Each action takes a quarter and then half of a time unit and returns what is left over.
        TurnActionsPlayerImpl move = new TurnActionsPlayerImpl(new ActionSequenceImpl(Arrays.<TurnAction>asList(
                delta -> { given.add(delta); return delta - 0.25f; },
                delta -> { given.add(delta); return delta - 0.5f; })), () -> completed[0]++);
        move.play(null, 1f);
        assertEquals(Arrays.asList(1f, 0.75f), given);
        assertEquals(1, completed[0]);
        assertFalse(move.isInProgress());
        move.play(null, 1f);
        assertEquals(2, given.size());
        assertEquals(1, completed[0]);

        // A negative return finishes an action with no time left over, so the next one waits for
        // the next frame.
        given.clear();
        // The counter still holds 1 from the first move. So 1 after the first frame means this
        // move has not completed yet, and 2 after the second frame means it completed once.
        move = new TurnActionsPlayerImpl(new ActionSequenceImpl(Arrays.<TurnAction>asList(
                delta -> { given.add(delta); return -1f; },
                delta -> { given.add(delta); return delta - 0.25f; })), () -> completed[0]++);
        move.play(null, 0.5f);
        assertEquals(1, completed[0]);
        assertTrue(move.isInProgress());
        // The second action gets the whole 0.5 of this frame, since nothing was carried over from
        // the first.
        move.play(null, 0.5f);
        assertEquals(Arrays.asList(0.5f, 0.5f), given);
        assertEquals(2, completed[0]);
    }

    @Test
    public void aTurnedCellImageKeepsEveryPixelAtItsMirroredPlace() {
        // Pixmap is backed by native code, which this test loads itself because no game has been
        // started.
        GdxNativesLoader.load();
        Pixmap image = new Pixmap(4, 3, Pixmap.Format.RGBA8888);
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 3; y++) {
                // Each pixel gets a distinct value in its blue byte with full alpha; for example,
                // (3, 2) gives (9 + 2 + 1) << 8 | 0xff = 0x00000cff.
                image.drawPixel(x, y, (x * 3 + y + 1) << 8 | 0xff);
            }
        }
        // A half turn sends (x, y) to (3 - x, 2 - y), so (0, 0) lands at (3, 2).
        Pixmap halfTurned = PixmapUtils.rotatePixmap(image, 180);
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 3; y++) {
                assertEquals(image.getPixel(x, y), halfTurned.getPixel(3 - x, 2 - y));
            }
        }

        // On a 3 by 3 image, a quarter turn moves the opaque red top-left pixel to the top-right
        // corner, (2, 0).
        Pixmap square = new Pixmap(3, 3, Pixmap.Format.RGBA8888);
        square.drawPixel(0, 0, 0xff0000ff);
        Pixmap quarterTurned = PixmapUtils.rotatePixmap(square, 90);
        assertEquals(0xff0000ff, quarterTurned.getPixel(2, 0));
    }
}
