/*
 * Carries the handshake state of the global heartbeat: a sequence number, timestamp, page context,
 * a map of named sequence values and an auto-increasing sequence. GlobalHeartBeatReqData copies
 * all five into the request reference.
 */
package com.tencent.liveassistant.data.model.heartbeat;

import java.util.Map;

public class GlobalBeatHandShakeInfo {

    //唯一序列
    public long seq;

    //当前时间戳
    public long timeStamp;

    //页面上下文
    public String context;

    //全网心跳列表
    public Map<String, Long> seqList;

    //全网心跳自增序列
    public long autoIncreaseSeq;

    /**
     * Leaves every field at zero or null; the request holder starts from this, and its update()
     * resets context, seq and timeStamp.
     */
    public GlobalBeatHandShakeInfo() {

    }

    public GlobalBeatHandShakeInfo(long inSeq, long inTimeStamp, String inContext, Map<String, Long> inSeqList, long inAutoIncreaseSeq) {
        this.seq = inSeq;
        this.timeStamp = inTimeStamp;
        this.context = inContext;
        this.seqList = inSeqList;
        this.autoIncreaseSeq = inAutoIncreaseSeq;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GlobalBeatHandShakeInfo{");
        sb.append("seq=").append(seq);
        sb.append(", timeStamp=").append(timeStamp);
        sb.append(", context='").append(context).append('\'');
        sb.append(", autoIncreaseSeq='").append(autoIncreaseSeq).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
