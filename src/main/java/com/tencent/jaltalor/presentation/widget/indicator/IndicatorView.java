package com.tencent.jaltalor.presentation.widget.indicator;

import android.view.View;

/**
 * 指示器View
 */

public interface IndicatorView {


    /**
     * 获取指示器的View
     *
     * @return 真实View
     */
    View getView();

    /**
     * Pager scroll progress: positionOffset is the fraction of the way from position to the next
     * page.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * 获取item宽度
     *
     * @param position 位置
     * @return 宽度
     */
    int getItemWidth(int position);


    /**
     * 获取item高度
     *
     * @param position 位置
     * @return 高度
     */
    int getItemHeight(int position);


    /**
     * IndicatorView的位置
     *
     * @return Gravity
     */
    Gravity getGravity();

    /**
     * Placement reported by getGravity. Constant names are used as spelled.
     */
    enum Gravity {
        TOP,
        TOP_FLOAT,
        BOTTOM,
        BOTTOM_FLOAT,
        CENTENT,
        CENTENT_BACKGROUND
    }
}
