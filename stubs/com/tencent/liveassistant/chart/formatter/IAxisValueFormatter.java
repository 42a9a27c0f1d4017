// Stand-in for the MPAndroidChart line chart, which the app carries in its own package (com.tencent.liveassistant.chart /
// .charting) and is not served: the members the growth chart calls, under the library's names.
package com.tencent.liveassistant.chart.formatter;

import com.tencent.liveassistant.charting.components.AxisBase;

/** The label of an axis value. */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
