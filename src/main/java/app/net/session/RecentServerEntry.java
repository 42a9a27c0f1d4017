/*
 * Holds the TCP and HTTP server profiles last used on one network, with the time they were saved;
 * a plain bean whose fields start as null and 0 until set, and whose setters overwrite without any
 * check.
 */
package app.net.session;

import java.io.Serializable;

/**
 * The servers last connected on one network: TCP and HTTP, and when they were saved.
 */
public class RecentServerEntry implements Serializable {
    private ServerProfile tcpProfile;
    private ServerProfile httpProfile;
    private long updateTime;

    public ServerProfile getTcpProfile() {
        return tcpProfile;
    }

    public void setTcpProfile(ServerProfile tcpProfile) {
        this.tcpProfile = tcpProfile;
    }

    public ServerProfile getHttpProfile() {
        return httpProfile;
    }

    public void setHttpProfile(ServerProfile httpProfile) {
        this.httpProfile = httpProfile;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
