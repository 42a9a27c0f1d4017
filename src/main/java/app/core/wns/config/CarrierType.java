package app.core.wns.config;

/**
 * The network operator a WNS server address or session is for. The code is what the servers send
 * and read (1 China Mobile, 2 China Unicom, 3 China Telecom, 4 Wi-Fi, 0 unknown).
 */
public enum CarrierType {
    Unknown(0), CMCC(1), Unicom(2), CMCT(3), WIFI(4);

    public static final CarrierType CHINA_MOBILE = CMCC;
    public static final CarrierType CHINA_UNICOM = Unicom;
    public static final CarrierType CHINA_TELECOM = CMCT;

    private final int code;

    CarrierType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public byte getValue() {
        return (byte) code;
    }

    public byte toByte() {
        return (byte) code;
    }

    /**
     * The carrier byte for a mobile type given in the same codes, Unknown's for any other.
     */
    public static byte fromMobileType(int mobileType) {
        for (CarrierType type : values()) {
            if (type != WIFI && type.code == mobileType) {
                return type.toByte();
            }
        }
        return Unknown.toByte();
    }
}
