/*
 * Plain holder for one game character: its id and name plus the zone, platform and server it
 * belongs to; toString joins all six fields as comma-separated key=value pairs.
 */
package com.tencent.liveassistant.data.model.game;

public class GameRole {

    public String roleId;

    public String roleName;

    public int gameZoneId;

    public int platformId;

    public String serverId;

    public String serverName;

    @Override
    public String toString() {
        return "roleId=" + roleId
                + ",roleName=" + roleName
                + ",gameZoneId=" + gameZoneId
                + ",platformId=" + platformId
                + ",serverId=" + serverId
                + ",serverName=" + serverName;
    }
}
