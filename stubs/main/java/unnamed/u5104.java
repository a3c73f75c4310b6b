package unnamed;

import android.app.Activity;

/**
 * Stand-in for an outside class that can't be had here and whose purpose nothing in the project
 * states. AndroidLauncher calls it before the libGDX backend is set up; this stand-in does nothing.
 */
public final class u5104 {
    private u5104() {
    }

    public static void 三(Activity activity) {
    }
}
