// Stand-in for the live-push SDK's push settings (com.tencent.rtmp.TXLivePushConfig): holds the values the
// project sets; the stand-in pusher reads the audio format, retry count and channel type from it.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {
    boolean couldReverseConnect;
    int hardwareAcceleration;
    int videoFps = 20;
    int audioSampleRate = 48000;
    int audioChannels = 1;
    boolean hardEncoderMainProfile;
    Bitmap pauseImgLandscape;
    Bitmap pauseImgPortrait;
    int videoEncodeGop;
    boolean autoAdjustBitrate;
    int maxVideoBitrate;
    int minVideoBitrate;
    int autoAdjustStrategy;
    int videoBitrate;
    int videoResolution;
    int homeOrientation;
    boolean nearestIP = true;
    boolean screenCaptureAutoRotate;
    Bitmap watermark;
    float[] watermarkRect;
    int rtmpChannelType;
    int connectRetryCount = 3;
    int audioApi;
    int audioInputPreset;
    boolean frontCamera = true;
    public int cameraZoomIndex;

    public void setCouldReverseConnect(boolean could) {
        couldReverseConnect = could;
    }

    public void setHardwareAcceleration(int mode) {
        hardwareAcceleration = mode;
    }

    public void setVideoFPS(int fps) {
        videoFps = fps;
    }

    public void setAudioSampleRate(int sampleRate) {
        audioSampleRate = sampleRate;
    }

    public void setAudioChannels(int channels) {
        audioChannels = channels;
    }

    public void enableVideoHardEncoderMainProfile(boolean enable) {
        hardEncoderMainProfile = enable;
    }

    public void setPauseImg(Bitmap landscape, Bitmap portrait) {
        pauseImgLandscape = landscape;
        pauseImgPortrait = portrait;
    }

    public void setVideoEncodeGop(int gop) {
        videoEncodeGop = gop;
    }

    public void setAutoAdjustBitrate(boolean enable) {
        autoAdjustBitrate = enable;
    }

    public void setMaxVideoBitrate(int bitrate) {
        maxVideoBitrate = bitrate;
    }

    public void setMinVideoBitrate(int bitrate) {
        minVideoBitrate = bitrate;
    }

    public void setAutoAdjustStrategy(int strategy) {
        autoAdjustStrategy = strategy;
    }

    public void setVideoBitrate(int bitrate) {
        videoBitrate = bitrate;
    }

    public void setVideoResolution(int resolution) {
        videoResolution = resolution;
    }

    public void setHomeOrientation(int orientation) {
        homeOrientation = orientation;
    }

    public void enableNearestIP(boolean enable) {
        nearestIP = enable;
    }

    public void enableScreenCaptureAutoRotate(boolean enable) {
        screenCaptureAutoRotate = enable;
    }

    /** The watermark and its place as fractions of the frame, in landscape (x, y, width) then portrait. */
    public void setWatermark(Bitmap bitmap, float x, float y, float width, float portraitX, float portraitY, float portraitWidth) {
        watermark = bitmap;
        watermarkRect = new float[]{x, y, width, portraitX, portraitY, portraitWidth};
    }

    public void setRtmpChannelType(int type) {
        rtmpChannelType = type;
    }

    public void setConnectRetryCount(int count) {
        connectRetryCount = count;
    }

    public void setAudioApi(int api) {
        audioApi = api;
    }

    public void setAudioInputPreset(int preset) {
        audioInputPreset = preset;
    }

    public void setFrontCamera(boolean front) {
        frontCamera = front;
    }
}
