// Stand-in for Weex's WXViewUtils (com.taobao.weex, not served here).
package com.taobao.weex.utils;

import android.content.Context;
import android.view.View;

import com.taobao.weex.ui.view.border.BorderDrawable;

public class WXViewUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static BorderDrawable getBorderDrawable(View view) {
        return view != null && view.getBackground() instanceof BorderDrawable ? (BorderDrawable) view.getBackground() : null;
    }
}
