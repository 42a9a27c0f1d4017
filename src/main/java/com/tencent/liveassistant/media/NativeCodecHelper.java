/*
 * Passes an RGB source buffer, a destination buffer, the frame size and a BGR flag to native
 * conversion routines and returns their boolean result; the codec_helper library loads once, at
 * class initialization, before either wrapper can run.
 */
package com.tencent.liveassistant.media;

import java.nio.ByteBuffer;

public class NativeCodecHelper {

    static {
        System.loadLibrary("codec_helper");
    }

    public static boolean rgbToYuv420p(ByteBuffer src, ByteBuffer result,
                                        int width, int height, int bgrMode) {
        return nativeRGB2YUV420P(src, result, width, height, bgrMode);
    }

    public static boolean rgbToYuv420sp(ByteBuffer src, ByteBuffer result,
                                        int width, int height, int bgrMode) {
        return nativeRGB2YUV420SP(src, result, width, height, bgrMode);
    }

    private static native boolean nativeRGB2YUV420P(Object rgb, Object yuv, int width, int height, int bgr);
    public static native boolean nativeRGB2YUV420SP(Object rgb, Object yuv, int width, int height, int bgr);
}
