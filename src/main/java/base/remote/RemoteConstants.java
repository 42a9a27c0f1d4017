/*
 * Shared constants for the remote layer; the ping code is CODE_BASE + 1, which is 1001.
 */
package base.remote;

public class RemoteConstants {
    public static final int CODE_BASE = 1000;
    public static final int CODE_PING = CODE_BASE + 1;
    public static final byte TYPE_DEFAULT = 0;

    public static final String PING_CALLBACK_NAME = "baseSdk.Mul.PingCallback";
}
