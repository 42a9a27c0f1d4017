/*
 * Serializable record of one stream's session: anchor, room and stream names, push and pull
 * endpoints, app credentials, client device, network and OS details, plus a long timestamp. It has
 * no methods, and its fields are written directly.
 */
package app.live.sdk.push.report;

import java.io.Serializable;

public class StreamInfo2 implements Serializable {
    public String anchorId;
    public String anchorName;
    public String appKey;
    public String appSecret;
    public String bizType;
    public String carrier;
    public String clientAppVersion;
    public String clientIp;
    public String clientSdkVersion;
    public String deviceId;
    /**
     * Forty extra slots are preallocated, and each starts null.
     */
    public String[] extraParams = new String[40];
    public String networkType;
    public String osType;
    public String osVersion;
    public String pullDomain;
    public String pullFormat;
    public String pullParams;
    public String pullPath;
    public String pullRegion;
    public String pullUrl;
    public String pushRegion;
    public String pushIp;
    public String pushPort;
    public String pushProtocol;
    public String roomName;
    public String sessionId;
    public String streamName;
    public long timestamp;
}
