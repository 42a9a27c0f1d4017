package com.tencent.liteav.audio;

/**
 * TXCAudioRecorder caches this only through a WeakReference. A caller that keeps no strong
 * reference may lose it from the cache, and it is then not replayed on the next start.
 */
public interface TXIAudioRecordListener {

    /**
     * 录音线程抛出异常回调
     * @param errCode 错误码
     * @param szErrMsg 错误信息
     */
    void onRecordError(int errCode, String szErrMsg);


    /**
     * 接收Pcm数据回调
     * @param pcmData       传出pcm数据指针
     * @param pcmDataLen    传出pcm数据长度
     * @param pcmSampleRate pcm数据的采用率
     * @param pcmChannles   pcm数据的通道数
     * @param pcmBitRate    pcm数据的位宽
     */
    void onRecordPcmData(byte[] pcmData, long pcmDataLen, int pcmSampleRate, int pcmChannles, int pcmBitRate);

    /**
     * 接收编码数据回调
     * @param encData       传出编码数据指针
     * @param encDataLen    传出编码数据长度
     * @param encSampleRate 编码数据的采用率
     * @param encChannels   编码数据的通道数
     * @param encBitRate    编码数据的位宽
     */
    void onRecordEncData(byte[] encData, long encDataLen, int encSampleRate, int encChannels, int encBitRate);

}
