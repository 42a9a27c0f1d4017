// Stand-in for the MPAndroidChart line chart, which the app carries in its own package (com.tencent.liveassistant.chart /
// .charting) and is not served: the members the growth chart calls, under the library's names.
package com.tencent.liveassistant.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.liveassistant.chart.data.Entry;
import com.tencent.liveassistant.chart.data.LineData;
import com.tencent.liveassistant.chart.highlight.Highlight;
import com.tencent.liveassistant.chart.interfaces.datasets.ILineDataSet;
import com.tencent.liveassistant.charting.components.AxisBase;
import com.tencent.liveassistant.charting.components.Description;
import com.tencent.liveassistant.charting.components.Legend;
import com.tencent.liveassistant.charting.components.XAxis;
import com.tencent.liveassistant.charting.components.YAxis;

import java.util.List;

/**
 * Draws the data's lines over the axes' ranges: the left axis' labels and dashed grid lines, the
 * x range from 0 to the x axis' maximum (else the largest x). Touch zoom and highlighting are
 * settings only: the chart takes no touches.
 */
public class LineChart extends View {
    /**
     * This stub never draws the description, legend or right axis, while MPAndroidChart draws each
     * of them when it is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private LineData data;
    /**
     * This stub only stores the highlights, and onDraw never marks them, unlike MPAndroidChart,
     * which draws indicator lines at highlighted values.
     */
    private Highlight[] highlights;
    private boolean doubleTapToZoom = true;
    private boolean pinchZoom;
    private boolean scaleEnabled = true;
    private boolean highlightPerTap = true;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linePaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(0x33888888);
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** Null clears the highlight. */
    public void highlightValues(Highlight[] highlights) {
        this.highlights = highlights;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = axisLeft.enabled ? textPaint.measureText("00000") : 0;
        // Room is left below for the x axis, but this stub draws no x labels there, unlike
        // MPAndroidChart.
        float bottom = getHeight() - (xAxis.enabled ? textPaint.getTextSize() * 1.5f : 0);
        float width = getWidth() - left;
        if (width <= 0 || bottom <= 0) {
            return;
        }
        // In this stub an unset maximum makes the y range run from the minimum (0 unless set) to
        // one above it, while MPAndroidChart fits an unset range to the data.
        float yMin = axisLeft.min;
        float yMax = Float.isNaN(axisLeft.max) ? yMin + 1 : axisLeft.max;
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        // The axis line is never drawn, whatever drawAxisLine holds, unlike MPAndroidChart.
        if (axisLeft.enabled) {
            textPaint.setColor(axisLeft.textColor);
            gridPaint.setPathEffect(axisLeft.dash == null ? null
                    : new DashPathEffect(new float[]{axisLeft.dash[0], axisLeft.dash[1]}, axisLeft.dash[2]));
            for (int i = 0; i < axisLeft.labelCount; i++) {
                float value = yMin + (yMax - yMin) * i / (axisLeft.labelCount - 1);
                float y = bottom - bottom * i / (axisLeft.labelCount - 1);
                if (axisLeft.drawGridLines) {
                    canvas.drawLine(left, y, getWidth(), y, gridPaint);
                }
                canvas.drawText(axisLeft.format(value), 0, Math.max(textPaint.getTextSize(), y), textPaint);
            }
        }
        if (data == null) {
            return;
        }
        float xMax = xAxis.max;
        if (Float.isNaN(xMax) || xMax <= 0) {
            xMax = 1;
            for (ILineDataSet set : data.getDataSets()) {
                for (Entry e : set.getEntries()) {
                    xMax = Math.max(xMax, e.getX());
                }
            }
        }
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float x = left + width * e.getX() / xMax;
                float y = bottom - bottom * (Math.min(yMax, Math.max(yMin, e.getY())) - yMin) / (yMax - yMin);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                if (set.isDrawCirclesEnabled()) {
                    canvas.drawCircle(x, y, set.getLineWidth() * 2, linePaint);
                }
            }
            canvas.drawPath(path, linePaint);
        }
    }
}
