/*
 * Runs one level of the maze game as a libGDX scene. For each level it builds the board, the
 * pencil and a shared GamePlayContext, then each frame draws them in 3D over a 2D background, with
 * the UI stage on top. Gesture callbacks drive play: a tap becomes a pick ray, then a maze
 * segment, then a PathResolver query, and a found path becomes a TurnActionsPlayer that render
 * advances to animate the pencil. Pan and zoom move an untilted camera position within fixed
 * limits and re-apply a fixed tilt each time. prepareSceneForLevel must run before render, tap or
 * resize, because it creates the camera and the context.
 */
package com.sytenor.color_maze.scene.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.math.collision.Ray;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.Scaling;
import com.sytenor.color_maze.demo.DemoScenario;
import com.sytenor.color_maze.demo.DemoStep;
import com.sytenor.color_maze.demo.player.DemoPlayer;
import com.sytenor.color_maze.demo.player.impl.DemoPlayerImpl;
import com.sytenor.color_maze.level.GameLevel;
import com.sytenor.color_maze.math.Square;
import com.sytenor.color_maze.maze.Maze;
import com.sytenor.color_maze.maze.MazePoint;
import com.sytenor.color_maze.maze.passing.PathData;
import com.sytenor.color_maze.maze.passing.PathResolver;
import com.sytenor.color_maze.maze.passing.impl.PathResolverImpl;
import com.sytenor.color_maze.maze.segment.MazeSegment;
import com.sytenor.color_maze.resource.ResourcesFactory;
import com.sytenor.color_maze.resource.descriptor.FontGeneratorResourceEnum;
import com.sytenor.color_maze.resource.descriptor.I18NBundleResourceEnum;
import com.sytenor.color_maze.resource.descriptor.SkinResourceEnum;
import com.sytenor.color_maze.resource.descriptor.SoundResourceEnum;
import com.sytenor.color_maze.resource.skin_element.GamePlaySkinElements;
import com.sytenor.color_maze.scene.GamePlayContext;
import com.sytenor.color_maze.scene.GamePlayScene;
import com.sytenor.color_maze.scene.LevelCompleteCallback;
import com.sytenor.color_maze.scene.entity.Movable;
import com.sytenor.color_maze.scene.entity.impl.Board;
import com.sytenor.color_maze.scene.entity.impl.Pencil;
import com.sytenor.color_maze.scene.entity.impl.TipArrow;
import com.sytenor.color_maze.scene.turn_action.play.TurnActionsPlayer;
import com.sytenor.color_maze.scene.turn_action.play.TurnActionsPlayerBuilder;
import com.sytenor.color_maze.scene.turn_action.play.impl.TurnActionsPlayerBuilderImpl;
import com.sytenor.color_maze.ui.action.ShowDropToScreenBottomAction;
import com.sytenor.color_maze.ui.widget.Tip;
import com.sytenor.color_maze.util.DisposableUtils;
import com.sytenor.color_maze.util.DontDispose;

import java.util.Arrays;

/**
 * Extends GestureAdapter so the GestureDetector built in the constructor calls tap, pan and zoom
 * on this object; the other gesture callbacks keep the adapter's default behaviour.
 */
public class GamePlaySceneImpl extends GestureDetector.GestureAdapter implements GamePlayScene {
    /**
     * World units per paper pixel, passed to Board together with CELL_SIZE when each level is
     * built.
     */
    private static final float PAPER_PIXEL_WORLD_SIZE = 0.002f;

    private static final int CELL_SIZE = 60;
    private static final float NEAR = 0.01f;
    private static final float FAR = 10f;
    private static final float FIELD_OF_VIEW_Y = 40f;
    /**
     * Degrees the camera is tilted about the X axis; it is re-applied to the untilted position
     * after every camera change.
     */
    private static final float CAMERA_ANGLE = 10f;

    /**
     * The %d takes the demo step number, so step 3 reads "game.play.demo.level1.step3".
     */
    private static final String TIP_TEXT_KEY_PATTERN = "game.play.demo.level1.step%d";

