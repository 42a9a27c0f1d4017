package app.core.wns.config;

import base.codec.ByteCodec;

import com.tencent.wns.jce.QMF_SERVICE.WnsIpInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Built-in WNS addresses, and the operator the server says the client's network belongs to.
 */
public class Defaults {
    public static final String DEFAULT_DOMAIN = "wns.host.example";

    private volatile int operator;

    /** A server address the server sent (an IPv4 address as an int). */
    public static DomainInfo parseDomain(WnsIpInfo info, int defaultPort) {
        return new DomainInfo(ByteCodec.toIpString(ByteCodec.toBytes(info.ip)), info.port != 0 ? info.port : defaultPort);
    }

    /**
     * "host:port,host:port:operator" to addresses (the operator, a CarrierType code, is optional);
     * pieces that don't parse are left out.
     */
    public static List<DomainInfo> parseDomainList(String text) {
        List<DomainInfo> list = new ArrayList<>();
        if (text == null) {
            return list;
        }
        for (String piece : text.split(",")) {
            String[] parts = piece.trim().split(":");
            if (parts.length < 2 || parts[0].isEmpty()) {
                continue;
            }
            try {
                int operator = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
                list.add(new DomainInfo(parts[0], Integer.parseInt(parts[1]), operator));
            } catch (NumberFormatException ignored) {
            }
        }
        return list;
    }

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }
}
