/*
 * Reloads the held WeexView from its own current URL whenever a broadcast with either of two
 * reload actions arrives; any other action is ignored.
 */
package app.weex.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.vas.weex.view.WeexView;

import app.weex.WeexLog;

/**
 * A refresh receiver, that refresh when receive a refresh broadcast. (Debug Environment)
 */
public class DebugRefreshReceiver extends BroadcastReceiver {
    public static final String TAG = "WeexDebugRefreshBroadcastReceiver";

    private WeexView view;

    /**
     * The view must be non-null, since onReceive calls it without a check.
     */
    public DebugRefreshReceiver(WeexView weexView){
        super();
        view = weexView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("INSTANCE_RELOAD".equals(intent.getAction()) || ("DEBUG_INSTANCE_REFRESH").equals(intent.getAction())) {
            WeexLog.v(TAG, "connect to debug server success");
            view.loadUrl(
                view.getUrl()
            );
        }
    }
}
