package com.tencent.jaltalor.presentation.widget.layout;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.FrameLayout;

/**
 * FrameLayout that hands each configuration change (a rotation among them) on to the listener
 * its host set.
 */
public class OrientationFrameLayout extends FrameLayout implements ScreenRotateHost {

    private ConfigurationChangeListener listener;

    public OrientationFrameLayout(Context context) {
        super(context);
    }

    @Override
    public void setOnScreenRotateListener(ConfigurationChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (listener != null) {
            listener.onConfigurationChanged(newConfig);
        }
    }
}
