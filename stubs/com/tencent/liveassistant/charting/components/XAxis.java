// Stand-in for the MPAndroidChart line chart, which the app carries in its own package (com.tencent.liveassistant.chart /
// .charting) and is not served: the members the growth chart calls, under the library's names.
package com.tencent.liveassistant.charting.components;

/** The horizontal axis. */
public class XAxis extends AxisBase {
    public XAxisPosition position = XAxisPosition.TOP;

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
