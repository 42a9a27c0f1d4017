/*
 * Keeps the recording settings in the base controller and forwards most of them to the AudioEngine
 * singleton, switching echo cancellation when a headset is plugged in or removed. startRecord
 * registers a headset manager whose callbacks reach OnHeadsetState, then setEarphoneOn,
 * processEarphoneState and setAECTypeInternal. stopRecord unregisters that manager and clears it.
 * setAECType consults the manager only between startRecord and stopRecord, while it is non-null.
 */
package com.tencent.liteav.audio.impl.Record;

import android.content.Context;
import android.media.AudioManager;

import com.tencent.liteav.audio.TXEAudioDef;
import com.tencent.liteav.audio.impl.TXCHeadsetMgr;
import com.tencent.liteav.audio.impl.TXIHeadsetMgrListener;
import com.tencent.liteav.audioengine.AudioEngine;
import com.tencent.liteav.basic.log.TXCLog;

public class AudioEngineRecordController extends TXCAudioBaseRecordController implements TXIHeadsetMgrListener {
    private static final String TAG = "AudioEngine:AudioEngineRecordController";

    private TXCHeadsetMgr mHeadsetMgr;

    public AudioEngineRecordController(Context context) {
        super(context);
        mHeadsetMgr = null;
        AudioEngine.getInstance().createEngine();
    }

    @Override
    public void destroy() {

    }

    /**
     * Acts only while AEC is enabled. A plugged headset forces engine AEC off, and unplugging
     * restores the stored mAECType, so the requested type survives headset changes.
     */
    private void processEarphoneState(boolean isEarphoneOn) {
        TXCLog.i(TAG, "processEarphoneState isEarphoneOn = " + isEarphoneOn);
        if (isAECEnable()) {
            if (isEarphoneOn) {
                setAECTypeInternal(TXEAudioDef.TXE_AEC_NONE);
            } else {
                setAECTypeInternal(mAECType);
            }
        }
    }

    /**
     * System AEC needs MODE_IN_COMMUNICATION, and every other type returns the audio manager to
     * MODE_NORMAL. The mode is written only when it differs. A null AudioManager skips the mode
     * change, but the engine still receives the type.
     */
    private void setAECTypeInternal(int AECType) {
        TXCLog.i(TAG, "setAECTypeInternal: " + AECType);
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (AECType == TXEAudioDef.TXE_AEC_SYSTEM) {
            if (audioManager != null && audioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }
        } else {
            if (audioManager != null && audioManager.getMode() != AudioManager.MODE_NORMAL) {
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }
        }
        AudioEngine.getInstance().setAECType(AECType);
    }

    public void OnHeadsetState(boolean bEarPhoneOn) {
        setEarphoneOn(bEarPhoneOn);
    }

    public boolean isRecording() {
        return AudioEngine.getInstance().isRecording();
    }

    /**
     * The enable flag goes to the engine before the type is chosen. Overriding the local parameter
     * to NONE leaves mAECType untouched, so processEarphoneState can restore it after unplugging.
     */
    public void setAECType(int AECType) {
        super.setAECType(AECType);

        AudioEngine.getInstance().setAECEnable(isAECEnable());
        if (isAECEnable() && mHeadsetMgr != null && mHeadsetMgr.isEraPhoneOn()) {
            AECType = TXEAudioDef.TXE_AEC_NONE;
        }
        setAECTypeInternal(AECType);

    }

    public void setAudioApi(int api) {
        super.setAudioApi(api);
        AudioEngine.getInstance().setAudioApi(api);
    }

    public void setAudioInputPreset(int audioInput) {
        super.setAudioInputPreset(audioInput);
        AudioEngine.getInstance().setAudioInputPreset(audioInput);
    }

    public void setChannels(int channels) {
        super.setChannels(channels);
        AudioEngine.getInstance().setRecordChannels(channels);
    }

    /**
     * Synchronized on this controller, so headset callbacks and caller threads do not interleave
     * the stored state with the AEC switch.
     */
    public synchronized void setEarphoneOn(boolean isOn) {
        super.setEarphoneOn(isOn);
        processEarphoneState(isOn);
    }

    public void setMute(boolean bMute) {
        super.setMute(bMute);
        AudioEngine.getInstance().setRecordMute(bMute);
    }

    public synchronized void setNoiseSuppression(int value) {
        super.setNoiseSuppression(value);
    }

    public synchronized void setReverbType(int reverbType) {
        super.setReverbType(reverbType);
    }

    public void setSampleRate(int sampleRate) {
        super.setSampleRate(sampleRate);
        AudioEngine.getInstance().setRecordSampleRate(sampleRate);
    }

    public void setVolume(float fVolume) {
        super.setVolume(fVolume);
    }

    public int startRecord(Context context) {
        super.startRecord(context);
        TXCLog.i(TAG, "startRecord");

        // Registered before the headset state is read, so later plug changes reach OnHeadsetState.
        mHeadsetMgr = new TXCHeadsetMgr(mContext);
        mHeadsetMgr.register(this);

        // The status text reports the AEC choice, the sample rate twice and the channel count. For
        // example, system AEC at 48000 Hz with 1 channel gives "SYSTEM-AEC,采样率(48000|48000),声道数1".
        // It is delivered through onRecordError with the info code.
        if (mWeakRecordListener != null && mWeakRecordListener.get() != null) {
            AudioEngine.getInstance().setAudioRecordListener(mWeakRecordListener.get());
            String usedAEC;
            if (mAECType == TXEAudioDef.TXE_AEC_SYSTEM) {
                usedAEC = "SYSTEM-AEC,";
            } else {
                usedAEC = "NO-AEC,";
            }
            String statusInfo =
                    usedAEC + "采样率(" + mSampleRate + "|" + mSampleRate + ")," + "声道数" + mChannels;
            mWeakRecordListener.get().onRecordError(TXEAudioDef.TXE_AUDIO_NOTIFY_AUDIO_INFO, statusInfo);
        }
        // Applies the current headset state before the engine starts, so recording begins in the
        // matching AEC mode.
        mIsEarphoneOn = mHeadsetMgr.isEraPhoneOn();
        processEarphoneState(mIsEarphoneOn);
        AudioEngine.getInstance().startRecord();
        return 0;
    }

    public int stopRecord() {
        TXCLog.i(TAG, "stopRecord");
        // Clearing mHeadsetMgr afterwards stops setAECType from consulting headset state until the
        // next start.
        AudioEngine.getInstance().stopRecord();
        if (mHeadsetMgr != null) {
            mHeadsetMgr.unRegister();
            mHeadsetMgr = null;
        }
        return 0;
    }

}
