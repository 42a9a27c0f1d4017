package com.tencent.liveassistant.data;

import com.a.a.a.c;

/** 观看端分享设置信息 */
public class LiveRoomInfo {

    // 分享设置
    @c(a = "title")
    public String shareTitle;
    @c(a = "subtitle")
    public String shareSummary;
    @c(a = "target_url")
    public String shareUrl;

}
