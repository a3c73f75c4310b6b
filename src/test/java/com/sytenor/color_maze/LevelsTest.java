/*
 * Loads every level the game lists through the game's own resources and checks each one's stored
 * minimum move count two ways: against an exhaustive search, and against the length of its
 * recorded solution in Levels.SOLUTIONS. Before asking PathResolverImpl for paths, the search sets
 * the live maze segments' colours to match each state, so the resolver's colour rules decide which
 * moves exist. Each move's effect on the colours is then replayed here over the segment sequence
 * the resolver returns.
 */
package com.sytenor.color_maze;

import static org.junit.Assert.assertEquals;

import com.sytenor.color_maze.level.GameLevel;
import com.sytenor.color_maze.level.loading.impl.LevelLoaderImpl;
import com.sytenor.color_maze.maze.Maze;
import com.sytenor.color_maze.maze.feature.impl.ColorChangeFeature;
import com.sytenor.color_maze.maze.passing.PathData;
import com.sytenor.color_maze.maze.passing.impl.PathResolverImpl;
import com.sytenor.color_maze.maze.segment.Colorable;
import com.sytenor.color_maze.maze.segment.Featured;
import com.sytenor.color_maze.maze.segment.MazeSegment;
import com.sytenor.color_maze.resource.ResourcesLoader;
import com.sytenor.color_maze.resource.category.GamePlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/** Every level's minimumMoves is the fewest moves that reach its finish under the game's rules. */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    /**
     * Record equality compares the cell index, the pencil's colour and the list of cell colours
     * element by element. Two routes that leave the maze in the same condition therefore share one
     * entry in the moves map.
     */
    private record State(int at, String colour, List<String> colours) {
    }

    /** Breadth-first search over the pencil's cell, its colour and the colours of the cells. */
    private static int fewestMoves(GameLevel level) {
        Maze maze = level.getMaze();
        List<MazeSegment> segments = maze.getMazeSegmentList();
        PathResolverImpl resolver = new PathResolverImpl(maze);
        // The maze holds proxies, which equal nothing, so segments are told apart by identity.
        Map<MazeSegment, Integer> index = new IdentityHashMap<>();
        // Entries stay null for segments that are not Colorable, and nothing below ever writes to
        // them.
        String[] initialColours = new String[segments.size()];
        for (int i = 0; i < segments.size(); i++) {
            index.put(segments.get(i), i);
            if (segments.get(i) instanceof Colorable) {
                initialColours[i] = ((Colorable) segments.get(i)).getColorId();
            }
        }
        State start = new State(index.get(maze.getStartSegment()), level.getPencilInitialColorId(),
                Arrays.asList(initialColours));
        Map<State, Integer> moves = new HashMap<>();
        moves.put(start, 0);
        ArrayDeque<State> queue = new ArrayDeque<>(List.of(start));
        while (!queue.isEmpty()) {
            State state = queue.poll();
            // The resolver reads colours from the segments themselves, so they are reset to this
            // state's colours before any path is asked for. Without this, paths would be judged
            // against whatever state was expanded last.
            for (int i = 0; i < segments.size(); i++) {
                if (segments.get(i) instanceof Colorable) {
                    ((Colorable) segments.get(i)).setColorId(state.colours().get(i));
                }
            }
            // Every segment is tried as a target, including the current one, and those the
            // resolver refuses are skipped.
            for (MazeSegment target : segments) {
                PathData path = resolver.getPath(state.colour(), segments.get(state.at()), target);
                if (!path.isPathExists()) {
                    continue;
                }
                // States leave the queue in order of their move count, so the first state that can
                // reach the finish gives the fewest moves. The +1 is that last move, and no state
                // standing on the finish is ever queued.
                if (target == maze.getFinishSegment()) {
                    return moves.get(state) + 1;
                }
                String colour = state.colour();
                // A copy, so the state being expanded keeps its own colours.
                String[] colours = state.colours().toArray(new String[0]);
                // Each cell is painted with the pencil's colour before its feature is checked, so
                // a colour change counts only for cells after it. For example, a green pencil
                // crossing the row built in RulesTest turns (3,0) green and (5,0) red.
                for (MazeSegment passed : path.getMazeSegmentSequence()) {
                    if (passed instanceof Colorable) {
                        colours[index.get(passed)] = colour;
                    }
                    if (passed instanceof Featured && ((Featured) passed).getFeature() instanceof ColorChangeFeature) {
                        colour = ((ColorChangeFeature) ((Featured) passed).getFeature()).getNewColorId();
                    }
                }
                State next = new State(index.get(target), colour, Arrays.asList(colours));
                // Only the first time a state is reached is kept, which in breadth-first order is
                // with its fewest moves.
                if (!moves.containsKey(next)) {
                    moves.put(next, moves.get(state) + 1);
                    queue.add(next);
                }
            }
        }
        // Reached only when every state has been expanded without any path to the finish.
        return -1;
    }

    @Test
    public void everyLevelLoadsAndNeedsExactlyItsMinimumMoves() {
        Player player = Player.start();
        ResourcesLoader resources = Player.field(player.device.game(), "resourcesLoader");
        // The game's ResourcesLoader is read from its private field and its GamePlay category
        // loaded, so every level below is built from the same resources factory the game uses.
        resources.loadResources(GamePlay.class);

        for (int level = 1; level <= player.device.game().getLevelCount(); level++) {
            GameLevel gameLevel = new LevelLoaderImpl(resources.getResourcesFactory()).loadLevel("levels/" + level);
            // Level numbers index Levels.SOLUTIONS directly, running from 1 to the game's level
            // count.
            assertEquals("level " + level, gameLevel.getMinimumMoves(), fewestMoves(gameLevel));
            assertEquals("level " + level, Levels.SOLUTIONS[level].length, gameLevel.getMinimumMoves());
            gameLevel.dispose();
        }
    }
}
