/*
 * Receives Weex user-tracking commits and logs only those whose type is exactly "load", writing
 * the event id and performance data at debug level; every other type is ignored.
 */
package app.weex.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.weex.adapter.IWXUserTrackAdapter;
import com.taobao.weex.common.WXPerformance;

import java.io.Serializable;
import java.util.Map;

import app.weex.WeexLog;

public class PerformanceTrackAdapter implements IWXUserTrackAdapter {

    private static final String PERFORMANCE_TAG = "WXPerformanceAdapter";

    @Override
    public void commit(Context context, String eventId, String type, WXPerformance wxPerformance, Map<String, Serializable> params) {
        // TextUtils.equals accepts a null type, which simply does not match.
        if (TextUtils.equals(type, "load")) {
            WeexLog.debug(PERFORMANCE_TAG, "weex performance eventId=" + (eventId == null ? "null" : eventId) + ", type = " + type + ", perf:" + (wxPerformance != null ? wxPerformance.getPerfData() : "null"));
        }
    }
}
