/*
 * Mutable holder for one packet's header fields: business buffer, flags, marker, name, version,
 * extra bytes, timestamp and TLV length, each with a plain getter and setter. The protocol version
 * and version name are static, so a setter call changes them for every header in the process.
 */
package app.wns.request;

public class PacketHeader {
    /**
     * Four bytes: the ASCII letters w, n, s followed by a zero byte.
     */
    public static final byte[] MAGIC = new byte[]{'w', 'n', 's', 0};
    /**
     * As a signed byte -120 is the bit pattern 0x88.
     */
    public static final byte PROTOCOL_FLAG = -120;
    /**
     * Key under which ResponseManager reads a QmfBusiControl from the downstream Extra to decide
     * whether to decompress the body.
     */
    public static final String COMP_CTL_KEY = "busiCompCtl";
    private static String streamType = "Stream";
    /**
     * 65538 is 0x00010002: 1 in the upper 16 bits and 2 in the lower 16 bits.
     */
    public static int protocolVersion = 65538;
    protected static String versionName = "V1_AND_QZ_3.5.3_610_YYB_D";
    protected byte[] busiBuff = null;
    protected int flags = 0;
    protected char marker = 0;
    protected String name = "";
    /**
     * Instance header version, which defaults to 2 and is separate from the static
     * protocolVersion.
     */
    protected byte version = (byte) 2;
    protected byte[] extra = null;
    protected long timestamp = 0;
    protected int tlvLength = 0;

    public static int getProtocolVersion() {
        return protocolVersion;
    }

    public static String getVersionName() {
        return versionName;
    }

    public void setMarker(char marker) {
        this.marker = marker;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getTlvLength() {
        return this.tlvLength;
    }

    public int getFlags() {
        return this.flags;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public char getMarker() {
        return this.marker;
    }

    public static void setVersionName(String mVersionName) {
        versionName = mVersionName;
    }

    public static void setProtocolVersion(int mProtocolVersion) {
        protocolVersion = mProtocolVersion;
    }

    public void setTlvLength(int mTlvLength) {
        this.tlvLength = mTlvLength;
    }

    public void setTimestamp(long mTimestamp) {
        this.timestamp = mTimestamp;
    }

    public void setExtra(byte[] mExtra) {
        this.extra = mExtra;
    }

    public String getName() {
        return this.name;
    }

    public byte[] getBusiBuff() {
        return this.busiBuff;
    }

    public byte[] getExtra() {
        return this.extra;
    }

    public byte getVersion() {
        return this.version;
    }

    public void setName(String mName) {
        this.name = mName;
    }

    public void setBusiBuff(byte[] mBusiBuff) {
        this.busiBuff = mBusiBuff;
    }

    public void setVersion(byte mVersion) {
        this.version = mVersion;
    }
}
