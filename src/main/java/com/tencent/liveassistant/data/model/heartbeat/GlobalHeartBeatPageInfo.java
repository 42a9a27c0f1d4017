/*
 * Names the page the global heartbeat reports from, with fixed page id constants for the live
 * room, private chat and a default, plus the list of pages already exposed; toString prints only
 * pageId.
 */
package com.tencent.liveassistant.data.model.heartbeat;

import java.util.ArrayList;

public class GlobalHeartBeatPageInfo {

    public static final String QG_HEARTBEAT_EVENT_RED_INFO = "QG_HEARTBEAT_EVENT_RED_INFO";

    //页面id，直播页面
    public static final String LIVE_VIDEO_ROOM_PAGE_ID = "QG_HEARTBEAT_PAGE_LIVE_ROOM";

    //页面id，私信页面
    public static final String PRIVATE_MESSAGE_CHAT_PAGE_ID = "QG_HEARTBEAT_PAGE_PRIVATE_MESSAGE";

    //默认页面id
    public static final String DEFAULT_PAGE_ID = "DEFAULT_PAGE_ID";

    //页面id
    public String pageId;

    //已曝光页面集合
    public ArrayList<String> exposurePageList;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GlobalHeartBeatPageInfo{");
        sb.append("pageId='").append(pageId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
