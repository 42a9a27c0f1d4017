package app.core.wns.config;

/**
 * A WNS access server: its host (a domain or an IP), port, and the operator (CarrierType code) it
 * serves, 0 for any.
 */
public class DomainInfo {
    public final String host;
    public final String ip;
    public final int port;
    public final int operator;

    public DomainInfo(String host, int port) {
        this(host, port, 0);
    }

    public DomainInfo(String host, int port, int operator) {
        this.host = host;
        this.ip = host;
        this.port = port;
        this.operator = operator;
    }

    public String getDomain() {
        return host;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
