package com.ZACLQBLQYAQUTWCSALUMXAQTJFL;

import android.app.Activity;

/**
 * Stand-in for an outside class that can't be had here and whose purpose nothing in the project
 * states. AndroidLauncher calls it after initialize; this stand-in does nothing.
 */
public final class QEAGPDVKRMSGFDLDGTAPRSOBGRALM {
    private QEAGPDVKRMSGFDLDGTAPRSOBGRALM() {
    }

    public static void USPZYUNFSXSKFOGRGJTYXPKZSZGON(Activity activity) {
    }
}
