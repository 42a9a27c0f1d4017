/*
 * Forwards Weex SDK log callbacks to the app log only when the level is exactly "error" or "warn",
 * keeping the original level, tag and message in the text; every other level is dropped.
 */
package app.weex.adapter;

import android.text.TextUtils;

import app.weex.WeexLog;
import com.taobao.weex.utils.WXLogUtils;

public class WeexLogWatcher implements WXLogUtils.LogWatcher {
    private static final String TAG = "WeexLogWatcher";

    @Override
    public void onLog(String level, String tag, String log) {
        if (TextUtils.equals(level, "error")) {
            WeexLog.error(TAG, "onLog level:" + level + ", tag:" + tag + ", msg:" + log);
        } else if (TextUtils.equals(level, "warn")) {
            WeexLog.warn(TAG, "onLog level:" + level + ", tag:" + tag + ", msg:" + log);
        }
    }
}
