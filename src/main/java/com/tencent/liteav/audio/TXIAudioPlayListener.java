package com.tencent.liteav.audio;

import com.tencent.liteav.basic.structs.TXSAudioPacket;

/**
 * Set through TXCAudioPlayer.setListener. The player holds it strongly, replays it to a new
 * controller on startPlay and drops it on stopPlay.
 */
public interface TXIAudioPlayListener {

    /**
     * 播放音频信息变化回调
     * @param oldAudioPacket 旧有播放数据
     * @param curAudioPacket 当前播放的数据
     */
    void onPlayAudioInfoChanged(TXSAudioPacket oldAudioPacket, TXSAudioPacket curAudioPacket);

    /**
     * 播放线程抛出异常回调
     * @param errCode 错误码
     * @param szErrMsg 异常信息
     */
    void onPlayError(int errCode, String szErrMsg);

    /**
     * 音频播放卡顿状态回调
     * @param nState 卡顿状态
     */
    void onPlayJitterStateNotify(int nState);

    /**
     * 消息回调函数，用于接收pcm数据
     * @param pcmData       收到的pcm数据
     * @param pcmDataLen    收到的pcm数据长度
     */
    void onPlayPcmData(byte[] pcmData, long pcmDataLen);

}
