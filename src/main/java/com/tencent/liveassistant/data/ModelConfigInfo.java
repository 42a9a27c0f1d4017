package com.tencent.liveassistant.data;

import java.io.Serializable;

/**
 * 机型推流/录屏配置，随Intent的"KeyModelConfig"传给采集服务
 */
public class ModelConfigInfo implements Serializable {
    public int liveVideoRate = 1000;//视频码率 kbps
    public int liveFrameRate = 20;//视频帧率
    public int soundSampleRate = 44100;//音频采样率
    public int soundChannelCount = 1;//音频采样通道数
    public int localFrameRate = 0;//本地录屏帧率，0为默认
}
