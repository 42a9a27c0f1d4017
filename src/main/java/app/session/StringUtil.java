package app.session;

import java.util.regex.Pattern;

/**
 * Text checks of the WNS session.
 */
public final class StringUtil {
    private static final Pattern IPV4 = Pattern.compile("^(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})$");

    private StringUtil() {
    }

    /** True for a dotted IPv4 address or an IPv6 address, false for a host name. */
    public static boolean isIpAddress(String text) {
        if (text == null) {
            return false;
        }
        if (IPV4.matcher(text).matches()) {
            for (String part : text.split("\\.")) {
                if (Integer.parseInt(part) > 255) {
                    return false;
                }
            }
            return true;
        }
        return IpUtil.isIpv6(text);
    }
}
