package app.net.session;

/**
 * Names of server profile protocols and types, for logs.
 */
public final class ProtocolNames {
    private ProtocolNames() {
    }

    public static String getProtocolName(int protocol) {
        switch (protocol) {
            case 1:
                return "TCP";
            case 2:
                return "HTTP";
            default:
                return "NONE";
        }
    }

    /** The types of MultiServerManager: 1 carrier, 3 recent, 4 default, 5 backup, 6 fallback. */
    public static String getTypeName(int type) {
        switch (type) {
            case 1:
                return "carrier";
            case 2:
                return "redirect";
            case 3:
                return "recent";
            case 4:
                return "default";
            case 5:
                return "backup";
            case 6:
                return "fallback";
            default:
                return "other(" + type + ")";
        }
    }
}
