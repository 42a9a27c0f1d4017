package app.core.wns.config;

import base.codec.Base642;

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
        return new DomainInfo(Base642.toIpString(Base642.toBytes(info.ip)), info.port != 0 ? info.port : defaultPort);
    }

    /** "host:port,host:port" to addresses; pieces that don't parse are left out. */
    public static List<DomainInfo> parseDomainList(String text) {
        List<DomainInfo> list = new ArrayList<>();
        if (text == null) {
            return list;
        }
        for (String piece : text.split(",")) {
            int colon = piece.lastIndexOf(':');
            if (colon <= 0) {
                continue;
            }
            try {
                list.add(new DomainInfo(piece.substring(0, colon).trim(), Integer.parseInt(piece.substring(colon + 1).trim())));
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
