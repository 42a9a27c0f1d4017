package com.tencent.liveassistant.scanner;

/**
 * A width and height in pixels: a camera preview size or the viewfinder's size.
 */
public class PreviewSize {
    public final int width;
    public final int height;

    public PreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
