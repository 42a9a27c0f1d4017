/*
 * Describes one game zone: a game id per login channel, flags for whether servers and roles were
 * fetched, and separate zone ids, platform ids and server lists for Android and iOS.
 */
package com.tencent.liveassistant.data.model.game;

import android.text.TextUtils;

import java.util.ArrayList;

public class GameZone {

    public static final String GAME_ZONE_QQ = "qq";

    public static final String GAME_ZONE_WEIXIN = "weixin";

    public String gameIdQQ;

    public String gameIdWx = "";

    // 是否拉到游戏大区
    public boolean hasServer;

    // 是否拉到角色信息
    public boolean hasRole;

    public String zoneName;

    public int androidZoneId;

    public int androidPlatformId;

    public int iosZoneId;

    public int iosPlatformId;

    public ArrayList<GameServer> androidServers;

    public ArrayList<GameServer> iosServers;

    public String defaultRoleId;

    /**
     * Scans the whole Android list without stopping, so the last server with a matching id wins;
     * returns null when the list is null or nothing matches. TextUtils.equals treats two nulls as
     * equal, so a null serverId matches a server whose id is null.
     */
    public GameServer getAndroidGameServer(String serverId) {
        GameServer result = null;
        if (this.androidServers != null) {
            for (GameServer server : this.androidServers) {
                if (TextUtils.equals(serverId, server.serverId)) {
                    result = server;
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "gameIdQQ=" + gameIdQQ
                + ",gameIdWx=" + gameIdWx
                + ",hasServer=" + hasServer
                + ",hasRole=" + hasRole
                + ",androidZoneId=" + androidZoneId
                + ",iosZoneId=" + iosZoneId
                + ",androidServers Size=" + (androidServers != null ? androidServers.size() : 0)
                + ",iosServers Size=" + (iosServers != null ? iosServers.size() : 0);
    }
}
