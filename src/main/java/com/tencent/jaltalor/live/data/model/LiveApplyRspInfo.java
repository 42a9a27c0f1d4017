/*
 * Public-field holder for the response to a live-room application: sharing flag, allowed duration,
 * stream ids, push and play URLs, expiry and a ModelConfig.
 */
package com.tencent.jaltalor.live.data.model;

/**
 *
 * <p>申请直播间资源
 */
public class LiveApplyRspInfo {

    public boolean canShare = false;//是否可以分享直播间

    public int allotDuration;//允许持续直播的时长，单位：秒
    public String pid;//推拉流所属产品ID
    public String sid;//直播码
    public String pushUrl;//推流地址
    public String playUrl;//拉流地址
    public long expireTime;//过期时间

    /**
     * Not printed by toString, so logs of this object never show the encode settings.
     */
    public ModelConfig modelConfig;

    @Override
    public String toString() {
        return "LiveApplyRspInfo{" +
                "allotDuration=" + allotDuration +
                ", pid='" + pid + '\'' +
                ", sid='" + sid + '\'' +
                ", pushUrl='" + pushUrl + '\'' +
                ", playUrl='" + playUrl + '\'' +
                ", expireTime=" + expireTime +
                ", isCanShare=" + canShare +
                '}';
    }
}
