/*
 * Share text returned when a live session starts: subtitle, title and target URL.
 */
package com.tencent.jaltalor.live.data.model;

/**
 *
 * <p>开始直播
 */
public class LiveStartRspInfo {

    public String shareSubtitle;//分享副标题
    public String shareTitle;//分享标题
    public String targetUrl; // 分享指向的url

    @Override
    public String toString() {
        return "LiveStartRspInfo{" +
                "shareSubtitle='" + shareSubtitle + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", targetUrl='" + targetUrl + '\'' +
                '}';
    }
}
