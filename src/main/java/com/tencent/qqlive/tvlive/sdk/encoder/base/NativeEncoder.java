/*
 * Java wrapper for a C encoder and streaming library. A static block loads the native libraries,
 * and initNatives runs one-time global setup. Each instance calls nativeSetup when it is built,
 * and configure creates a native encoder whose id is stored in mId. Per-encoder calls pass mId;
 * muxer calls take the id that createMuxer returned. Frames and PCM go in through encodeFrame,
 * encodePcm and the put*Pkt methods. Encoded data comes back through private methods called from
 * native code, which check the id and forward to the four NativeDataListener fields. Native events
 * are posted to the main thread, and static callbacks apply server config JSON and forward
 * reports. The expected order is constructor, configure, listeners and info setters, start, and
 * then stop.
 */
package com.tencent.qqlive.tvlive.sdk.encoder.base;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qqlive.tvlive.sdk.common.LiveManager;
import app.log.Logger;
import com.tencent.qqlive.tvlive.sdk.common.StatusReporter;
import com.tencent.qqlive.tvlive.sdk.encoder.base.AVEncoder.EncoderEventListener;
import com.tencent.qqlive.tvlive.sdk.encoder.config.LiveConfigManager;
import com.tencent.qqlive.tvlive.sdk.encoder.objects.NativeServerConfigObject;
import com.tencent.qqlive.tvlive.sdk.encoder.objects.VideoFrame;
import com.tencent.qqlive.tvlive.sdk.encoder.util.EncoderEventCenter;
import com.tencent.qqlive.tvlive.sdk.encoder.util.IpUtil;

/**
 * 基于native的编码器，由c实现的编码器
 *
 */
public class NativeEncoder {
    // 编码模式常量，传给native层
    private static final int H264_ENCODER_MODE_SW = 1;
    private static final int H264_ENCODER_MODE_HW = 2;

    private static final int AAC_ENCODER_MODE_SW = 1;
    private static final int AAC_ENCODER_MODE_HW = 2;

    private static final int OK = 0;

    private static final String TAG = "NativeEncoder";

    public interface NativeDataListener {
        /**
         * 直播编码数据回调，包括音频和视频
         *
         * @param buf           数据buffer
         * @param offset        数据偏移量
         * @param size          数据大小
         * @param flags         标志位
         * @param presentationTimeUs  时间戳
         */
        void onData(byte[] buf, int offset, int size, int flags, long presentationTimeUs);
    }

    public static final int VIDEO_PIXEL_FORMAT_MODE_NONE = 0;
    public static final int VIDEO_PIXEL_FORMAT_MODE_RGB24 = 1;
    public static final int VIDEO_PIXEL_FORMAT_MODE_RGB32 = 2;
    public static final int VIDEO_PIXEL_FORMAT_MODE_YUV420P = 3;
    public static final int VIDEO_PIXEL_FORMAT_MODE_NV12 = 4;
    public static final int VIDEO_PIXEL_FORMAT_MODE_UYVY = 5;
    public static final int VIDEO_PIXEL_FORMAT_MODE_YUY2 = 6;
    public static final int VIDEO_PIXEL_FORMAT_MODE_NV21 = 7;

    /** 录制数据类型 */
    private static final int TYPE_VIDEO = 0;
    /**
     * These values are compared with the type argument of the two onRecd*Available callbacks.
     */
    private static final int TYPE_AUDIO = 1;

    /**
     * The only JSON type that onParseJsonObject acts on. Any other type is logged and then
     * ignored.
     */
    private static final int JSON_TYPE_SERVER_CONFIG = 0;

    /**
     * A static counter shared by all instances. Its only use is to number the report log lines.
     */
    private static int reportCount = 0;

