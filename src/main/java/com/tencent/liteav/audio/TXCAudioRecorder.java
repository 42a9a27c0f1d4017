/*
 * Provides one process-wide recorder that holds capture settings and forwards them to an audio
 * record controller created on demand. Setters cache each value and push it to the controller when
 * one exists; startRecord creates the controller, joins telephony updates, replays the cached
 * values through setMembers and then starts capture. Call state changes force mute while ringing
 * or in a call and restore the cached mute when idle. stopRecord stops and destroys the
 * controller, restores default settings and leaves telephony updates, so each session starts from
 * defaults unless configured again.
 */
package com.tencent.liteav.audio;

import android.content.Context;

import com.tencent.liteav.audio.impl.Record.AudioEngineRecordController;
import com.tencent.liteav.audio.impl.Record.TXCAudioBaseRecordController;
import com.tencent.liteav.audio.impl.TXCTelephonyMgr;
import com.tencent.liteav.audio.impl.TXITelephonyMrgListener;
import com.tencent.liteav.audioengine.AudioEngine;
import com.tencent.liteav.basic.enums.TXEAudioTypeDef;
import com.tencent.liteav.basic.log.TXCLog;

import java.lang.ref.WeakReference;

public class TXCAudioRecorder implements TXITelephonyMrgListener {
    private static final String TAG = "AudioEngine:TXCAudioRecorder";

    /**
     * Eagerly created singleton; with the private constructor, getInstance is the only way to
     * reach it, so all callers share the same cached settings.
     */
    static TXCAudioRecorder instance = new TXCAudioRecorder();

    private TXCAudioRecorder() {}

    public static TXCAudioRecorder getInstance() {
        return instance;
    }

    public static final int DEFAULT_SAMPLE_RATE = TXEAudioTypeDef.TXE_SAMPLE_RATE_48000;
    public static final int DEFAULT_CHANNELS_PER_SAMPLE = TXEAudioTypeDef.TXE_CHANNELS_PRE_SAMPLE_1;
    public static final int DEFAULT_BITS_PER_CHANNEL = TXEAudioTypeDef.TXE_BITS_PER_CHANNEL_16;
    public static final int DEFAULT_SAMPLES_PER_AAC_FRAME = 1024; //AAC一帧有1024个sample(采样点)
    public static final int DEFAULT_REVERB_TYPE = TXEAudioDef.TXE_REVERB_TYPE_0;
    public static final int DEFAULT_AEC_TYPE = TXEAudioDef.TXE_AEC_NONE;
    public static final boolean DEFAULT_IS_HW_ACCELERATION = false;
    public static final boolean DEFAULT_IS_MUTE = false;
    public static final boolean DEFAULT_IS_CUSTOM_RECORD = false;
    public static final float DEFAULT_VOLUME = 1.0f;
    public static final int DEFAULT_ENC_TYPE = TXEAudioDef.TXE_AUDIO_TYPE_AAC;

    /**
     * The listener is held weakly, so the recorder does not keep it alive; if the caller drops it,
     * setMembers passes null to the controller at the next start.
     */
    private WeakReference<TXIAudioRecordListener> mWeakRecordListener;
    private int     mSampleRate = DEFAULT_SAMPLE_RATE;
    private int     mChannels = DEFAULT_CHANNELS_PER_SAMPLE;
    private int     mBits = TXEAudioTypeDef.TXE_BITS_PER_CHANNEL_16;
    private int     mReverbType = DEFAULT_REVERB_TYPE;
    private boolean mIsMute = false;
    private int     mAECType = DEFAULT_AEC_TYPE;
    private boolean mIsHWAcceleration = DEFAULT_IS_HW_ACCELERATION;
    private boolean mIsCustomRecord = DEFAULT_IS_CUSTOM_RECORD;

    /**
     * The audio API and input preset are replayed on start but stopRecord does not restore them,
     * so they carry over between sessions.
     */
    private float   mVolume = DEFAULT_VOLUME;
    private int     mAudioApi = TXEAudioDef.TXE_AUDIO_API_AAUDIO;
    private int     mAudioInputPreset = TXEAudioDef.TXE_AUDIO_INPUT_PRESET_VoiceRecognition;
    private Context mContext;

