package com.tencent.liveassistant.util;

/**
 * Video bitrate from the picture size, the frame rate and the bits spent per pixel.
 */
public class BitrateCalculator {

    /** bits/s = width x height x frames/s x bits per pixel. */
    public static int calculateBitrate(float bppFactor, int frameRate, int width, int height) {
        return (int) ((long) width * height * frameRate * bppFactor);
    }
}
