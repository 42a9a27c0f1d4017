/*
 * Single-method callback that hands one integer value back to whoever registered it.
 */
package jaltalor.live.callback;

public interface IntResultCallback {
    void onResult(int params);
}
