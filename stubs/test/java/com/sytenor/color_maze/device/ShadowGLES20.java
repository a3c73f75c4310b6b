package com.sytenor.color_maze.device;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.IntBuffer;

/**
 * Device stand-in for the phone's GL driver: every other GLES20 call is a no-op under
 * Robolectric, and this shadow hands out buffer, shader and program handles, reports shaders as compiled,
 * programs as linked and no extensions, so that libGDX's textures and ShaderProgram (and with it SpriteBatch, Stage and ModelBatch) can
 * be built.
 */
@Implements(GLES20.class)
public class ShadowGLES20 {
    private static int lastHandle;

    @Implementation
    protected static void glGenBuffers(int n, int[] buffers, int offset) {
        for (int i = 0; i < n; i++) {
            buffers[offset + i] = ++lastHandle;
        }
    }

    @Implementation
    protected static int glCreateShader(int type) {
        return ++lastHandle;
    }

    @Implementation
    protected static int glCreateProgram() {
        return ++lastHandle;
    }

    @Implementation
    protected static String glGetString(int name) {
        // Empty for every name, where a real driver reports vendor, renderer and version strings.
        return "";
    }

    @Implementation
    protected static void glGetIntegerv(int pname, IntBuffer params) {
        if (pname == GLES20.GL_MAX_TEXTURE_IMAGE_UNITS) {
            params.put(params.position(), 8);
        }
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        if (pname == GLES20.GL_COMPILE_STATUS) {
            params.put(params.position(), 1);
        }
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        if (pname == GLES20.GL_LINK_STATUS) {
            params.put(params.position(), 1);
        }
    }
}
