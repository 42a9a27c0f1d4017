/*
 * Makes a window's status bar transparent, lays the content out beneath it, and can switch the
 * status-bar text to dark.
 */
package com.tencent.liveassistant.util;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 窗口设置
 */
public class WindowUtils {

    /**
     * 状态栏透明，内容延伸到状态栏下；darkText 为 true 时状态栏文字用深色
     */
    public static void setStatusBarTransparent(Window window, boolean darkText) {
        // The translucent flag must be cleared and the bar-background flag set, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
