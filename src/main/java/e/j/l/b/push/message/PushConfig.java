/*
 * Plain holder of push vendor ids and keys plus a debug flag. toString prints every field, keys
 * included, and quotes debug as if it were a string.
 */
package e.j.l.b.push.message;

public class PushConfig {
    public long xgAccessId;
    public String xgAccessKey;
    public String hwAppId;
    public String xmAppId;
    public String xmAppKey;
    public boolean debug = false;

    @Override
    public String toString() {
        return "PushConfig{" +
                "xgAccessId=" + xgAccessId +
                ", xgAccessKey='" + xgAccessKey + '\'' +
                ", hwAppId='" + hwAppId + '\'' +
                ", xmAppId='" + xmAppId + '\'' +
                ", xmAppKey='" + xmAppKey + '\'' +
                ", debug='" + debug + '\'' +
                '}';
    }
}
