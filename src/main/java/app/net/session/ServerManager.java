package app.net.session;

/**
 * getServers starts a batch of profiles, and getNextServers gives one more after a failed attempt.
 */
public abstract class ServerManager {
    public abstract boolean hasServers();

    public abstract ServerProfile[] getServers(boolean paramBoolean1, boolean paramBoolean2);

    public abstract ServerProfile[] getNextServers(ServerProfile paramServerProfile, int paramInt);

    public abstract boolean saveServer(ServerProfile paramServerProfile);

    public abstract boolean isCacheEnabled();
}
