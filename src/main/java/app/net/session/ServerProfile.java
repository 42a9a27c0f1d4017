/*
 * Describes one connection candidate: target host or IP and port, an optional proxy address and
 * port, a protocol code and a type code. Profiles are mutable, serializable values. Matching goes
 * through isSameServer rather than equals, and toString shows the codes through ProtocolNames.
 */
package app.net.session;

import java.io.Serializable;

public class ServerProfile implements Serializable {

    private static final long serialVersionUID = 8956679711781976000L;
    private String ip;
    private int port;
    private String proxyIp;
    private int proxyPort;
    private int protocol;
    private int type;

    /**
     * Creates a direct profile with a null proxy and proxy port 0.
     */
    public ServerProfile(String ip, int port, int protocol, int type) {
        this(ip, port, null, 0, protocol, type);
    }

    public ServerProfile(String ip, int port, String proxyIp, int proxyPort, int protocol, int type) {
        this.ip = ip;
        this.port = port;
        this.proxyIp = proxyIp;
        this.proxyPort = proxyPort;
        this.protocol = protocol;
        this.type = type;
    }

    /**
     * Matches on IP and port, then on the proxy. If both proxies are null it is a match; if
     * exactly one is null it is not; otherwise proxy IP and port must agree. Protocol and type are
     * ignored, so TCP and HTTP profiles to the same endpoint match. A profile with a null IP or
     * port 0 never matches, not even itself.
     */
    public boolean isSameServer(ServerProfile newProfile) {
        if (ip == null || port == 0 || newProfile == null) {
            return false;
        }
        if (!ip.equals(newProfile.getIp())) {
            return false;
        } else if (port != newProfile.getPort()) {
            return false;
        } else {
            if (proxyIp == null && newProfile.getProxyIp() == null) {
                return true;
            } else if (((proxyIp != null) && (newProfile.getProxyIp() == null))
                    || ((proxyIp == null) && (newProfile.getProxyIp() != null))) {
                return false;
            } else {
                if (proxyIp != null && !proxyIp.equals(newProfile.getProxyIp())) {
                    return false;
                } else if (proxyPort != newProfile.getProxyPort()) {
                    return false;
                }
            }
        }
        return true;
    }

    // protocol 1 = TCP, 2 = HTTP
    public boolean isReusable(ServerProfile newProfile) {
        // Null always counts as reusable, and a profile without IP or port never is. A TCP type 2
        // profile is reusable for anything; other TCP profiles are reusable unless the new one is
        // TCP type 2. An HTTP profile is never reusable for TCP, and otherwise only when its own
        // type is 2. Example: HTTP type 4 checked against HTTP type 4 gives false.
        if (newProfile == null) {
            return true;
        }
        if (ip == null || port == 0) {
            return false;
        }
        if (protocol == 1) {
            if (type == 2) {
                return true;
            } else {
                return newProfile.getProtocol() != 1
                        || newProfile.getType() != 2;
            }
        } else if (protocol == 2) {
            if (newProfile.getProtocol() == 1) {
                return false;
            }
            if (type == 2) {
                return true;
            }
        }

        return false;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public int getType() {
        return type;
    }


    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("sIP = ").append(ip);
        sb.append(",sPort = ").append(port);
        sb.append(",pIP = ").append(proxyIp);
        sb.append(",pPort = ").append(proxyPort);
        sb.append(",protocol = ").append(ProtocolNames.getProtocolName(protocol));
        sb.append(",type = ").append(ProtocolNames.getTypeName(type));

        return sb.toString();
    }

    public String getProxyIp() {
        return proxyIp;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setProxyIp(String proxyIp) {
        this.proxyIp = proxyIp;
    }

    public int getProtocol() {
        return protocol;
    }

    public int getProxyPort() {
        return proxyPort;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public void setProxyPort(int proxyPort) {
        this.proxyPort = proxyPort;
    }
}
