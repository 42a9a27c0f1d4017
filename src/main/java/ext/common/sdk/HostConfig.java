package ext.common.sdk;

/**
 * The server host the WNS side is set up with (AppContext.init).
 */
public class HostConfig {
    public final String host;

    public HostConfig(String host) {
        this.host = host;
    }
}
