/*
 * Holds the encoder, audio and bitrate settings for a push as public mutable fields; the
 * constructor fills them in one go and toString prints them for logs.
 */
package live.push.machine;

/**
 * The constructor assigns every field except bitrateMode and realVideoBitrate, so the initial
 * values below survive only for those two, which start at 0.
 */
public class PushConfig {
    public int liveResolution = 720;
    public int soundSampleRate = 48000;
    public int soundChannelCount = 1;
    public boolean hardwareAcceleration = true;
    public boolean screenCaptureAutoRotate = false;

    public int liveGop = 0;
    public int adjustStrategy = 1;
    public int liveVideoRate = 1500;
    public int maxLiveVideoRate = 1800;
    public int minLiveVideoRate = 700;
    public int adjustStrategyCamera = 0;

    public int fps = 20;

    public int bitrateLevel = 14;
    public int qualityLevel = 18;

    public int bitrateMode;



    //默认关闭sei
    public boolean hardEncoderMainProfile = false;
    public boolean enableMirror = false;

    public int resolutionMode = 0;
    //软编码开关
    public boolean enableSoftwareEncoder = false;
    //日志打印开关
    public boolean couldReverseConnect;
    public int realVideoBitrate;

    /**
     * Several parameters map to fields with other names: sampleRate to soundSampleRate, bitrate to
     * liveVideoRate, max_bitrate and min_bitrate to maxLiveVideoRate and minLiveVideoRate, and
     * adjustStrategyPPT to adjustStrategy. Values are stored as given, with no check that the
     * minimum, target and maximum bitrates are in order.
     */
    public PushConfig(boolean hardwareAcceleration, int liveGop,int liveResolution, int soundChannelCount, int sampleRate, int bitrate, int max_bitrate, int min_bitrate, int adjustStrategyPPT, int adjustStrategyCamera, int fps, boolean screenCaptureAutoRotate, boolean hardEncoderMainProfile, boolean enableMirror, int resolutionMode, boolean couldReverseConnect, boolean enableSoftwareEncoder, int qualityLevel, int bitrateLevel) {
        this.hardwareAcceleration = hardwareAcceleration;
        this.liveGop = liveGop;
        this.liveResolution = liveResolution;
        this.soundChannelCount = soundChannelCount;
        this.soundSampleRate = sampleRate;
        this.liveVideoRate = bitrate;
        this.maxLiveVideoRate = max_bitrate;
        this.minLiveVideoRate = min_bitrate;
        this.adjustStrategy = adjustStrategyPPT;
        this.adjustStrategyCamera = adjustStrategyCamera;
        this.fps = fps;
        this.screenCaptureAutoRotate = screenCaptureAutoRotate;
        this.hardEncoderMainProfile = hardEncoderMainProfile;
        this.enableMirror = enableMirror;
        this.resolutionMode = resolutionMode;
        this.enableSoftwareEncoder = enableSoftwareEncoder;
        this.couldReverseConnect = couldReverseConnect;
        this.qualityLevel = qualityLevel;
        this.bitrateLevel = bitrateLevel;
    }

    /**
     * Prints only the strategy, resolution, audio, hardware, GOP and bitrate fields, under the
     * name QCloudPushConfig; fps, the levels, mirror, encoder and mode settings are left out.
     */
    @Override
    public String toString() {
        return "QCloudPushConfig{" +
                "adjustStrategy=" + adjustStrategy +
                "adjustStrategyCamera=" + adjustStrategyCamera +
                ", liveResolution=" + liveResolution +
                ", soundSampleRate=" + soundSampleRate +
                ", soundChannelCount=" + soundChannelCount +
                ", hardwareAcceleration=" + hardwareAcceleration +
                ", liveGOP=" + liveGop +
                ", liveVideoRate=" + liveVideoRate +
                ", maxLiveVideoRate=" + maxLiveVideoRate +
                ", minLiveVideoRate=" + minLiveVideoRate +
                '}';
    }
}
