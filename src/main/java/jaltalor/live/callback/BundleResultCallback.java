/*
 * Single-method callback that hands back an integer result code together with a Bundle of extra
 * values.
 */
package jaltalor.live.callback;

import android.os.Bundle;

public interface BundleResultCallback {
    void onResult(int result, Bundle params);
}
