/*
 * Implemented by hosts that accept a ConfigurationChangeListener for screen rotation.
 */
package com.tencent.jaltalor.presentation.widget.layout;

public interface ScreenRotateHost {


    void setOnScreenRotateListener(ConfigurationChangeListener listener);

}
