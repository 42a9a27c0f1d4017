/*
 * Mutable bundle of the identifiers that locate a player in a game: app, zone, platform, server
 * and role, plus free-form ext entries. platformName starts as the Android constant unless a
 * caller sets the iOS one, and toString prints every field, labelling platformName as osName.
 */
package com.tencent.liveassistant.data.model.game;

import java.util.Map;

public class GameParams {

    public static final String GAME_PLATFORM_ANDROID = "Android";

    public static final String GAME_PLATFORM_IOS = "iOS";

    public String appId;

    public int zoneId;

    public int platformId;

    public String platformName = GAME_PLATFORM_ANDROID;

    public String serverId;

    public String serverName;

    public String roleId;

    public String roleName;

    public Map<String, String> ext;

    @Override
    public String toString() {
        return "GameParams{" +
                "appId='" + appId + '\'' +
                ", zoneId=" + zoneId +
                ", platformId=" + platformId +
                ", osName='" + platformName + '\'' +
                ", serverId='" + serverId + '\'' +
                ", serverName='" + serverName + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", ext='" + ext + '\'' +
                '}';
    }
}
