// Stand-in for the MPAndroidChart line chart, which the app carries in its own package (com.tencent.liveassistant.chart /
// .charting) and is not served: the members the growth chart calls, under the short names it calls them by.
package com.tencent.liveassistant.chart.data;

import com.tencent.liveassistant.chart.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** A line: its points, colour, width and markers. The short setters are MPAndroidChart's by argument. */
public class LineDataSet implements ILineDataSet {
    private List<Entry> entries;
    private final String label;
    private int color = 0xFF000000;
    private float lineWidth = 1f;
    private boolean drawValues = true;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawFilled;
    private boolean highlightEnabled = true;
    private float valueTextSize = 9f;
    private float formLineWidth = 1f;
    private float formSize = 8f;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<Entry>() : entries;
        this.label = label;
    }

    /** setValues */
    public void c(List<Entry> values) {
        entries = values == null ? new ArrayList<Entry>() : values;
    }

    /** setDrawValues */
    public void b(boolean enabled) {
        drawValues = enabled;
    }

    /** setColor */
    public void i(int color) {
        this.color = color;
    }

    /** setDrawCircles */
    public void j(boolean enabled) {
        drawCircles = enabled;
    }

    /** setDrawCircleHole */
    public void i(boolean enabled) {
        drawCircleHole = enabled;
    }

    /** setLineWidth */
    public void h(float width) {
        lineWidth = width;
    }

    /** setValueTextSize */
    public void c(float size) {
        valueTextSize = size;
    }

    /** setDrawFilled */
    public void e(boolean enabled) {
        drawFilled = enabled;
    }

    /** setHighlightEnabled */
    public void c(boolean enabled) {
        highlightEnabled = enabled;
    }

    /** setFormLineWidth */
    public void e(float width) {
        formLineWidth = width;
    }

    /** setFormSize */
    public void f(float size) {
        formSize = size;
    }

    @Override
    public List<Entry> getEntries() {
        return entries;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public String getLabel() {
        return label;
    }
}
