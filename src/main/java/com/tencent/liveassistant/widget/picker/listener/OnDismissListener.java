/*
 * Callback run after a picker is removed; the argument is that picker.
 */
package com.tencent.liveassistant.widget.picker.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
