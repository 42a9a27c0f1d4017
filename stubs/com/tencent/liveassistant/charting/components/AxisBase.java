// Stand-in for the MPAndroidChart line chart, which the app carries in its own package (com.tencent.liveassistant.chart /
// .charting) and is not served: the members the growth chart calls, under the short names it calls them by.
package com.tencent.liveassistant.charting.components;

import com.tencent.liveassistant.chart.formatter.IAxisValueFormatter;

/** An axis: shown or not, its range, its labels and grid lines. */
public class AxisBase {
    public boolean enabled = true;
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public float min = 0f;
    public float max = Float.NaN;
    public int labelCount = 6;
    public int textColor = 0xFF888888;
    public float[] dash;
    public IAxisValueFormatter formatter;

    /** setEnabled */
    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    /** setTextColor */
    public void a(int color) {
        textColor = color;
    }

    /** setDrawGridLines */
    public void d(boolean enabled) {
        drawGridLines = enabled;
    }

    /** setDrawAxisLine */
    public void e(boolean enabled) {
        drawAxisLine = enabled;
    }

    /** setAxisMaximum */
    public void f(float max) {
        this.max = max;
    }

    /** setAxisMinimum */
    public void h(float min) {
        this.min = min;
    }

    /** setLabelCount */
    public void e(int count) {
        labelCount = Math.max(2, count);
    }

    /** enableGridDashedLine(lineLength, spaceLength, phase) */
    public void b(float lineLength, float spaceLength, float phase) {
        dash = new float[]{lineLength, spaceLength, phase};
    }

    /** setValueFormatter */
    public void a(IAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    public String format(float value) {
        return formatter != null ? formatter.a(value, this) : String.valueOf((int) value);
    }
}
