package lib.core.sdk.base.util.netinfo;

/**
 * The subscriber id (IMSI) and line number of the SIM the device is on.
 */
public class NetCacheInfo {
    private final String uid;
    private final String phone;

    public NetCacheInfo(String uid, String phone) {
        this.uid = uid;
        this.phone = phone;
    }

    public String getUid() {
        return uid;
    }

    public String getPhone() {
        return phone;
    }
}