    /**
     * Set only by prepareSceneForDemoLevel. While it is non-null, taps are limited to the segment
     * the demo points at and failure tips are not shown.
     */
    private DemoPlayer demoPlayer;

    /**
     * Replaced on every prepareSceneForLevel, and the previous instance is disposed first.
     */
    private GamePlayContext gamePlayContext;

    /**
     * Supplied by the caller and marked DontDispose, unlike the batches, stage and context this
     * scene creates itself.
     */
    @DontDispose
    private ResourcesFactory resourcesFactory;

    private Environment environment;
    private InputProcessor inputProcessor;
    private PathResolver pathResolver;
    /**
     * Null until the first successful move of a level and reset to null on each new level; while
     * isInProgress is true, further taps are ignored.
     */
    private TurnActionsPlayer turnActionsPlayer;

    // Необходимо для определения направления зуммирования на тач-девайсах
    private float previousZoomGestureDistance = 0;
    // Для проверки того, что зумирование идет в рамках одного жеста
    private float previousZoomGestureInitialDistance = 0;
    // Для ограничения перемещения камеры по Z и по XY
    private float maxCameraZCoordinate = 0;
    private float maxCameraXCoordinate = 0;
    private float maxCameraYCoordinate = 0;
    private float minCameraXCoordinate = 0;
    private float minCameraYCoordinate = 0;
    private Camera mainCamera;
    /**
     * The camera position before the tilt. Pan and zoom edit only this vector, then copy it into
     * the camera and rotate it, so the tilt is applied once and never accumulates.
     */
    private Vector3 cameraPositionWithoutIncline;

    private ModelBatch modelBatch = new ModelBatch();

    private SpriteBatch spriteBatch = new SpriteBatch();

    private final String sameColorTip;
    private final String noTurnsAllowedTip;
    private final Sound mistakeSound;
    private Tip pathNotFoundTip;
    private Stage uiStage;
    private Image backgroundImage;

