/*
 * Callback that receives the new Configuration when the configuration changes.
 */
package com.tencent.jaltalor.presentation.widget.layout;

import android.content.res.Configuration;

public interface ConfigurationChangeListener {
    void onConfigurationChanged(Configuration newConfig);
}
