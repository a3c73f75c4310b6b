package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * Device stand-in: takes the place of android-all's GLImpl, which EGL10's constants name. It holds
 * nothing; the GL that the game sees is the one EGLImpl's context hands out.
 */
public class GLImpl implements GL {
}