    public GamePlaySceneImpl(ResourcesFactory resourcesFactory) {
        this.resourcesFactory = resourcesFactory;
        inputProcessor = new GestureDetector(this);
        Skin gamePlaySkin = resourcesFactory.getResource(SkinResourceEnum.GAME_PLAY_SKIN);
        backgroundImage = new Image(gamePlaySkin.getDrawable("background"), Scaling.fill);
        backgroundImage.setBounds(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        // The font size is a twentieth of the screen height in integer pixels; a height of 1080
        // gives 54.
        pathNotFoundTip = new Tip(gamePlaySkin, GamePlaySkinElements.RED_TIP, resourcesFactory.getResource(FontGeneratorResourceEnum.ARIAL_BOLD), Gdx.graphics.getHeight() / 20);
        pathNotFoundTip.setWidth(Gdx.graphics.getWidth() / 1.5f);
        // Centres the tip horizontally: a screen width of 1920 gives a tip width of 1280 and x =
        // (1920 - 1280) / 2 = 320.
        pathNotFoundTip.setX((Gdx.graphics.getWidth() - pathNotFoundTip.getWidth()) / 2);
        // Stays hidden until a failed move in a non-demo level shows it.
        pathNotFoundTip.setVisible(false);
        uiStage = new Stage();
        uiStage.addActor(pathNotFoundTip);
        I18NBundle i18NBundle = resourcesFactory.getResource(I18NBundleResourceEnum.COMMON);
        // Both tip texts are resolved once here and reused for every failed move.
        sameColorTip = i18NBundle.get("game.play.cell.color.is.equal.to.pencil.color");
        noTurnsAllowedTip = i18NBundle.get("game.play.no.turns.allowed");
        mistakeSound = resourcesFactory.getResource(SoundResourceEnum.MISTAKE);

        initializeEnvironment();
    }

    private DemoPlayer buildDemoPlayer(Board board) {
        DemoPlayer result;
        TipArrow tipArrow = new TipArrow(resourcesFactory);
        Maze maze = gamePlayContext.getLevel().getMaze();
        I18NBundle i18NBundle = resourcesFactory.getResource(I18NBundleResourceEnum.COMMON);

        int stepNumber = 1;
        // Eleven fixed steps use keys step1 to step11 in order. Each coordinate pair names a cell
        // of the current level's maze, so the script depends on that level's layout.
        DemoStep[] demoSteps = new DemoStep[11];
        demoSteps[0] = new DemoStep(i18NBundle.get(getTipTextKey(stepNumber++)), maze.getMazeSegmentAt(6, 2));
        demoSteps[1] = new DemoStep(i18NBundle.get(getTipTextKey(stepNumber++)), maze.getMazeSegmentAt(6, 1));
        demoSteps[2] = new DemoStep(i18NBundle.get(getTipTextKey(stepNumber++)), maze.getMazeSegmentAt(6, 2));
        demoSteps[3] = new DemoStep(i18NBundle.get(getTipTextKey(stepNumber++)), maze.getMazeSegmentAt(8, 2));
        demoSteps[4] = new DemoStep(i18NBundle.get(getTipTextKey(stepNumber++)), maze.getMazeSegmentAt(8, 5));
        demoSteps[5] = new DemoStep(i18NBundle.get(getTipTextKey(stepNumber++)), maze.getMazeSegmentAt(4, 5));
        demoSteps[6] = new DemoStep(i18NBundle.get(getTipTextKey(stepNumber++)), maze.getMazeSegmentAt(4, 2));
        demoSteps[7] = new DemoStep(i18NBundle.get(getTipTextKey(stepNumber++)), maze.getMazeSegmentAt(2, 2));
        demoSteps[8] = new DemoStep(i18NBundle.get(getTipTextKey(stepNumber++)), maze.getMazeSegmentAt(4, 2));
        demoSteps[9] = new DemoStep(i18NBundle.get(getTipTextKey(stepNumber++)), maze.getMazeSegmentAt(4, 5));
        demoSteps[10] = new DemoStep(i18NBundle.get(getTipTextKey(stepNumber++)), maze.getMazeSegmentAt(1, 5));

        DemoScenario demoScenario = new DemoScenario(Arrays.asList(demoSteps));
        result = new DemoPlayerImpl(resourcesFactory.getResource(SkinResourceEnum.GAME_PLAY_SKIN),
                resourcesFactory.getResource(FontGeneratorResourceEnum.ARIAL_BOLD),
                tipArrow, demoScenario, board);

        // Advances to the first step straight away so its tip is shown at once; the player stays
        // hidden if the scenario yields no step.
        boolean hasNextStep = result.nextStep();
        result.setVisible(hasNextStep);
        return result;
    }


    private String getTipTextKey(int stepNumber) {
        return String.format(TIP_TEXT_KEY_PATTERN, stepNumber);
    }

    private void initializeCamera(BoundingBox boardBounds) {
        int w = Gdx.graphics.getWidth();
        int h = Gdx.graphics.getHeight();

        mainCamera = new PerspectiveCamera(FIELD_OF_VIEW_Y, w, h);
        // Untilted position over the board centre at a distance that fits the board on screen; pan
        // and zoom limits below are measured from it.
        cameraPositionWithoutIncline = PerspectiveCameraMath.calculateCameraPosition(boardBounds, FIELD_OF_VIEW_Y, NEAR, w / (float) h,
                FAR);

        // Zoom can back away only 0.1 world units beyond this fitted distance; the near limit of 1
        // is enforced in zoomCamera.
        maxCameraZCoordinate = cameraPositionWithoutIncline.z + 0.1f;
        // These four limits form a fixed box around the starting position, so panning cannot carry
        // the board far off screen.
        maxCameraXCoordinate = cameraPositionWithoutIncline.x + boardBounds.getWidth() / 2;
        maxCameraYCoordinate = cameraPositionWithoutIncline.y + boardBounds.getWidth() / 2;
        minCameraXCoordinate = cameraPositionWithoutIncline.x - boardBounds.getWidth() / 2;
        minCameraYCoordinate = cameraPositionWithoutIncline.y - boardBounds.getWidth() / 2;

        mainCamera.position.set(cameraPositionWithoutIncline);
        // Rotates about an axis through the world origin, not about the board; lookAt then turns
        // the view back onto the board centre.
        mainCamera.position.rotate(CAMERA_ANGLE, 1, 0, 0);
        mainCamera.lookAt(boardBounds.getCenterX(), boardBounds.getCenterY(), boardBounds.getCenterZ());
        mainCamera.near = NEAR;
        mainCamera.far = FAR;
        mainCamera.update();
    }

    private void initializeEnvironment() {
        environment = new Environment();
        // Dim ambient light keeps unlit faces from going fully black.
        environment.set(new ColorAttribute(ColorAttribute.AmbientLight, 0.1f, 0.1f, 0.1f, 1.0f));
        // The main white light points along -Z, into the board from the camera side; the four
        // weaker lights below shine along +Y, -Y, +X and -X to light the side faces.
        environment.add(new DirectionalLight().set(1f, 1f, 1f, 0, 0, -1f));
        environment.add(new DirectionalLight().set(0.3f, 0.3f, 0.3f, 0, 1f, 0));
        environment.add(new DirectionalLight().set(0.3f, 0.3f, 0.3f, 0, -1f, 0));
        environment.add(new DirectionalLight().set(0.3f, 0.3f, 0.3f, 1f, 0, 0));
        environment.add(new DirectionalLight().set(0.3f, 0.3f, 0.3f, -1f, 0, 0));
    }

    /**
     * Each axis is clamped on its own, so a target of minX - 0.3 becomes minX while the Y move
     * still applies. Only the untilted vector changes, and the tilt is re-applied after it.
     */
    private void moveCamera(float diffX, float diffY) {
        float targetX = cameraPositionWithoutIncline.x + diffX;
        float targetY = cameraPositionWithoutIncline.y + diffY;

        if (targetX > maxCameraXCoordinate) {
            targetX = maxCameraXCoordinate;
        }
        if (targetX < minCameraXCoordinate) {
            targetX = minCameraXCoordinate;
        }
        if (targetY > maxCameraYCoordinate) {
            targetY = maxCameraYCoordinate;
        }
        if (targetY < minCameraYCoordinate) {
            targetY = minCameraYCoordinate;
        }

        cameraPositionWithoutIncline.x = targetX;
        cameraPositionWithoutIncline.y = targetY;

        mainCamera.position.set(cameraPositionWithoutIncline);
        mainCamera.position.rotate(CAMERA_ANGLE, 1, 0, 0);
        mainCamera.update();
    }

    private void movePencilToSegment(MazeSegment mazeSegmentToPoint, GamePlayContext gamePlayContext) {
        // Taps that arrive while a move is still animating are dropped rather than queued.
        if (turnActionsPlayer == null || !turnActionsPlayer.isInProgress()) {
            pathNotFoundTip.setVisible(false);
            // The path is looked up from the pencil's current colour and segment, so whether a tap
            // works depends on the state left by earlier moves.
            PathData pathData = pathResolver.getPath(gamePlayContext.getPencil().getColor(), gamePlayContext.getCurrentMazeSegment(), mazeSegmentToPoint);
            if (pathData.isPathExists()) {
                if (demoPlayer != null) {
                    demoPlayer.setVisible(false);
                }
                // The move count rises only for paths that exist; rejected taps are not counted.
                gamePlayContext.increaseMovesMade(1);
                final TurnActionsPlayerBuilder turnActionsPlayerBuilder = new TurnActionsPlayerBuilderImpl()
                        .setMazeSegmentSequence(pathData.getMazeSegmentSequence())
                        .setMovementStart(pathData.getMovementStart())
                        .setGamePlayContext(gamePlayContext)
                        .setHatchingSound(resourcesFactory.getResource(SoundResourceEnum.PENCIL_WRITING))
                        .setColorChangeSound(resourcesFactory.getResource(SoundResourceEnum.PENCIL_COLOR_CHANGE));

                if (demoPlayer != null) {
                    // In a demo, finishing the animation advances the script, and the demo player
                    // stays visible only if another step remains.
                    turnActionsPlayerBuilder.setOnCompleteCallback(new Runnable() {
                        @Override
                        public void run() {
                            demoPlayer.setVisible(demoPlayer.nextStep());
                        }
                    });
                }
                turnActionsPlayer = turnActionsPlayerBuilder.build();
            } else {
                // Failure feedback is shown only outside demos; in a demo, a tap can only target
                // the scripted segment.
                if (demoPlayer == null) {
                    boolean canShowPathNotFoundTip = true;
                    switch (pathData.getPathNotExistenceReason()) {
                        case SAME_COLOR:
                        case SAME_COLOR_AFTER_COLOR_CHANGE:
                            pathNotFoundTip.setTipText(sameColorTip);
                            break;
                        case TURN_NEEDED:
                            pathNotFoundTip.setTipText(noTurnsAllowedTip);
                            break;
                        // Any other reason fails silently, with no sound and no tip.
                        default:
                            canShowPathNotFoundTip = false;
                    }
                    if (canShowPathNotFoundTip) {
                        mistakeSound.play();
                        pathNotFoundTip.addAction(new ShowDropToScreenBottomAction());
                    }
                }
            }
        }
    }

    private void putMovableToSegment(Movable movable, MazeSegment mazeSegment, GamePlayContext gamePlayContext) {
        Square<Float> paperCellWorldSquare = gamePlayContext.getBoard().getPaperCellWorldSquare(mazeSegment.getCoordinates().getCellX(),
                mazeSegment.getCoordinates().getCellY());
        // Centres the object in its cell. With left 0.1, top 0.5 and size 0.12 it gets (0.16,
        // 0.44), because Y is measured down from the cell's top edge.
        movable.setPosition(paperCellWorldSquare.getLeft() + paperCellWorldSquare.getSize() / 2.0f,
                paperCellWorldSquare.getTop() - paperCellWorldSquare.getSize() / 2f,
                gamePlayContext.getBoard().getPaperZCoordinate());
    }

    private void putPencilToSegment(MazeSegment mazeSegment, GamePlayContext gamePlayContext) {
        putMovableToSegment(gamePlayContext.getPencil(), mazeSegment, gamePlayContext);
        // Records the segment as current, which later path lookups start from.
        gamePlayContext.setCurrentMazeSegment(mazeSegment);
    }

    private void zoomCamera(float zoomAmount) {
        float targetZ = cameraPositionWithoutIncline.z + zoomAmount;

        // The camera is never brought closer than z = 1, however far the pinch goes.
        if (targetZ < 1f) {
            targetZ = 1f;
        }
        if (targetZ > maxCameraZCoordinate) {
            targetZ = maxCameraZCoordinate;
        }

        cameraPositionWithoutIncline.z = targetZ;
        mainCamera.position.set(cameraPositionWithoutIncline);
        mainCamera.position.rotate(CAMERA_ANGLE, 1, 0, 0);
        mainCamera.update();
    }

    @Override
    public void dispose() {
        // Releases the resources this scene owns through a reflective helper, which the
        // DontDispose mark on resourcesFactory is set against.
        DisposableUtils.disposeAllDisposables(this);
    }

    @Override
    public InputProcessor getInputProcessor() {
        return inputProcessor;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        // One screen pixel moves the camera by 0.001 world units; X is negated and Y is not, so a
        // 50-pixel drag to the right shifts the camera by -0.05 on X.
        moveCamera(-deltaX / 1000f, deltaY / 1000f);
        return true;
    }

    @Override
    public void pause() {
        // Only a running animation is paused; when no move is active, this does nothing.
        if (turnActionsPlayer != null && turnActionsPlayer.isInProgress()) {
            turnActionsPlayer.pause();
        }
    }

    @Override
    public void prepareSceneForDemoLevel(GameLevel gameLevel, LevelCompleteCallback levelCompleteCallback) {
        prepareSceneForLevel(gameLevel, levelCompleteCallback);
        // Must come after prepareSceneForLevel, which resets demoPlayer to null and creates the
        // board the demo uses.
        demoPlayer = buildDemoPlayer(gamePlayContext.getBoard());
    }

    @Override
    public void prepareSceneForLevel(GameLevel gameLevel, LevelCompleteCallback levelCompleteCallback) {
        pathNotFoundTip.setVisible(false);
        // Disposes the context of the previous level, if any, before building the new one.
        if (gamePlayContext != null) {
            gamePlayContext.dispose();
        }
        Board board = new Board(gameLevel.getMaze(), gameLevel.getColorMap(), CELL_SIZE, PAPER_PIXEL_WORLD_SIZE, resourcesFactory);
        Pencil pencil = new Pencil(gameLevel.getColorMap(), gameLevel.getPencilInitialColorId(), resourcesFactory);
        gamePlayContext = new GamePlayContextImpl(board, pencil, gameLevel, levelCompleteCallback);
        pathResolver = new PathResolverImpl(gameLevel.getMaze());
        // The camera is rebuilt from the new board's bounds, so each level starts with a fitted
        // view.
        initializeCamera(board.getBounds());
        putPencilToSegment(gameLevel.getMaze().getStartSegment(), gamePlayContext);
        // Clears any move or demo left over from the previous level, so taps work at once.
        turnActionsPlayer = null;
        demoPlayer = null;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        // The coverage bit is added only when the buffer format uses coverage sampling; clearing
        // depth here lets the 3D pass start fresh over the background.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT |
                (Gdx.graphics.getBufferFormat().coverageSampling ? GL20.GL_COVERAGE_BUFFER_BIT_NV : 0));

        // The background is drawn first with its own sprite batch so that the 3D models appear
        // over it.
        spriteBatch.begin();
        backgroundImage.act(delta);
        backgroundImage.draw(spriteBatch, 1);
        spriteBatch.end();

        modelBatch.begin(mainCamera);
        modelBatch.getRenderContext().setDepthTest(GL20.GL_LESS);
        modelBatch.getRenderContext().setCullFace(GL20.GL_FRONT_AND_BACK);
        // The animation is advanced before the pencil is drawn, so this frame shows the pencil's
        // updated position.
        if (turnActionsPlayer != null && turnActionsPlayer.isInProgress()) {
            turnActionsPlayer.play(gamePlayContext.getPencil(), delta);
        }
        gamePlayContext.getPencil().render(modelBatch, environment, delta);
        gamePlayContext.getBoard().render(modelBatch, environment, delta);
        if (demoPlayer != null) {
            demoPlayer.renderModel(modelBatch, environment, delta);
        }
        modelBatch.end();

        // Demo UI is drawn after the model batch has ended and before the stage, so the failure
        // tip sits on top.
        if (demoPlayer != null) {
            demoPlayer.renderUI(delta);
        }
        uiStage.act(delta);
        uiStage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Only the projection is updated; the pan and zoom limits keep the values computed when
        // the level was prepared.
        mainCamera.viewportWidth = width;
        mainCamera.viewportHeight = height;
        mainCamera.update();
    }

