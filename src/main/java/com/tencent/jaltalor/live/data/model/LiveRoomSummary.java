/*
 * Public-field summary of a room: status, title, cover URL, anchor name and viewer count.
 */
package com.tencent.jaltalor.live.data.model;

/**
 *
 * <p>直播间概要信息
 */
public class LiveRoomSummary {

    public int status;
    public String title;
    public String coverUrl;
    public String anchorName;
    public int viewerCount;

}
