/*
 * Callbacks reporting camera zoom start, each zoom change, and zoom end.
 */
package com.tencent.liteav;

public interface TXICameraStatusListener {

    // 变焦开始
    public void onZoomBegin();

    // 变焦结束
    public void onZoomdone();

    // 变焦变化
    public void onZooming(int factor, int maxZoomFactor,float zoom);
}