    @Override
    public void resume() {
        if (turnActionsPlayer != null && turnActionsPlayer.isInProgress()) {
            turnActionsPlayer.resume();
        }
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        // Screen coordinates are turned into a ray through the tilted camera, and the board finds
        // the paper cell that the ray hits.
        Ray ray = mainCamera.getPickRay(x, y);
        MazePoint mazePoint = gamePlayContext.getBoard().pickCell(ray);
        MazeSegment mazeSegmentToPoint = gamePlayContext.getLevel().getMaze().getMazeSegmentAt(mazePoint);
        // In a demo, only a tap on the segment the current step points at is accepted; any other
        // tap is ignored.
        if (mazePoint != null && mazeSegmentToPoint != null && (demoPlayer == null || demoPlayer.getMazeSegmentToPoint() == mazeSegmentToPoint)) {
            movePencilToSegment(mazeSegmentToPoint, gamePlayContext);
        }
        return true;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        // A new pinch has a different initial distance, so the baseline is reset and the first
        // event of a gesture zooms by zero.
        if (initialDistance != previousZoomGestureInitialDistance) {
            previousZoomGestureDistance = distance;
            previousZoomGestureInitialDistance = initialDistance;
        }
        // Spreading the fingers from 300 to 320 gives (300 - 320) / 1000 = -0.02, which moves the
        // camera closer; pinching in moves it away.
        zoomCamera((previousZoomGestureDistance - distance) / 1000f);
        previousZoomGestureDistance = distance;
        return true;
    }
}
