// Stand-in for Weex's IWXUserTrackAdapter (com.taobao.weex, not served here): receives performance records.
package com.taobao.weex.adapter;

import android.content.Context;

import com.taobao.weex.common.WXPerformance;

import java.io.Serializable;
import java.util.Map;

public interface IWXUserTrackAdapter {
    void commit(Context context, String eventId, String type, WXPerformance performance, Map<String, Serializable> params);
}
