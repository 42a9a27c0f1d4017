// Stand-in for the MPAndroidChart line chart, which the app carries in its own package (com.tencent.liveassistant.chart /
// .charting) and is not served: the members the growth chart calls, under the library's names.
package com.tencent.liveassistant.chart.interfaces.datasets;

import com.tencent.liveassistant.chart.data.Entry;

import java.util.List;

/** A line's points and how it is drawn. */
public interface ILineDataSet {
    List<Entry> getEntries();

    int getColor();

    float getLineWidth();

    boolean isDrawCirclesEnabled();
}
