// Stand-in for Weex's WXViewUtils (com.taobao.weex, not served here).
package com.taobao.weex.utils;

import android.content.Context;

public class WXViewUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
