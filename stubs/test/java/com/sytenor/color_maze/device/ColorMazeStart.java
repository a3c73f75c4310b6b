package com.sytenor.color_maze.device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game: AndroidLauncher under Robolectric on the device stand-in, run for the number of
 * seconds in the system property colormaze.seconds (default 5), printing the screen it shows.
 * Not a test; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorMazeStart {

    @Test
    public void run() {
        Device device = Device.start();
        int seconds = Integer.getInteger("colormaze.seconds", 5);
        for (int second = 0; second < seconds && !device.activity().isFinishing(); second++) {
            System.out.println("Color Maze shows " + device.game().getScreen().getClass().getSimpleName());
            device.run(1);
        }
    }
}
