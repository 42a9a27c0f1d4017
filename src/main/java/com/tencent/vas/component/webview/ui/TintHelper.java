package com.tencent.vas.component.webview.ui;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.popup.binding.SchemeLauncher;

/**
 * Colours the status bar of a window that draws under a translucent status bar: a view of the
 * status bar's height laid over the top of the window's decor view. setTint(dark) switches the
 * status bar's icons to dark (for light colours) or back; mode is -1 until then, 1 dark, 0 light.
 */
public class TintHelper {
    public int mode = -1;

    private final Activity activity;
    private final View tintView;
    private boolean enabled;

    public TintHelper(Activity activity, boolean enabled, int color) {
        this.activity = activity;
        this.enabled = enabled;
        tintView = new View(activity);
        tintView.setBackgroundColor(color);
    }

    public View getView() {
        return tintView;
    }

    /** Lays the tint view over the status bar (once) and shows it while enabled. */
    public void apply() {
        if (tintView.getParent() == null) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    SchemeLauncher.getStatusBarHeight(activity));
            decor.addView(tintView, params);
        }
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setColor(int color) {
        tintView.setBackgroundColor(color);
    }

    /** Dark status bar icons (true) over a light tint, or light icons (false). */
    public void setTint(boolean dark) {
        mode = dark ? 1 : 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    /** Shows the tint in the given colour, or hides it. */
    public void setTint(boolean enable, int color) {
        enabled = enable;
        setColor(color);
        tintView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }
}
