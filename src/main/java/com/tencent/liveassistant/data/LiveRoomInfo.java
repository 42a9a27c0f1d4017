/*
 * Share title, subtitle and target URL, read by Gson from the JSON keys named in @SerializedName.
 */
package com.tencent.liveassistant.data;

import com.google.gson.annotations.SerializedName;

/** 观看端分享设置信息 */
public class LiveRoomInfo {

    // 分享设置
    @SerializedName("title")
    public String shareTitle;
    @SerializedName("subtitle")
    public String shareSummary;
    @SerializedName("target_url")
    public String shareUrl;

}
