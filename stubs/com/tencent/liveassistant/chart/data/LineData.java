// Stand-in for the MPAndroidChart line chart, which the app carries in its own package (com.tencent.liveassistant.chart /
// .charting) and is not served: the members the growth chart calls, under the short names it calls them by.
package com.tencent.liveassistant.chart.data;

import com.tencent.liveassistant.chart.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** The lines of a chart. */
public class LineData {
    private final List<ILineDataSet> dataSets;
    private boolean drawValues = true;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<ILineDataSet>() : dataSets;
    }

    /** getDataSetCount */
    public int d() {
        return dataSets.size();
    }

    /** getDataSetByIndex */
    public ILineDataSet a(int index) {
        return dataSets.get(index);
    }

    /** notifyDataChanged: the sets are read anew at each draw. */
    public void n() {
    }

    /** setDrawValues of every set */
    public void b(boolean enabled) {
        drawValues = enabled;
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }
}
