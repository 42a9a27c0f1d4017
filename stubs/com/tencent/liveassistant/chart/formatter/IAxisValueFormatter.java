// Stand-in for the MPAndroidChart line chart, which the app carries in its own package (com.tencent.liveassistant.chart /
// .charting) and is not served: the members the growth chart calls, under the short names it calls them by.
package com.tencent.liveassistant.chart.formatter;

import com.tencent.liveassistant.charting.components.AxisBase;

/** The label of an axis value. */
public interface IAxisValueFormatter {
    /** getFormattedValue */
    String a(float value, AxisBase axis);
}