    /**
     * Null outside a session; every forwarding setter checks it, so calls made while idle only
     * update the cached fields.
     */
    private TXCAudioBaseRecordController     mRecordController = null;

    private void setAECType(int nAECType){
        TXCLog.i(TAG, "setAECType: " + nAECType);

        mAECType = nAECType;
        if(mRecordController != null){
            mRecordController.setAECType(nAECType);
        }
    }

    // 将缓存的参数同步给录音控制器
    private void setMembers(){
        if(mWeakRecordListener != null) {
            setListener(mWeakRecordListener.get());
        }
        setIsCustomRecord(mIsCustomRecord);
        setSampleRate(mSampleRate);
        setChannels(mChannels);
        setReverbType(mReverbType);
        setAECType(mAECType);
        enableHWAcceleration(mIsHWAcceleration);
        setMute(mIsMute);
        setVolume(mVolume);
        setAudioApi(mAudioApi);
        setAudioInputPreset(mAudioInputPreset);
    }

    // 重复调用，采用最新的
    public void enableAEC(int nEnable){
        setAECType(nEnable);
    }

    public void enableHWAcceleration(boolean enable) {
    }

    public int getAECType() {
        return mAECType;
    }

    public int getChannels() {
        return mChannels;
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    /**
     * False before startRecord and after stopRecord, since the controller is null then.
     */
    public boolean isRecording() {
        return mRecordController != null && mRecordController.isRecording();
    }

    @Override
    public void onCallStateChanged(int nState) {
        TXCLog.i(TAG, "onCallStateChanged state = " + nState);
        // State 0 restores the cached mute choice; states 1 and 2 force mute on the controller
        // without changing mIsMute, so the user's setting returns once the call ends.
        switch(nState){
        case 0: // 空闲
            if(mRecordController != null) {
                mRecordController.setMute(mIsMute);
            }
            break;
        case 1: // 响铃
        case 2: // 通话中
            if(mRecordController != null) {
                mRecordController.setMute(true);
            }
            break;
        }
    }

    /**
     * Data passed while no controller exists is dropped without notice.
     */
    public void sendCustomPCMData(byte[] data) {
        if(mRecordController != null){
            mRecordController.sendCustomPCMData(data);
        }
    }

    /**
     * Goes straight to the shared AudioEngine rather than the controller, so it is not cached, not
     * replayed by setMembers and not reset by stopRecord.
     */
    public void setApmConfig(boolean isAecEnabled, boolean isNsEnabled, int nsLevel, boolean isAgcEnabled, float fixGainDb) {
        TXCLog.i(TAG, "setApmConfig: aecmEnable = " + isAecEnabled + ", nsEnable = "
                + isNsEnabled + ", level = " + nsLevel + ", agcEnable = "
                + isAgcEnabled + ", fixedGainDb = " + fixGainDb);
        AudioEngine.getInstance().setApmConfig(isAecEnabled, isNsEnabled, nsLevel, isAgcEnabled, fixGainDb);
    }

    public void setAudioApi(int nAudioApi) {
        mAudioApi = nAudioApi;
        if(mRecordController != null) {
            mRecordController.setAudioApi(nAudioApi);
        }
    }

    public void setAudioInputPreset(int nInputPreset) {
        mAudioInputPreset = nInputPreset;
        if(mRecordController != null) {
            mRecordController.setAudioInputPreset(nInputPreset);
        }
    }

    public void setChannels(int nChannels) {
        TXCLog.i(TAG, "setChannels: " + nChannels);
        mChannels = nChannels;
        if(mRecordController != null){
            mRecordController.setChannels(nChannels);
        }
    }

    public void setIsCustomRecord(boolean bEnabled) {
        mIsCustomRecord = bEnabled;
        if(mRecordController != null){
            mRecordController.setIsCustomRecord(bEnabled);
        }
    }

    public void setListener(TXIAudioRecordListener listener) {
        // A new weak reference is made on every call, including for a null listener.
        mWeakRecordListener = new WeakReference<TXIAudioRecordListener>(listener);
        if(mRecordController != null){
            mRecordController.setListener(listener);
        }
    }

    public void setMute(boolean bMute) {
        TXCLog.i(TAG, "setMute: " + bMute);
        mIsMute = bMute;
        if(mRecordController != null){
            mRecordController.setMute(bMute);
        }
    }

    public void setReverbType(int nReverbType) {
        TXCLog.i(TAG, "setReverbType: " + nReverbType);
        mReverbType = nReverbType;
        if(mRecordController != null){
            mRecordController.setReverbType(nReverbType);
        }
    }

    public void setSampleRate(int nSampleRate) {
        TXCLog.i(TAG, "setSampleRate: " + nSampleRate);
        mSampleRate = nSampleRate;
        if(mRecordController != null){
            mRecordController.setSampleRate(nSampleRate);
        }
    }

    public void setVolume(float fVolume) {
        TXCLog.i(TAG, "setVolume: " + fVolume);
        mVolume = fVolume;
        if(mRecordController != null) {
            mRecordController.setVolume(fVolume);
        }
    }

    public synchronized int startRecord(Context context) {
        int nRet;

        if(context == null) {
            TXCLog.e(TAG, "invalid param, start record failed!");
            return TXEAudioDef.TXE_AUDIO_COMMON_ERR_INVALID_PARAMS;
        }

        // The application context is kept for telephony and for starting capture, while a newly
        // created controller is built from the context passed in.
        mContext = context.getApplicationContext();

        // Proceeds only when no controller exists or it is not recording; otherwise it returns the
        // repeat-operation code without changing anything.
        if(mRecordController == null || !mRecordController.isRecording()) {
            if(mRecordController == null) {
                mRecordController = new AudioEngineRecordController(context);
            }

            // 启动电话状态检测
            TXCTelephonyMgr.getInstance().startPhoneMonitor(mContext);
            TXCTelephonyMgr.getInstance().addPhoneListener(this);

            // Settings are replayed after the controller exists and before it starts, so capture
            // begins with the cached configuration.
            setMembers();

            nRet = mRecordController.startRecord(mContext);

        } else {
            nRet = TXEAudioDef.TXE_AUDIO_RECORD_ERR_REPEAT_OPTION;
        }

        return nRet;
    }

    public synchronized int stopRecord() {
        // Stopping without a session returns the repeat-operation code and leaves the cached
        // settings untouched.
        int nRet = TXEAudioDef.TXE_AUDIO_RECORD_ERR_REPEAT_OPTION;

        if(mRecordController == null) {
            return nRet;
        }

        nRet = TXEAudioDef.TXE_AUDIO_RECORD_ERR_OK;

        if(mRecordController != null){
            nRet = mRecordController.stopRecord();
            // The controller is destroyed and dropped, so the next startRecord constructs a new
            // one.
            mRecordController.destroy();
            mRecordController = null;
        }

        // Restores defaults so the next session does not inherit this one's format, effects or
        // mute.
        mWeakRecordListener = null;
        mSampleRate = DEFAULT_SAMPLE_RATE;
        mChannels = DEFAULT_CHANNELS_PER_SAMPLE;
        mBits = TXEAudioTypeDef.TXE_BITS_PER_CHANNEL_16;
        mReverbType = DEFAULT_REVERB_TYPE;
        mIsMute = DEFAULT_IS_MUTE;
        mAECType = DEFAULT_AEC_TYPE;
        mIsHWAcceleration = false;
        mIsCustomRecord = DEFAULT_IS_CUSTOM_RECORD;
        mContext = null;
        mVolume = 1.0f;

        // With the controller already null, this only reassigns and logs the cached fields, and
        // skips the listener because its reference was just cleared.
        setMembers();

        TXCTelephonyMgr.getInstance().removePhoneListener(this);    // 取消电话状态检测

        return nRet;
    }

}
