// Stand-in for the live-push SDK's GL helper (com.tencent.liteav.beauty.egl.gles_EGL10.GlUtil): the buffer helper LiveElement calls.
package com.tencent.liteav.beauty.egl.gles_EGL10;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GlUtil {
    /** A direct native-order buffer holding coords, positioned at 0. */
    public static FloatBuffer createFloatBuffer(float[] coords) {
        FloatBuffer fb = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        fb.put(coords);
        fb.position(0);
        return fb;
    }
}
