/*
 * Holds a segmentation result from segmentData as float values plus width, height and channels.
 */
package com.tencent.aekit;

public class SegmentData {
    SegmentData() {}

    public float[] values = null;
    public int width = 0;
    public int height = 0;
    public int channels = 0;
}
