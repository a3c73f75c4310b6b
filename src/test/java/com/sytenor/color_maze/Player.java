package com.sytenor.color_maze;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sytenor.color_maze.device.Device;
import com.sytenor.color_maze.math.Square;
import com.sytenor.color_maze.maze.segment.MazeSegment;
import com.sytenor.color_maze.scene.GamePlayContext;
import com.sytenor.color_maze.scene.entity.impl.Board;
import com.sytenor.color_maze.scene.impl.GamePlaySceneImpl;
import com.sytenor.color_maze.scene.turn_action.play.TurnActionsPlayer;
import com.sytenor.color_maze.ui.widget.LevelSelectionItem;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: finds what the current screen shows and touches it through the device stand-in,
 * as a player would.
 */
public class Player {
    public final Device device;

    public Player(Device device) {
        this.device = device;
    }

    public static Player start() {
        return new Player(Device.start());
    }

    public Object screen() {
        return device.game().getScreen();
    }

    public Stage stage() {
        // Every screen is expected to keep its UI in a field named uiStage.
        return field(screen(), "uiStage");
    }

    /**
     * Depth-first from the stage root, a parent before its children.
     */
    public <T extends Actor> List<T> actors(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(stage().getRoot(), type, found);
        return found;
    }

    /** The visible button whose up image is the atlas region of the given name. */
    public ImageButton button(String imageUpRegion) {
        for (ImageButton button : actors(ImageButton.class)) {
            // Hidden buttons are passed over; a visible match's region must be an atlas region, or
            // the cast throws.
            if (shown(button) && button.getStyle().imageUp instanceof TextureRegionDrawable
                    && imageUpRegion.equals(((TextureAtlas.AtlasRegion) ((TextureRegionDrawable) button.getStyle().imageUp)
                            .getRegion()).name)) {
                return button;
            }
        }
        throw new AssertionError("No visible button " + imageUpRegion);
    }

    /** Whether the actor and every group it sits in are visible. */
    public static boolean shown(Actor actor) {
        for (Actor shown = actor; shown != null; shown = shown.getParent()) {
            if (!shown.isVisible()) {
                return false;
            }
        }
        return true;
    }

    public void tap(Actor actor) {
        // Aims at the actor's centre, mapped to stage and then to screen coordinates.
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        actor.getStage().stageToScreenCoordinates(point);
        device.tap(point.x, point.y);
    }

    /** Taps the button and waits for its dialog animations to end. */
    public void press(String imageUpRegion) {
        tap(button(imageUpRegion));
        // One second lets the screen and dialog animations started by the tap finish.
        device.run(1);
    }

    /** From the main menu, opens level selection and taps the level's item. */
    public Player openLevel(int levelNumber) {
        press("play-up");
        for (LevelSelectionItem item : actors(LevelSelectionItem.class)) {
            // If no item has that number nothing is tapped and the selection screen stays.
            if (item.getLevelNumber() == levelNumber) {
                tap(item);
            }
        }
        device.run(1);
        return this;
    }

    public void moveAlong(int[][] cells) {
        for (int[] cell : cells) {
            moveTo(cell[0], cell[1]);
        }
    }

    public GamePlaySceneImpl scene() {
        return field(screen(), "gamePlayScene");
    }

    public GamePlayContext context() {
        return field(scene(), "gamePlayContext");
    }

    public MazeSegment cell(int x, int y) {
        return context().getLevel().getMaze().getMazeSegmentAt(x, y);
    }

    /**
     * Taps the middle of a maze cell on the board as the camera shows it; a cell under the pause
     * button is first dragged out from under it, as a player would.
     */
    public void tapCell(int x, int y) {
        Vector2 point = cellOnScreen(x, y);
        // The hit test takes stage y, which runs up, so the screen y is flipped; after 5 drags the
        // cell is tapped wherever it is.
        for (int drag = 0; drag < 5 && stage().hit(point.x, Device.HEIGHT - point.y, true) != null; drag++) {
            device.drag(400, 240, 500, 340, 10);
            point = cellOnScreen(x, y);
        }
        device.tap(point.x, point.y);
    }

    private Vector2 cellOnScreen(int x, int y) {
        Board board = context().getBoard();
        Square<Float> square = board.getPaperCellWorldSquare(x, y);
        // The cell's centre on the paper's plane, in world coordinates.
        Vector3 point = new Vector3(square.getLeft() + square.getSize() / 2, square.getTop() - square.getSize() / 2,
                board.getPaperZCoordinate());
        ((Camera) field(scene(), "mainCamera")).project(point);
        // project gives y running up; flipped to screen y running down.
        return new Vector2(point.x, Device.HEIGHT - point.y);
    }

    /** Taps a cell and lets the pencil's move, if one starts, play to its end. */
    public void moveTo(int x, int y) {
        tapCell(x, y);
        // At most 500 frames, so a move that never ends cannot hang the test.
        for (int frame = 0; frame < 500 && moving(); frame++) {
            device.frames(1);
        }
        // Two frames run even when no move started.
        device.frames(2);
    }

    public boolean moving() {
        TurnActionsPlayer player = field(scene(), "turnActionsPlayer");
        // A missing turn player counts as not moving.
        return player != null && player.isInProgress();
    }

    /** How many sounds the game has played once so far (the pencil's looping sound left out). */
    public int soundsPlayed() {
        Object soundPool = field(Gdx.audio, "soundPool");
        List<ShadowSoundPool.Playback> played = field(Shadow.extract(soundPool), "playedSounds");
        // Looping playbacks have a loop value other than 0 and are left out.
        return (int) played.stream().filter(playback -> playback.loop == 0).count();
    }

    private static <T extends Actor> void collect(Actor actor, Class<T> type, List<T> found) {
        if (type.isInstance(actor)) {
            found.add(type.cast(actor));
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                collect(child, type, found);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object object, String name) {
        // Walks up the superclasses, so inherited private fields are found; the nearest
        // declaration wins.
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(object);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // Reached when no class in the chain declares the field.
        throw new IllegalArgumentException("No field " + name + " in " + object.getClass());
    }
}
