/*
 * Result of one danmaku poll: the message list, online count, lastTimestamp and playPeriod, with
 * snake-case keys in @c annotations; DanmakuListLoader uses the last two to schedule the next
 * poll.
 */
package com.tencent.liveassistant.data;

import com.a.a.a.c;

import java.util.List;

public class DanmakuListDetail {

    /** 弹幕列表 */
	@c(a = "msg_list")
    public List<DanmakuInfo> msgList;

    /** 在线人数 */
	@c(a = "online_count")
    public long onlineCount;

    /** 计算出返回弹幕的时间轴最大值，用于计算下次请求弹幕列表的时间轴 */
	@c(a = "last_tm")
    public long lastTimestamp;

    /** 用于计算一次重复请求弹幕的额间隔时间 */
	@c(a = "play_period")
    public long playPeriod;

    /** 视频类型 */
	@c(a = "video_type")
    public int videoType;

    /**
     * Leaves out msgList so each log line stays short.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("lastTimestamp=").append(lastTimestamp);
        sb.append(",onlineCount=").append(onlineCount);
        sb.append(",playPeriod=").append(playPeriod);
        sb.append(",videoType=").append(videoType);
        return sb.toString();
    }
}
