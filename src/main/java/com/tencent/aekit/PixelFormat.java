/*
 * Names the byte layout of raw frames passed to setInput.
 */
package com.tencent.aekit;

public enum PixelFormat {
    BGRA8,
    RGBA8,
    YUV420,
    NV12
}
