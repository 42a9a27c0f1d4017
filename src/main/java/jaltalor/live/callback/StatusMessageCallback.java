/*
 * Single-method callback that reports an integer status together with a String message.
 */
package jaltalor.live.callback;

public interface StatusMessageCallback {
    void onResult(int status, String params);
}
