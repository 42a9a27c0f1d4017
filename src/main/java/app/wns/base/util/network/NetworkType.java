package app.wns.base.util.network;

/**
 * The kind of network the device is on; the name is the key recent servers are kept under.
 */
public enum NetworkType {
    NONE("none"), WIFI("wifi"), MOBILE("mobile"), ETHERNET("ethernet");

    private final String name;

    NetworkType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
