/*
 * Plays AAC audio through the shared AudioEngine singleton by feeding packets into a native jitter
 * buffer whose handle is kept in mJitterBuffer. startPlay begins headset monitoring, routes output
 * to earphone or speaker, starts the engine and sets mIsPlaying. playData accepts AAC header or
 * raw packets only while playing, and creates the jitter buffer on the first accepted packet.
 * stopPlay destroys the buffer, stops the engine and drops the headset monitor. Headset changes
 * reach processEarphoneState through setEarphoneOn.
 */
package com.tencent.liteav.audio.impl.Play;

import android.content.Context;
import android.media.AudioManager;

import com.tencent.liteav.audio.TXCAudioRecorder;
import com.tencent.liteav.audio.TXEAudioDef;
import com.tencent.liteav.audio.TXIAudioPlayListener;
import com.tencent.liteav.audio.impl.TXCAudioUtil;
import com.tencent.liteav.audio.impl.TXCHeadsetMgr;
import com.tencent.liteav.audio.impl.TXIHeadsetMgrListener;
import com.tencent.liteav.audioengine.AudioEngine;
import com.tencent.liteav.basic.enums.TXEAudioTypeDef;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.basic.structs.TXSAudioPacket;

public class AudioEnginePlayController extends TXCAudioBasePlayController implements TXIHeadsetMgrListener {

    public static final String TAG       = "AudioEngine:AudioEnginePlayController";

    private TXCHeadsetMgr mHeadsetMgr;               // 检测耳机插拔状态管理类


    /**
     * The engine is created and native init runs at construction, before any playback; mHeadsetMgr
     * stays null until startPlay.
     */
    public AudioEnginePlayController(Context context) {
        super(context);
        mHeadsetMgr = null;
        AudioEngine.getInstance().createEngine();
        nativeInitAudioEngine();
    }

    // TXIHeadsetMgrListener接口
    @Override
    public void OnHeadsetState(boolean isEarphoneOn) {
        // Goes through the synchronized setEarphoneOn, so base-class state and speaker routing are
        // updated together.
        setEarphoneOn(isEarphoneOn);
    }

    /**
     * Earphone on turns the speakerphone off and earphone off turns it on, calling the setter only
     * when the state differs; a null AudioManager leaves routing unchanged.
     */
    private void processEarphoneState(boolean isEarphoneOn) {
        TXCLog.i(TAG, "processEarphoneState isEarphoneOn = " + isEarphoneOn);
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (isEarphoneOn) {
            // 输出到耳机
            if (audioManager != null && audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(false);
            }
        } else {
            // 输出到扬声器
            if (audioManager != null && !audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
            }
        }
    }

    @Override
    protected void finalize() {
        // Releases the native buffer if stopPlay never destroyed it; zeroing the handle keeps it
        // from being destroyed twice.
        if (mJitterBuffer != 0L) {
            nativeDestoryJitterBuffer(mJitterBuffer);
            mJitterBuffer = 0L;
        }
    }

    @Override
    public void onPlayAudioInfoChanged(TXSAudioPacket srcInfo, TXSAudioPacket dstInfo) {
        // Reads mListener once, so the null check and the call use the same reference.
        TXIAudioPlayListener listener = mListener;
        if (listener != null) {
            listener.onPlayAudioInfoChanged(srcInfo, dstInfo);
        }
    }

