/*
 * Groups one global heartbeat response: the new handshake state, the delivered events and the
 * interval.
 */
package com.tencent.liveassistant.data.model.heartbeat;

import java.util.List;

public class GlobalBeatRspData {

    //全网心跳握手信息
    public GlobalBeatHandShakeInfo globalBeatHandShakeInfo;

    //全网心跳事件
    public List<GlobalBeatEventItem> globalBeatEvents;

    //全网心跳间隔
    public int interval;
}
