package com.sytenor.color_maze.device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.sytenor.color_maze.AndroidLauncher;
import com.sytenor.color_maze.game.impl.ColorMazeGameImpl;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

/**
 * Device stand-in for the phone's display and touch screen. GLSurfaceView's own GL thread can't run
 * under Robolectric, so this calls AndroidGraphics' renderer callbacks on the calling thread: the
 * surface is created and sized (which runs the game's create()), then one frame is drawn per call,
 * with a frame's length of real time between frames. Touches are MotionEvents dispatched to the
 * GLSurfaceView, in screen coordinates with y growing downward.
 */
public final class Device {
    public static final int WIDTH = 800;
    public static final int HEIGHT = 480;
    private static final long FRAME_MILLIS = 20;

    private final ActivityController<AndroidLauncher> controller;
    private final AndroidGraphics graphics;
    private final GL10 gl;
    private long downTime;

    private Device(ActivityController<AndroidLauncher> controller) {
        this.controller = controller;
        this.graphics = (AndroidGraphics) controller.get().getGraphics();
        // Works only because EGLImpl always reports a current context.
        this.gl = (GL10) ((EGL10) EGLContext.getEGL()).eglGetCurrentContext().getGL();
    }

    /** Launches AndroidLauncher as the phone's launcher would and shows its first frames. */
    public static Device start() {
        Device device = new Device(Robolectric.buildActivity(AndroidLauncher.class).setup());
        // Passes a null EGLConfig, where GLSurfaceView passes the config it chose.
        device.graphics.onSurfaceCreated(device.gl, null);
        device.graphics.onSurfaceChanged(device.gl, WIDTH, HEIGHT);
        device.frames(2);
        return device;
    }

    public AndroidLauncher activity() {
        return controller.get();
    }

    public ColorMazeGameImpl game() {
        return (ColorMazeGameImpl) controller.get().getApplicationListener();
    }

    /** Draws the given number of frames, running what the main looper was handed in between. */
    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Robolectric's clock (posted messages, event times) and real time (libGDX's frame
            // delta) each advance by a frame.
            SystemClock.sleep(FRAME_MILLIS);
            try {
                Thread.sleep(FRAME_MILLIS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            // GLSurfaceView would draw continuously on its own thread; here a frame is drawn only
            // once per loop pass, on the caller's thread.
            graphics.onDrawFrame(gl);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Draws frames for about the given number of seconds. */
    public void run(float seconds) {
        frames(Math.round(seconds * 1000 / FRAME_MILLIS));
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(1);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(2);
    }

    public void drag(float fromX, float fromY, float toX, float toY, int steps) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        frames(1);
        for (int i = 1; i <= steps; i++) {
            touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / steps, fromY + (toY - fromY) * i / steps);
            frames(1);
        }
        touch(MotionEvent.ACTION_UP, toX, toY);
        frames(2);
    }

    /** Two fingers on a horizontal line around (x, y), moved from one distance apart to another. */
    public void pinch(float x, float y, float fromDistance, float toDistance, int steps) {
        downTime = SystemClock.uptimeMillis();
        dispatch(MotionEvent.ACTION_DOWN, x - fromDistance / 2, y);
        frames(1);
        dispatch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, fromDistance);
        frames(1);
        float distance = fromDistance;
        for (int i = 1; i <= steps; i++) {
            distance = fromDistance + (toDistance - fromDistance) * i / steps;
            dispatch(MotionEvent.ACTION_MOVE, x, y, distance);
            frames(1);
        }
        dispatch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, distance);
        frames(1);
        dispatch(MotionEvent.ACTION_UP, x - distance / 2, y);
        frames(2);
    }

    private void touch(int action, float x, float y) {
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = SystemClock.uptimeMillis();
        }
        dispatch(action, x, y);
    }

    private void dispatch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view().dispatchTouchEvent(event);
        event.recycle();
    }

    private void dispatch(int action, float x, float y, float distance) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = x + (i == 0 ? -distance / 2 : distance / 2);
            coords[i].y = y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 2, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0);
        view().dispatchTouchEvent(event);
        event.recycle();
    }

    private View view() {
        return graphics.getView();
    }
}
