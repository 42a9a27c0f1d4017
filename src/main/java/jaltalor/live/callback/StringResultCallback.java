/*
 * Single-method callback that hands back an integer result together with a String value.
 */
package jaltalor.live.callback;

public interface StringResultCallback {
    void onResult(int result, String params);
}
