/*
 * Callback that PullToRefreshEx calls on each position change with its current Y offset.
 */
package com.tencent.liveassistant.widget.pulltorefresh;

public interface PositionListener {
    void onPositionChanged(boolean b, byte itemLayoutAutoScrollStatus, int pos);
}
