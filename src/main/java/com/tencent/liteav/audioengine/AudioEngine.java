/*
 * Wraps a native audio engine as a process-wide singleton. A static initializer loads the native
 * library and builds the one instance; createEngine obtains a native handle and deleteEngine
 * releases it and resets it to 0. Each public control method for recording, playback, echo
 * cancellation and processing config forwards the current handle to a matching native method, so
 * createEngine is expected to run first, and only setApmConfig creates the engine itself. Encoded
 * record data and record errors arrive through the two On-methods and are passed on to the
 * listener set by setAudioRecordListener.
 */
package com.tencent.liteav.audioengine;

import android.util.Log;

import com.tencent.liteav.audio.TXEAudioDef;
import com.tencent.liteav.audio.TXIAudioRecordListener;
import com.tencent.liteav.basic.util.TXCSystemUtil;

public class AudioEngine {
    private static final String TAG = "AudioEngine:AudioEngine";
    private static AudioEngine             instance;

    private        TXIAudioRecordListener  mAudioRecordListener;
    /**
     * Zero means no native engine exists. It is volatile so the unsynchronized forwarding methods
     * read the handle last written under the lock by createEngine or deleteEngine.
     */
    private volatile long mEngineHandle = 0;

    static {
        // The library is loaded before the instance is built, so the native methods are bound
        // before any caller can reach them through getInstance.
        TXCSystemUtil.loadLiteAVLibrary();
        instance = new AudioEngine();
    }

    public static AudioEngine getInstance() {
        return instance;
    }

    public synchronized void createEngine() {
        // Repeat calls do nothing while a handle is held, so the engine is created at most once
        // until deleteEngine clears the handle.
        if (mEngineHandle == 0) {
            mEngineHandle = create();
        }
    }

    public synchronized void deleteEngine() {
        if (mEngineHandle != 0) {
            delete(mEngineHandle);
            // Resetting to zero lets a later createEngine build a fresh engine and makes a second
            // deleteEngine do nothing instead of passing the same handle to delete twice.
            mEngineHandle = 0;
        }
    }

    public synchronized void setAudioRecordListener(TXIAudioRecordListener listener) {
        mAudioRecordListener = listener;
    }

    public void setAudioApi(int api) {
        Log.d(TAG, "setAudioApi = " + api);
        // Any value other than the AAudio or OpenSL ES constants is logged and then dropped
        // silently, so the native side only ever receives one of those two.
        if (api != TXEAudioDef.TXE_AUDIO_API_AAUDIO && api != TXEAudioDef.TXE_AUDIO_API_OPENSLES) {
            return;
        }
        setAudioApi(mEngineHandle, api);
    }

    public void setAudioInputPreset(int source) {
        Log.d(TAG, "setAudioInputPreset = " + source);
        setAudioInputPreset(mEngineHandle, source);
    }

    public void setApmConfig(boolean enableVar1, boolean enableVar2, int reverbValue, boolean enableVar3, float floatValue) {
        // Unlike the other forwarders, this makes sure a handle exists, so the processing config
        // can be applied before any other setup call.
        createEngine();
        setApmConfig(mEngineHandle, enableVar1, enableVar2,  reverbValue,  enableVar3,  floatValue);
    }

    private native long    create();
    private native void    delete(long handle);
    private native boolean isAAudioSupported();
    private native void    setAudioApi(long handle, int type);
    private native void    setAudioInputPreset(long handle, int source);
    private native void    setApmConfig(long handle, boolean enableVar1, boolean enableVar2, int reverbValue, boolean enableVar3, float floatValue);

    ///////////////////////////////////////////////////////////////////////////////////////////////
    //
    //                     AudioEngine数据回调
    //
    ///////////////////////////////////////////////////////////////////////////////////////////////
    public void OnRecordEncData(byte[] encBuf, long timestamp, int opusPlayLoadType, int sampleRate, int channels) {
        // The field is read once into a local, so a concurrent setAudioRecordListener(null)
        // between the null check and the call cannot cause a NullPointerException.
        TXIAudioRecordListener listener = mAudioRecordListener;
        if (listener != null) {
            listener.onRecordEncData(encBuf, timestamp, opusPlayLoadType, sampleRate, channels);
        }
    }

    public void OnRecordError(int code, String msg) {
        Log.d(TAG, "OnRecordError errNo = " + code + ", errInfo = " + msg);

        // This uses the same local-copy pattern as OnRecordEncData, and the error is logged even
        // when no listener is set.
        TXIAudioRecordListener listener = mAudioRecordListener;
        if (listener != null) {
            listener.onRecordError(code, msg);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //
    //                     AudioRecord操作
    //
    //////////////////////////////////////////////////////////////////////////////////////////////
    public void enableHWEncoder(boolean enable) {
        // Like the forwarders below it, this passes mEngineHandle as it is, which is 0 if
        // createEngine has not run or deleteEngine has cleared it.
        enableHWEncoder(mEngineHandle, enable);
    }

    public void setRecordSampleRate(int sampleRate) {
        setRecordSampleRate(mEngineHandle, sampleRate);
    }

    public void setRecordChannels(int channels) {
        setRecordChannels(mEngineHandle, channels);
    }

    public void startRecord() {
        startRecord(mEngineHandle);
    }

    public void stopRecord() {
        stopRecord(mEngineHandle);
    }

    public boolean isRecording() {
        return isRecording(mEngineHandle);
    }

    public void setRecordMute(boolean mute) {
        setRecordMute(mEngineHandle, mute);
    }

    private native void enableHWEncoder(long handle, boolean enable);
    private native void startRecord(long handle);
    private native void stopRecord(long  handle);
    private native void setRecordSampleRate(long handle, int sampleRate);
    private native void setRecordChannels(long handle, int channels);
    private native boolean isRecording(long handle);
    private native void setRecordMute(long handle, boolean mute);

    //////////////////////////////////////////////////////////////////////////////////////////////
    //
    //                     AudioPlay操作
    //
    //////////////////////////////////////////////////////////////////////////////////////////////
    public void startPlay() {
        startPlay(mEngineHandle);
    }

    private native void startPlay(long handle);

    public void stopPlay() {
        stopPlay(mEngineHandle);
    }
    private native void stopPlay(long  handle);

    private native boolean isPlaying(long handle);

    public void setPlaybackMute(boolean mute) {
        setPlaybackMute(mEngineHandle, mute);
    }

    private native void setPlaybackMute(long handle, boolean mute);

    //////////////////////////////////////////////////////////////////////////////////////////////
    //
    //                     AudioEffect操作
    //
    //////////////////////////////////////////////////////////////////////////////////////////////
    public void setAECType(int AECType) {
        setAECType(mEngineHandle, AECType);
    }

    public void setAECEnable(boolean enable) {
        setAECEnable(mEngineHandle, enable);
    }

    private native void setAECType(long handle, int AECType);
    private native void setAECEnable(long handle, boolean enableAEC);
}
