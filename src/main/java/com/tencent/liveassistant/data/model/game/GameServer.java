/*
 * Plain holder for one game server: its id, display name, zone name and index.
 */
package com.tencent.liveassistant.data.model.game;

public class GameServer {

    public String serverId;

    public String name;

    public String zoneName;

    public int index;
}
