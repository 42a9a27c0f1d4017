// Stand-in for the MPAndroidChart line chart, which the app carries in its own package (com.tencent.liveassistant.chart /
// .charting) and is not served: the members the growth chart calls, under the short names it calls them by.
package com.tencent.liveassistant.charting.components;

/** A vertical axis (left or right). */
public class YAxis extends AxisBase {
    public boolean drawZeroLine;
    public boolean granularityEnabled;

    /** setDrawZeroLine */
    public void i(boolean enabled) {
        drawZeroLine = enabled;
    }

    /** setGranularityEnabled */
    public void f(boolean enabled) {
        granularityEnabled = enabled;
    }
}
