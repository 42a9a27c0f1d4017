/*
 * Serializable capture, video and audio settings, with defaults for a 540 stream, plus static
 * lookups from a resolution to a width, a height or a video rate. getWidth takes the short side
 * (540 gives 960), while getHeight takes the long side (960 gives 540). This means
 * getHeight(getWidth(r)) returns r for each of the five listed resolutions. The default
 * liveVideoRate of 1000 equals getVideoRate(540), which matches the default liveResolution. Any
 * value a lookup does not list is logged and returns 0.
 */
package com.tencent.jaltalor.live.data.model;

import android.media.AudioFormat;

import app.media.LiveLog;

import java.io.Serializable;

public class ModelConfig implements Serializable {
    private static final String TAG = "ModelConfig";
    //视频采集方式
    public static final int CAPTURE_MODE_CAMERA = 1;//摄像头
    public static final int CAPTURE_MODE_SCREEN = 2;//录屏
    public static final int CAPTURE_MODE_FILE = 3;//本地视频文件
    public static final int CAPTURE_MODE_MIXED = 4;//混流模式，互动直播

    public int version;
    // 精细化配置专用字段：全兼容模式
    public boolean fullCompatible = false;
    // 精细化配置专用字段：是否为本地默认值
    public boolean isDefaultValue = false;

    public String liveAudioMimeType = "audio/raw";//音频编码方式
    public int projectionPixelFormat = 1;//视频帧格式
    public int liveFrameRate = 20;//视频帧率默认为20
    public int maxImages = 2;//视频缓冲深度默认为2
    public int liveResolution = 540;//直播分辨率
    public int liveVideoRate = 1000;//视频码率
    /**
     * The defaults keep min 700 ≤ auto 1000 ≤ max 1800, but nothing in this class enforces that
     * order.
     */
    public int liveAutoVideoRateMax = 1800;//自适应码率上限
    public int liveAutoVideoRateMin = 700;//自适应码率下限
    public int liveAutoVideoRate = 1000;//自适应码率
    public int liveGOP = 3;//最大关键帧间隔（GOP）
    public boolean liveDynamicBpp = true;//是否动态变化码率 默认是true，动态变化
    public int soundChannelCount = 1;//音频采样通道数
    /**
     * The mono mask matches soundChannelCount 1; change both together.
     */
    public int soundChannelMask = AudioFormat.CHANNEL_IN_MONO;//单声道
    public int soundFramesPerBuffer = 25;//frames 音频缓冲深度
    public int soundSampleRate = 44100;//音频采样率
    /**
     * At 44100 samples per second, 1024 samples per frame is about 23.2 ms of audio per frame.
     */
    public int soundSamplesPerFrame = 1024;//音频采样大小 frame数
    public boolean hardwareAcceleration = true;//是否使用硬编
    public boolean enableSoftwareFallback = false;//是否支持软编降级
    /**
     * Defaults to 3; any int is accepted, not only the four constants.
     */
    public int captureMode = CAPTURE_MODE_FILE;//视频采集方式
    public int txCloudAdjustStrategy = 3;//腾讯云调整策略，1,2,3

    /**
     * 直播分辨率与宽高的转换
     */
    public static int getWidth(int res) {
        // Only 1080, 720, 540, 360 and 270 map to a width (e.g. 720 gives 1280). Anything else,
        // such as 480, returns 0, so callers must treat 0 as unsupported.
        switch (res) {
            case 1080:
                return 1920;
            case 720:
                return 1280;
            case 540:
                return 960;
            case 360:
                return 640;
            case 270:
                return 480;
            default:
                LiveLog.verbose(TAG, "getWidth is error");
                return 0;
        }
    }

    /**
     * 直播分辨率与宽高的转换
     */
    public static int getHeight(int res) {
        // The input here is the long side. getHeight(640) gives 360, but getHeight(540) falls to
        // the default and returns 0.
        switch (res) {
            case 1920:
                return 1080;
            case 1280:
                return 720;
            case 960:
                return 540;
            case 640:
                return 360;
            case 480:
                return 270;
            default:
                LiveLog.verbose(TAG, "getHeight is error");
                return 0;
        }
    }

    // 分辨率与码率的转换
    public static int getVideoRate(int res){
        // Only 720, 540 and 360 have rates. 1080 and 270 return 0 even though getWidth accepts
        // them.
        switch (res) {
            case 720:
                return 1500;
            case 540:
                return 1000;
            case 360:
                return 700;
            default:
                LiveLog.verbose(TAG, "getVideoRate is error");
                return 0;
        }
    }

    /**
     * Fields are listed by hand, so a new field appears here only if it is added to this string.
     */
    @Override
    public String toString() {
        return "ModelConfig{" +
                "version=" + version +
                ", fullCompatible=" + fullCompatible +
                ", isDefaultValue=" + isDefaultValue +
                ", liveAudioMimeType='" + liveAudioMimeType + '\'' +
                ", projectionPixelFormat=" + projectionPixelFormat +
                ", liveFrameRate=" + liveFrameRate +
                ", maxImages=" + maxImages +
                ", liveResolution=" + liveResolution +
                ", liveVideoRate=" + liveVideoRate +
                ", liveAutoVideoRateMax=" + liveAutoVideoRateMax +
                ", liveAutoVideoRateMin=" + liveAutoVideoRateMin +
                ", liveAutoVideoRate=" + liveAutoVideoRate +
                ", liveGOP=" + liveGOP +
                ", liveDynamicBpp=" + liveDynamicBpp +
                ", soundChannelCount=" + soundChannelCount +
                ", soundChannelMask=" + soundChannelMask +
                ", soundFramesPerBuffer=" + soundFramesPerBuffer +
                ", soundSampleRate=" + soundSampleRate +
                ", soundSamplesPerFrame=" + soundSamplesPerFrame +
                ", hardwareAcceleration=" + hardwareAcceleration +
                ", captureMode=" + captureMode +
                ", txCloudAdjustStrategy=" + txCloudAdjustStrategy +
                '}';
    }
}
