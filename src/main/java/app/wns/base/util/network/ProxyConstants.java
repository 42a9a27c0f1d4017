package app.wns.base.util.network;

/**
 * The operator's WAP gateway, tried as a proxy when a direct connect on a WAP APN fails.
 */
public final class ProxyConstants {
    private ProxyConstants() {
    }

    public enum WapProxy {
        WapProxyType("10.0.0.172", 80);

        private final String proxyIp;
        private final int proxyPort;

        WapProxy(String proxyIp, int proxyPort) {
            this.proxyIp = proxyIp;
            this.proxyPort = proxyPort;
        }

        public String getProxyIp() {
            return proxyIp;
        }

        public int getProxyPort() {
            return proxyPort;
        }
    }
}
