/*
 * Per-device capture and encoder settings kept as a DbEntity, with defaults for live streaming,
 * local recording and AAC audio. getResolutionByLevel turns a level into a resolution value and
 * getWidth turns that value into a 16:9 frame width.
 */
package com.tencent.liveassistant.data;

import com.tencent.qgame.component.db.DbEntity;

import java.io.Serializable;

public class ModelConfig extends DbEntity implements Serializable {
    public int version;
    public boolean fullCompatible = false;
    public int supportFloatWindow = 0; // 是否支持悬浮窗
    public String floatWindowCompatPrompt = "";
    public String intentForEnableFloatWindow = "";

    public String liveAudioMimeType = "audio/raw"; // 推流输入是 PCM 数据
    public String localAudioMimeType = "audio/mp4a-latm"; // 录制和导入默认编码音频格式为 audio/mp4a-latm, 即 AAC
    public String localVideoMimeType = "video/avc"; // 录制和导入默认编码视频格式为 video/avc, 即AVC-H.264
    public int projectionPixelFormat = 1; // PixelFormat.RGBA_8888 = 1
    public int encodeInputColorFormat = 0; // 编码器输入颜色格式
    public int liveFrameRate = 20; // 推流视频编码帧数 default 20
    public float liveBppFactor = 1; // 推流 bits-per-pixel 每像素位数画面价值分布因子; default 1
    public int liveGOP = 5; // 推流关键帧间隔 default 5
    public boolean liveDynamicBpp = true; // 推流是否动态调整码率

    /**
     * A resolution value as taken by getWidth; 720 gives a 1280 px wide frame.
     */
    public int localResolution = 720; // 默认录制和导入视频编码分辨率为720P
    public int localFrameRate = 20; // 导入视频编码帧数 default 20
    public float localBppFactor = 0.25f; // 导入视频编码画面价值分布因子; default 0.25
    public int localGOP = 5; // 导入视频编码关键帧间隔; default 5
    public int soundAACProfile = 2; // AAC Code C profile; default 2
    public int soundBitRate = 64000; // AAC Code C bit rate; default 64000
    public int soundChannelCount = 1; // 缺省为1，单声道
    public int soundChannelMask = 16; // 缺省为AudioFormat.CHANNEL_IN_MONO，单声道
    public int soundFramesPerBuffer = 25; // 缺省为25
    public int soundSampleRate = 44100; // 缺省为44100，对应AudioRecord的SAMPLE_RATE
    public int soundSamplesPerFrame = 1024; // 缺省为1024，对应PCM转AAC的一帧音频数据

    public boolean isCompatible() {
        return fullCompatible;
    }

    /**
     * Width of a 16:9 frame with the given height, e.g. 540 gives 960; values other than 270, 360,
     * 540, 720 and 1080 give 0.
     */
    public static int getWidth(int resolution) {
        int width = 0;
        switch (resolution) {
            case 270:
                width = 480;
                break;
            case 360:
                width = 640;
                break;
            case 540:
                width = 960;
                break;
            case 720:
                width = 1280;
                break;
            case 1080:
                width = 1920;
                break;
        }
        return width;
    }

    /**
     * Levels 0 to 3 give 270, 360, 540 and 720; any other level gives 0, since resolution is never
     * changed. Level 2 gives 540, which getWidth turns into 960.
     */
    public static int getResolutionByLevel(int level) {
        int resolution = 0;
        int index;
        switch (level) {
            case 0:
                index = 270;
                break;
            case 1:
                index = 360;
                break;
            case 2:
                index = 540;
                break;
            case 3:
                index = 720;
                break;
            default:
                index = resolution;
        }
        return index;
    }

}
