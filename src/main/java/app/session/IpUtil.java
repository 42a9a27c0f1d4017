package app.session;

/**
 * Address checks of the WNS session.
 */
public final class IpUtil {
    private IpUtil() {
    }

    /** True for an IPv6 literal (it has a colon; host names and IPv4 addresses have none). */
    public static boolean isIpv6(String ip) {
        return ip != null && ip.indexOf(':') >= 0;
    }
}
