/*
 * Response to a renewal: a new allowed duration, push URL and expiry time, all three printed by
 * toString.
 */
package com.tencent.jaltalor.live.data.model;

/**
 *
 * <p>续期页面资源
 */
public class LiveRenewRspInfo {

    public int allotDuration;//允许持续直播的时长，单位：秒
    public String pushUrl;//推流地址
    public long expireTime;//过期时间

    @Override
    public String toString() {
        return "LiveRenewRspInfo{" +
                "allotDuration=" + allotDuration +
                ", pushUrl='" + pushUrl + '\'' +
                ", expireTime=" + expireTime +
                '}';
    }
}
