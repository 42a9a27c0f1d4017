/*
 * Pull indicator that stops following a downward drag once the header is past the refresh offset,
 * while every other move still follows the finger, scaled down by the resistance.
 */
package com.tencent.qgame.presentation.widget.pulltorefresh;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * @desc 下拉刷新指示器, 超过刷新位置后不再下移
 */
public class PtrHistoryIndicator extends PtrIndicator {
    public static final String TAG = "PtrHistoryIndicator";

    @Override
    protected void applyOffset(float prevX, float prevY, float x, float y) {
        float offset = 0;
        // Only positive y is frozen above the threshold, so a negative y still moves the header
        // back up; for example, with resistance 2 a y of 30 gives an offset of 15.
        if (getCurrentPosY() > getOffsetToRefresh() && y > 0) {
            // 临界值以上 不移动
            offset = 0;
        } else {
            offset = y / getResistance();
        }
        setOffset(x, offset);
    }

    @Override
    public void onMove(float x, float y) {
        super.onMove(x, y);
    }
}
