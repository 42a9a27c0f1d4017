/*
 * Declares what a tab strip must supply so an indicator can be drawn over it: each tab's offset
 * and width by index, the container view, where the indicator sits relative to content, and a
 * scroll callback.
 */
package com.tencent.liveassistant.indicator;

import android.view.View;

/**
 * 定义indicator提供方的能力
 */

public interface IndicatorHost {
    /**
     * 子项的偏移量,从第index个Item的起点到IndicatorHost最左侧的距离
     */
    int getTabOffset(int index);

    /**
     * 子项的宽度
     */
    int getTabWidth(int index);

    /**
     * 获取容器
     */
    View getIndicatorView();

    /**
     * indicator相对于content的位置
     */
    IndicatorPosition getPosition();

    /**
     * 子Item滚动时
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);


    /**
     * Indicator相对于Content的位置
     */
    enum IndicatorPosition {
        TOP,
        TOP_FLOAT,
        BOTTOM,
        BOTTOM_FLOAT,
        CENTENT, // 居中
        CENTENT_BACKGROUND // 居中,带背景
    }
}