    static {
        // The libraries load in the listed order. If one load throws an Error, such as
        // UnsatisfiedLinkError, the remaining loads are skipped and the Error is printed and
        // swallowed. The class still loads, and calling an unlinked native method later throws
        // UnsatisfiedLinkError.
        try{
            System.loadLibrary("curl");
            System.loadLibrary("extlog");
            System.loadLibrary("qqsphls");
            System.loadLibrary("infoReport");
            System.loadLibrary("queryServerCfg");
            System.loadLibrary("liveStream");
            System.loadLibrary("ffmpeg");
            System.loadLibrary("encoder");
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Process-wide flag that stops nativeInit from running twice, whatever number of encoders
     * exist.
     */
    private static boolean mInited = false;

    /**
     * 初始化native，只执行一次
     * @param appKey
     * @param appSecret
     */
    public static void initNatives(String appKey, String appSecret) {
        if (!mInited) {
            nativeInit(appKey, appSecret);
            // The flag is set only after nativeInit returns. If nativeInit throws, the flag stays
            // false and the next call to initNatives tries again.
            mInited = true;
        }
    }

    /**
     * Each field holds the time bucket of the last packet that was logged for its stream. start()
     * resets them to -1 so that the first packet always logs.
     */
    private long mLiveAudioPts;
    private long mLiveVideoPts;

    private long mRecdAudioPts;
    private long mRecdVideoPts;

    EncoderEventListener mEventListener;
    Handler mMainHandler;

    /**
     * The native encoder id returned by configure, and 0 before configure runs. Every data
     * callback from native code drops payloads whose id differs from this one.
     */
    private int mId;

    /**
     * Each callback reads these fields on every call, so they can be set or replaced at any time,
     * and null stops delivery for that stream.
     */
    private NativeDataListener mLiveFrameListener;
    private NativeDataListener mLivePcmListener;

    private NativeDataListener mRecdFrameListener;
    private NativeDataListener mRecdPcmListener;

    /**
     * 编码器构造
     * @param listener
     */
    public NativeEncoder(EncoderEventListener listener) {
        if (listener == null) {
            // The listener is required because onEventFromNative forwards every native event to
            // it.
            throw new NullPointerException("NativeEncoder, the listener is null!");
        }

        // 事件回调投递到主线程
        mMainHandler = new Handler(Looper.getMainLooper());

        mEventListener = listener;

        // Runs after the handler and the listener are assigned, so any native callback into this
        // instance finds them already set.
        nativeSetup();
    }

    /**
     * 直播视频编码参数配置
     * @param baseTime 编码器的基准时间戳
     * @param startTime 编码器开始工作的时间戳
     * @param enableAudio 是否启用音频
     * @param videoWidth 画面宽
     * @param videoHeight 画面高
     * @param videoKbps 画面码率
     * @param videoFps 画面帧率
     * @param videoGop 画面关键帧间隔
     * @param audioHz 录音采样率
     * @param audioChannels 录音通道数
     * @param audioKbps 录音码率
     * @param audioOnly 是否纯录音模式
     * @param profile 视频编码档次
     * @param level 视频编码级别
     * @param bps 音频采样大小，传给native时乘以8
     * @param videoEncodeMode 视频编码模式
     * @param audioEncodeMode 音频编码模式
     */
    public int configure(long baseTime, long startTime, boolean enableAudio, int videoWidth, int videoHeight, int videoKbps, int videoFps, int videoGop,
                         int audioHz, int audioChannels, int audioKbps, boolean audioOnly,
                         int profile, int level, int bps, int videoEncodeMode , boolean audioEncodeMode) {
        // bps is scaled by 8 before it reaches native code; for example, a bps of 2 is sent as 16.
        // The returned id replaces mId. After a second configure, callbacks that still carry the
        // old id are ignored.
        mId = nativeCreateEncoder(baseTime, startTime, enableAudio, videoWidth, videoHeight, videoKbps, videoFps, videoGop,
                audioHz, audioChannels, audioKbps, audioOnly, profile, level, bps * 8,
                videoEncodeMode, audioEncodeMode);

        return mId;
    }

    public void setLiveFrameListener(NativeDataListener liveFrameListener) {
        this.mLiveFrameListener = liveFrameListener;
    }

    public void setLivePcmListener(NativeDataListener livePcmListener) {
        this.mLivePcmListener = livePcmListener;
    }

    public void setRecdFrameListener(NativeDataListener recdFrameListener) {
        this.mRecdFrameListener = recdFrameListener;
    }

    public void setRecdPcmListener(NativeDataListener recdPcmListener) {
        this.mRecdPcmListener = recdPcmListener;
    }

    /**
     * 设置直播的信息
     * @param liveId
     * @param liveCode
     * @param liveUrl
     * @param loginSign
     */
    public void setLiveInfo(String liveId, String liveCode, String liveUrl, String loginSign) {
        // Uses mId, so it has an effect only after configure has created the encoder.
        nativeSetLiveInfo(mId, liveId, liveCode, liveUrl, loginSign);
    }

    /**
     * 设置用户logo画面
     * @param data 画面数据
     * @param width 画面宽度
     * @param height 画面高度
     * @param xOffset 画面相对于主画面的x坐标偏移量
     * @param yOffset 画面相对于主画面的y坐标偏移量
     * @param degree 图片旋转角度
     */
    public void putLogoData(byte[] data, int width, int height, int xOffset, int yOffset, int degree) {
        nativePutLogoData(mId, data, width, height, xOffset, yOffset, degree);
    }

    /**
     * 设置纯音频直播数据
     * @param formatId 格式
     * @param audioData 音频数据
     * @param dataLen 数据大小
     * @param videoWidthOffset 偏移量
     * @param audioBps 音频每次采样位数
     * @param audioChannels 音频通道数
     */
    public void putOnlyAudioLiveData(int formatId, byte[] audioData, int dataLen, int videoWidthOffset, int audioBps, int audioChannels) {
        nativePutOnlyAudioLiveData(mId, formatId, audioData, dataLen, videoWidthOffset, audioBps, audioChannels);
    }

    /**
     * 设置静音标记数据
     * @param bytes 数据
     * @param start 开始
     * @param width 宽度
     * @param height 高度
     */
    public void putMuteMarkData(byte[] bytes, int start, int width, int height) {
        nativePutMuteMarkData(mId, bytes, start, width, height);
    }

    public void setReportBaseInfo(String liveId, long uid, String version) {
        // Builds device descriptors: the OS release, the network name and subtype joined by a
        // space, and the manufacturer and model joined with no separator. testNetworkStatus builds
        // the same strings and product constant.
        String tmpOsVersion = android.os.Build.VERSION.RELEASE;
        String tmpMobileNetwork = IpUtil.getNetworkName() + " " + IpUtil.getNetworkSubtype();
        String tmpModel = android.os.Build.MANUFACTURER + android.os.Build.MODEL;
        int tmpProduct = 1100006;
        nativeSetReportBaseInfo(mId, liveId, tmpModel, tmpOsVersion, tmpMobileNetwork, uid ,version, tmpProduct);
    }

    /**
     * 开始编码器
     */
    public void start() {
        // Resets the log buckets so that the first packet of each stream after start is always
        // logged.
        mLiveAudioPts = -1;
        mLiveVideoPts = -1;

        mRecdAudioPts = -1;
        mRecdVideoPts = -1;

        // Stops the idle speed test before encoding begins; stop() restarts it. Each call spawns
        // its own thread, so the native stop or start of the test may run after nativeStart or
        // nativeStop has returned.
        stopIdleSpeedTest();
        nativeStart(mId);
    }

    /**
     * 停止编码器
     */
    public void stop() {
        nativeStop(mId);
        startIdleSpeedTest();
    }

    public void encodePcm(byte[] data, int len, boolean liveOnly, boolean recdOnly, long time) {
        nativeEncodePcm(mId, data, len, liveOnly, recdOnly, time);
    }

    public void encodeFrame(VideoFrame frame) {
        // A null frame is ignored silently, and no native call is made.
        if (frame != null) {
            nativeEncodeFrame(mId, frame.data, frame.stride, frame.width, frame.height, frame.isIyuv, frame.flipped, frame.pts, frame.useArgb);
        }
    }

    public void setSpsPpsInfo(byte[] data, int size) {
        nativeSetHWEncoderHeader(mId, data, size);
    }

    public void setDesPixFormat(int fmt){
        nativeSetDesPixFormat(mId, fmt);
    }

    public void putVideoPktForLive(byte[] data, int len, long time, boolean key) {
        // Integer division puts timestamps into buckets of 10,000,000 units. For example,
        // 12,000,000 and 19,999,999 both give 1, so only the first of the two is logged.
        long sec = time / 10000000;

        /* only log when sec changes, to limit the log amount */
        if (sec != mLiveVideoPts) {
            mLiveVideoPts = sec;
            Logger.debug(TAG, "putVideoPktForLive, size " + len + ", pts " + time + ", isKeyFrame " + key);
        }

        nativePutVideoPktForLive(mId, data, len, time, key);
    }

    public void putAudioPktForLive(byte[] data, int len, long time, boolean key) {
        // Audio uses its own bucket field, so audio and video logging do not suppress each other.
        long sec = time / 10000000;

        /* only log when sec changes, to limit the log amount */
        if (sec != mLiveAudioPts) {
            mLiveAudioPts = sec;
            Logger.debug(TAG, "putAudioPktForLive, size " + len + ", pts " + time );
        }

        nativePutAudioPktForLive(mId, data, len, time, key);
    }

    public void enableHWEncoder(boolean videoUseHw, boolean audioUseHw, int level) {
        // Both branches below overwrite these zeros, so only the codes 1 and 2 ever reach native
        // code.
        int videoEncodeMode = 0;
        int audioEncodeMode = 0;

        if (videoUseHw) {
            videoEncodeMode = H264_ENCODER_MODE_HW;
        } else {
            videoEncodeMode = H264_ENCODER_MODE_SW;
        }

        if (audioUseHw) {
            audioEncodeMode = AAC_ENCODER_MODE_HW;
        } else {
            audioEncodeMode = AAC_ENCODER_MODE_SW;
        }

        // For example, videoUseHw = true and audioUseHw = false send video mode 2 and audio mode
        // 1, together with level unchanged.
        nativeSetEncodeMode(mId, videoEncodeMode, audioEncodeMode, level);
    }

    /**
     * 美颜设置
     * @param enable - true启用美颜 false - 禁用美颜
     */
    public void enableSkinSmooth(boolean enable) {
        nativeEnableSkinSmooth(mId, enable);
    }

    /**
     * 直播声音设置，为true则直播出去的声音静音
     * @param mute
     */
    public void setMute(boolean mute) {
        nativeSetMute(mId, mute);
    }

    /**
     * 设置美颜等级
     * @param level
     */
    public void setSkinSmoothLevel(int level) {
        nativeSetSkinSmoothLevel(mId, level);
    }

    /**
     * @param mode 直播模式
     */
    public void setLiveMode(int mode){
        nativeSetLiveMode(mId, mode);
    }

    /**
     * 录制音视频
     * @param path 录制的文件路径
     * @param format 文件格式
     * @param maxVideoFps 最大录制视频fps
     * @param videoBps 录制视频码率
     * @param audioBps 录制音频码率
     * @param sw 录屏宽
     * @param sh 录屏高
     * @param sr 音采样率
     * @param sc 音通道数目
     * @param videoEncodeMode 视频编码模式
     */
    public int createMuxer(String path, String format, int maxVideoFps, int videoBps, int audioBps, int sw, int sh, int sr, int sc,
                           int videoEncodeMode) {

        // Does not use mId. The returned id is the value callers must pass to startMuxer,
        // stopMuxer and the put*ForMuxer methods.
        return nativeCreateMuxer(path, format, maxVideoFps, videoBps, audioBps, sw, sh, sr, sc, videoEncodeMode);
    }

    public void startMuxer(int id) {
        nativeStartMuxer(id);
    }

    public void stopMuxer(int id) {
        nativeStopMuxer(id);
    }

    public void putVideoPktForMuxer(int id, byte[] data, int len, long time, boolean key) {
        // Muxer timestamps use buckets of 1000 units rather than the live path's 10,000,000. For
        // example, 1500 and 1999 both map to 1.
        long sec = time / 1000;

        /* only log when the value changes, to limit the log amount */
        if (sec != mRecdVideoPts) {
            // These bucket fields are shared by every muxer id, so packets from two muxers
            // interleaved here each change the bucket and both get logged.
            mRecdVideoPts = sec;
            Logger.debug(TAG, "putVideoPktForMuxer, size " + len + ", pts " + time + ", isKeyFrame " + key);
        }

        nativePutVideoPktForMuxer(id, data, len, time, key);
    }

    public void putAudioPktForMuxer(int id, byte[] data, int len, long time, boolean key) {
        long sec = time / 1000;

        /* only log when the value changes, to limit the log amount */
        if (sec != mRecdAudioPts) {
            mRecdAudioPts = sec;
            Logger.debug(TAG, "putAudioPktForMuxer, size " + len + ", pts " + time );
        }

        nativePutAudioPktForMuxer(id, data, len, time, key);
    }

    /**
     * 获得版本号
     *
     * @return 版本号
     */
    public static String getVersion() {
        return nativeGetVersion();
    }

    /**
     * 设置sdk的临时文件路径
     */
    public static void setTempPath(String path) {
        nativeSetTmpPath(path);
    }

    public static int testNetworkStatus(String server, String userId) {
        String osVersion = android.os.Build.VERSION.RELEASE;
        String network = IpUtil.getNetworkName() + " " + IpUtil.getNetworkSubtype();
        // Returns the native result unchanged, with the same device descriptors and product
        // constant that setReportBaseInfo sends.
        return nativeTestNetworkStatus(server, android.os.Build.MANUFACTURER + android.os.Build.MODEL, osVersion, network, userId, 1100006);
    }

    public static void startIdleSpeedTest() {
        // Every call starts a new thread, so back-to-back start and stop calls can reach native
        // code in either order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The network type is checked on the new thread, at the moment the test starts.
                nativeStartIdleSpeedTest(IpUtil.isMobileNetwork(null));
            }
        }).start();
    }

    public static void stopIdleSpeedTest() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                nativeStopIdleSpeedTest();
            }
        }).start();
    }

    public static void setPreviewSkinSmooth(int open, int param1, int param2) {
        nativeConfigPreviewSkinSmooth(open,param1,param2);
    }

    public static void setPreviewSkinSmoothLevel(int level) {
        nativeSetPreviewSkinSmoothLevel(level);
    }

    /**
     * Static, and not tied to any encoder id, so it can process preview frames before configure or
     * after stop.
     */
    public static void handlePreviewFrame(byte[] yuv, int width, int height, int stride, byte[] y, byte[] u, byte[] v, boolean flip) {
        nativeHandleFrame(yuv,width,height,stride,y,u,v,flip);
    }

    /**
     * Called only from onParseJsonObject, on whatever thread the native library uses. If parsing
     * yields no wrapper, a failure is reported. If the wrapper has no data, the method returns
     * without reporting anything.
     */
    private static void parseServerConfig(String json) {
        NativeServerConfigObject.ServerConfigWrapper wrapper = NativeServerConfigObject.fromJson(json);
        boolean audioLive = false;

        if (wrapper != null) {
            NativeServerConfigObject config = wrapper.data;

            if (config != null) {
                // The server sends this flag as an int; any nonzero value means audio-only live.
                audioLive = config.bAudioLive != 0;

                // LiveManager and LiveConfigManager are updated before the native layer receives
                // the config.
                LiveManager.getInstance().setVideoBitrate(config.VideoBitrate);
                LiveManager.getInstance().setHdMinVideoBitrate(config.HdMinVideoBitrate);
                LiveConfigManager.getInstance().setUserIp(wrapper.userIp);
                LiveConfigManager.getInstance().updateLiveConfig(config.LiveLevel, audioLive, config.VideoBitrate);
                // Passes the raw bAudioLive int and the wrapper's ret code through, not the
                // derived boolean.
                nativeSetServerConfig(wrapper.ret, config.PushServerIPs, config.JitterMinCnt, config.JitterMaxCnt, config.UploadLowSpeedCnt,
                        config.UploadSuperLowSpeedCnt, config.LiveGoodStatus, config.LiveBadStatus, config.HdMinVideoBitrate, config.VideoBitrate,
                        config.UploadBuffSize, config.UploadBuffOverloadTime, config.bAdjustBitrate, config.ExceptionTimeout, config.bAudioLive,
                        config.LiveLevel, config.PushType, config.NetworkSpeedfactor, config.SkinSmooth, config.SpeedTestPort, config.PushStreamPort);
            }
        } else {
            StatusReporter.getInstance().report(false, "读取服务器配置失败");
        }
    }

    // Called from native library
    private static void onDataReportFromNative(int tag, String text) {
        // Each native report is forwarded to DataReporter and counted before it is logged.
        DataReporter.report(tag, text);
        reportCount++;
        Logger.debug(TAG, "onDataReportFromNative, event " + tag + ", param: " + text + ", count " + reportCount);
    }

    // Called from native library
    private static void onParseJsonObject(int type, String jsonString) {
        Logger.debug(TAG, "onParseJsonObject, type " + type + ", json " + jsonString);

        switch (type) {
            case JSON_TYPE_SERVER_CONFIG: {
                parseServerConfig(jsonString);
                break;
            }
        }
    }

    // Called from native library
    private static void onStaticEventFromNative(int type, int code, int arg1, int arg2, String extension) {
        Logger.debug(TAG, "onStaticEventFromNative, type " + type + ", what " + code + ", arg1 " +
                arg1 + ", arg2 " + arg2 + ", params " + extension);
        LiveManager.getInstance().onStaticEvent(type, code, arg1, arg2, extension);
    }

    // Called from native library
    private void onEventFromNative(final int type, final int id, final int code, final int arg1, final int arg2, final String obj) {
        // Runs on the native caller's thread. Only the log happens here; the listener calls are
        // posted to the main looper.
        Logger.info(TAG, "onEventFromNative, type " + type + ", id " + id + " ,code " + code + ", arg1 " + arg1);
        mMainHandler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (mEventListener != null) {
                            // The native id is passed as onEvent's type, and the native type is
                            // dropped. arg1 and arg2 become decimal strings, so 5 becomes "5". The
                            // native obj string is not forwarded, and null is passed instead.
                            mEventListener.onEvent(id, code, String.valueOf(arg1), String.valueOf(arg2), null);

                            // EncoderEventCenter receives the same converted values, and only
                            // inside the null check on mEventListener.
                            EncoderEventCenter.getInstance().onEvent(id, code, String.valueOf(arg1), String.valueOf(arg2), null);
                        }
                    }
                }
        );
    }

    private void onLiveVideoDataAvailable(int id, byte[] frame, int offset, int len, int flags, long time) {
        // The id check drops data from any other native encoder, for example one left over from an
        // earlier configure.
        if (mLiveFrameListener != null && mId == id) {
            mLiveFrameListener.onData(frame, offset, len, flags, time);
        }
    }

    private void onLiveAudioDataAvailable(int id, byte[] bytes, int offset, int len, int flags, long time) {
        if (mLivePcmListener != null && mId == id) {
            mLivePcmListener.onData(bytes, offset, len, flags, time);
        }
    }

    private void onRecdDataVideoAvailable(int id, int type, byte[] bytes, int offset, int len, int flags, long time) {
        // Both recording listeners must be set, even though only the video listener is used here.
        // A TYPE_AUDIO payload on this path is dropped.
        if (mRecdFrameListener != null && mRecdPcmListener != null && mId == id) {
            switch (type) {
                case TYPE_VIDEO: {
                    mRecdFrameListener.onData(bytes, offset, len, flags, time);
                    break;
                }
                case TYPE_AUDIO: {
                    break;
                }
            }
        }
    }

    private void onRecdAudioDataAvailable(int id, int type, byte[] bytes, int offset, int len, int flags, long time) {
        // The same two-listener requirement applies here. Only TYPE_AUDIO is forwarded, and any
        // other type is dropped.
        if (mRecdFrameListener != null && mRecdPcmListener != null && mId == id) {
            switch (type) {
                case TYPE_AUDIO: {
                    mRecdPcmListener.onData(bytes, offset, len, flags, time);
                    break;
                }
            }
        }
    }

    /**
     * Instance methods below receive the encoder id explicitly. Static ones act on global native
     * state that is shared by all instances.
     */
    private static final native void nativeInit(String key, String sec);
    private final native int nativeEnableSkinSmooth(int id, boolean enable);
    private static final native void nativeConfigPreviewSkinSmooth(int open, int param1, int param2);
    private final native int nativeSetLiveInfo(int id, String url, String code, String vid, String token);
    private final native void nativeSetup();

    private final native int nativeCreateEncoder(long baseTime, long startTime, boolean enableAudio, int videoW, int videoH, int videoKbps, int videoFps, int videoGop,
                                                  int audioHz, int audioChannels, int audioKbps, boolean audioOnly,
                                                  int profile, int level, int bps,
                                                  int videoEncodeMode, boolean audioEncodeMode);
    private final native int nativeStart(int id);
    private final native int nativeStop(int id);
    private final native int nativeEncodePcm(int id, byte[] data, int len, boolean isLiveOnly, boolean isRecdOnly, long currentTimeUs);
    /**
     * Package-private, unlike the other native methods, and called from the threads spawned by the
     * idle speed test helpers.
     */
    static native void nativeStopIdleSpeedTest();
    static native void nativeStartIdleSpeedTest(boolean isMobile);

    private final native int nativeSetHWEncoderHeader(int id, byte[] spsPps, int len);

    private final native int nativePutVideoPktForLive(int id, byte[] data, int len, long time, boolean key);
    private final native int nativePutAudioPktForLive(int id, byte[] data, int len, long pts, boolean key);

    private final native int nativePutVideoPktForMuxer(int id, byte[] data, int len, long time, boolean key);
    private final native int nativePutAudioPktForMuxer(int id, byte[] data, int len, long pts, boolean key);

    private final native int nativeSetEncodeMode(int id, int video, int audio, int level);
    private final native int nativeSetDesPixFormat(int id, int fmt);
    private static final native String nativeGetVersion();
    private static final native void nativeSetTmpPath(String dir);
    private final native int nativeSetMute(int id, boolean mute);
    private final native int nativeSetSkinSmoothLevel(int id, int level);
    private final native int nativeSetLiveStreamConfig(int id, boolean audio, boolean video, int bps);
    private final native int nativeSetLiveMode(int id, int mode);
    private final native int nativeStartMuxer(int id);
    private final native int nativeStopMuxer(int id);
    private final native int nativeCreateMuxer(String path, String format, int maxVideoFps, int videoBps, int audioBps, int sw, int sh, int sr, int sc,
                                               int videoEncodeMode);
    private final native int nativePutLogoData(int id, byte[] data, int wid, int height, int voicerStart, int length, int degress);
    private final native int nativePutOnlyAudioLiveData(int id, int hz, byte[] bytes, int dataLen, int start, int bps, int channels);
    private final native int nativePutMuteMarkData(int id, byte[] bytes, int start, int wid, int height);
    private final native int nativeSetReportBaseInfo(int id, String liveId, String tmpModel, String tmpOsVersion, String tmpNetwork, long tmpUid,
                                                     String version, int tmpProduct);

    private final native int nativeEncodeFrame(int id, byte[] picture, int stride, int width, int height, boolean IYUV, boolean flipped, long pts, boolean isUseARGB);

    private static final native void nativeHandleFrame(byte[] yuv, int width, int height, int stride, byte[] y, byte[] u, byte[] v, boolean flipped);

    private static final native void nativeTestMemAlloc(int range, int num);
    private static final native void nativeTestMemCopy(int range, int num);

    private final native void nativeDeInit();

    private static final native int nativeTestNetworkStatus(String server, String model, String osversion,
                                                    String netType, String userId, int bundleId);

    private static final native void nativeSetServerConfig(int result, String serverIps, int jitterMinCnt, int jitterMaxCnt,
                                                           int uploadLowSpeedCnt, int uploadSuperLowSpeedCnt, float liveGoodStatus, float liveBadStatus,
                                                           int hdMinVideoBitrate, int videoBitrate, int uploadBuffSize, int uploadBuffOverloadTime, int adjustBitrate,
                                                           int exceptionTimeout, int pureAudio, int liveLvl, int pushType, float networkSpeedFactor, int skinSmooth,
                                                           int speedTestPort, int pushStreamPort);

    private static final native void nativeSetPreviewSkinSmoothLevel(int lvl);
}
