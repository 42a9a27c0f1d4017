/*
 * Callback receiving the index that a wheel reports as selected.
 */
package com.tencent.liveassistant.widget.picker.listener;

public interface OnIndexSelectedListener {
    void onIndexSelected(int index);
}
