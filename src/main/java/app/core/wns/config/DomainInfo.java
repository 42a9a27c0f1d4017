package app.core.wns.config;

/**
 * A WNS access server: its host (a domain or an IP) and port.
 */
public class DomainInfo {
    public final String host;
    public final String ip;
    public final int port;

    public DomainInfo(String host, int port) {
        this.host = host;
        this.ip = host;
        this.port = port;
    }

    public String getDomain() {
        return host;
    }
}
