/*
 * Abstract contract for choosing servers: report availability, give an initial batch, give
 * replacements after a failure, and save or cache servers.
 */
package app.net.session;

public abstract class ServerManager {
    public abstract boolean hasServers();

    public abstract ServerProfile[] getServers(boolean isBackGround, boolean isConnect);

    public abstract ServerProfile[] getNextServers(ServerProfile failedServer, int failReason);

    public abstract boolean saveServer(ServerProfile paramServerProfile);

    public abstract boolean isCacheEnabled();
}
