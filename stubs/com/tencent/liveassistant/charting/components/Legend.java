// Stand-in for the MPAndroidChart line chart, which the app carries in its own package (com.tencent.liveassistant.chart /
// .charting) and is not served: the members the growth chart calls, under the library's names.
package com.tencent.liveassistant.charting.components;

/** The chart's legend, shown or not. */
public class Legend {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