    @Override
    public int playData(TXSAudioPacket packet) {

        if (packet == null) {
            return TXEAudioDef.TXE_AUDIO_COMMON_ERR_INVALID_PARAMS;
        }
        int useSoftDecode = TXEAudioDef.TXE_AUDIO_TYPE_INVALID;

        // A packet of any other type is reported through onPlayError and rejected before the
        // jitter buffer is touched.
        if (TXEAudioTypeDef.TXE_AUDIO_DATA_TYPE_AAC_HEADER == packet.packetType ||
            TXEAudioTypeDef.TXE_AUDIO_DATA_TYPE_AAC_RAWDATA == packet.packetType) {
            useSoftDecode = TXEAudioDef.TXE_AUDIO_TYPE_AAC;
        } else {
            TXCLog.e(TAG, "soft dec, not support audio type , packet type : " + packet.packetType);
            onPlayError(TXEAudioDef.TXE_AUDIO_PLAY_ERR_AUDIO_TYPE_NOT_SUPPORT, "解码器不支持当前音频格式，包类型:" + packet.packetType);
            return TXEAudioDef.TXE_AUDIO_PLAY_ERR_AUDIO_TYPE_NOT_SUPPORT;
        }

        // Type is checked before state, so an unsupported packet sent while stopped reports the
        // type error, not the state error.
        if (!mIsPlaying) {
            onPlayError(TXEAudioDef.TXE_AUDIO_PLAY_ERR_INVALID_STATE, "播放器还没有启动");
            TXCLog.w(TAG, "sotf dec, invalid state. player not started yet!");
            return TXEAudioDef.TXE_AUDIO_PLAY_ERR_INVALID_STATE;
        }

        // Created on the first valid packet after start; because stopPlay resets the handle to 0,
        // each play session gets a fresh buffer, and the cached settings are applied right away so
        // values set earlier take effect.
        if (mJitterBuffer == 0L) {
            boolean pcmSource = false;
            mJitterBuffer = nativeCreateJitterBuffer(pcmSource, this);
            if (mJitterBuffer != 0L) {
                nativeSetCacheTime(mJitterBuffer, mCacheTime);
                nativeSetMute(mJitterBuffer, mIsMute);
                nativeEnableRealTimePlay(mJitterBuffer, mIsRealTimePlay);
                nativeEnableAutoAdjustCache(mJitterBuffer, mIsAutoAdjustCache);
                nativeSetAutoAdjustMaxCache(mJitterBuffer, mAutoAdjustMaxCache);
                nativeSetAutoAdjustMinCache(mJitterBuffer, mAutoAdjustMinCache);
            } else {
                TXCLog.e(TAG, "soft dec, create jitterbuffer failed!!");
            }
            TXCLog.e(TAG, "soft dec, create jitterbuffer with id " + mJitterBuffer);
        }

        if (TXEAudioTypeDef.TXE_AUDIO_DATA_TYPE_AAC_HEADER == packet.packetType) {
            TXCLog.i(TAG, "soft dec, recv aac seq " + TXCAudioUtil.bytesToHexString(packet.audioData));
        }

        // If creation failed the handle is still 0, so this packet is rejected and the next
        // playData call tries to create the buffer again.
        if (mJitterBuffer != 0L) {
            nativeAddData(mJitterBuffer, packet.audioData, packet.packetType, packet.timestamp);
            // After a header is added, the source rate and channel count are read back from the
            // buffer, while the destination is fixed at 48000 Hz, mono, 16-bit; if the buffer
            // reports 44100 and 2, the listener sees 44100/2 against 48000/1.
            if (TXEAudioTypeDef.TXE_AUDIO_DATA_TYPE_AAC_HEADER == packet.packetType) {
                TXSAudioPacket srcInfo = new TXSAudioPacket();
                srcInfo.sampleRate = nativeGetSamplerate(mJitterBuffer);
                srcInfo.channelsPerSample = nativeGetChannel(mJitterBuffer);
                srcInfo.bitsPerChannel = TXCAudioRecorder.DEFAULT_BITS_PER_CHANNEL;
                srcInfo.packetType = TXEAudioTypeDef.TXE_AUDIO_DATA_TYPE_AAC_HEADER;
                TXSAudioPacket dstInfo = new TXSAudioPacket();
                dstInfo.sampleRate = 48000;
                dstInfo.channelsPerSample = 1;
                dstInfo.bitsPerChannel = 16;
                dstInfo.packetType = TXEAudioTypeDef.TXE_AUDIO_DATA_TYPE_AAC_HEADER;

                onPlayAudioInfoChanged(srcInfo, dstInfo);
            }
        } else {
            onPlayError(TXEAudioDef.TXE_AUDIO_PLAY_ERR_NOT_CREATE_JIT, "jitterbuf 还未创建");
            TXCLog.e(TAG, "soft dec, jitterbuffer not created yet!!");
            return TXEAudioDef.TXE_AUDIO_PLAY_ERR_NOT_CREATE_JIT;
        }

        return TXEAudioDef.TXE_AUDIO_PLAY_ERR_OK;
    }

    @Override
    public synchronized void setEarphoneOn(boolean isEarphoneOn) {
        // Base state is updated before output is re-routed.
        super.setEarphoneOn(isEarphoneOn);
        processEarphoneState(isEarphoneOn);
    }

    @Override
    public int startPlay() {
        TXCLog.i(TAG, "startPlay");
        // A repeated start returns REPEAT_OPTION without registering a second headset manager.
        if (!mIsPlaying) {

            // 开启耳机插拔检测
            mHeadsetMgr = new TXCHeadsetMgr(mContext);
            mHeadsetMgr.register(this);
            // Takes the current headset state at start rather than waiting for a callback.
            mIsEarphoneOn = mHeadsetMgr.isEraPhoneOn();
            processEarphoneState(mIsEarphoneOn);
            AudioEngine.getInstance().startPlay();
            // Set only after the engine starts, so playData rejects packets until then.
            mIsPlaying = true;
            TXCLog.i(TAG, "finish start play audio!");
        } else {
            TXCLog.e(TAG, "repeat start play audio, ignore it!");
            return TXEAudioDef.TXE_AUDIO_PLAY_ERR_REPEAT_OPTION;
        }
        return TXEAudioDef.TXE_AUDIO_PLAY_ERR_OK;
    }

    @Override
    public int stopPlay() {
        TXCLog.i(TAG, "stopPlay");
        if (mIsPlaying) {
            // Base stop runs first, then the buffer is destroyed, the engine stopped and the
            // headset manager released.
            super.stopPlay();
            if (mJitterBuffer != 0L) {
                nativeDestoryJitterBuffer(mJitterBuffer);
                mJitterBuffer = 0L;
            }
            AudioEngine.getInstance().stopPlay();
            TXCLog.i(TAG, "finish stop play audio!");
            // Nulling the field after unregistering lets the next startPlay create a new manager.
            if (mHeadsetMgr != null) {
                mHeadsetMgr.unRegister();
                mHeadsetMgr = null;
            }
        } else {
            TXCLog.e(TAG, "repeat stop play audio, ignore it!");
            return TXEAudioDef.TXE_AUDIO_PLAY_ERR_REPEAT_OPTION;
        }
        return TXEAudioDef.TXE_AUDIO_PLAY_ERR_OK;
    }
}
