/*
 * Line chart of heartbeat values with a fixed, gesture-free look. initChart sets that look: no
 * zoom or tap highlight, a hidden x axis, a dashed 0–100 left axis whose labels switch to 万 units,
 * and no right axis. updateData then rescales both axes from a response and plots the points held
 * by the AnchorRadarMeterLoader singleton. It creates the single dataset on the first call and
 * replaces its values on later calls. fillRandomData follows the same create-or-reuse path with
 * random points.
 */
package com.tencent.liveassistant.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.chart.data.Entry;
import com.tencent.liveassistant.chart.data.LineData;
import com.tencent.liveassistant.chart.data.LineDataSet;
import com.tencent.liveassistant.chart.formatter.IAxisValueFormatter;
import com.tencent.liveassistant.chart.interfaces.datasets.ILineDataSet;
import com.tencent.liveassistant.charting.charts.LineChart;
import com.tencent.liveassistant.charting.components.AxisBase;
import com.tencent.liveassistant.charting.components.XAxis;
import com.tencent.liveassistant.charting.components.YAxis;
import com.tencent.liveassistant.data.AnchorRadarMeterLoader;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorRadarMeter.SGetAnchorIndicatorV2Rsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorRadarMeter.SHeartbeatItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 成长应用数据面板
 *
 */

public class GrowLineChart extends LineChart {

    public GrowLineChart(Context context) {
        super(context);
    }

    public GrowLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GrowLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initChart() {
        // Turns off the description text and every zoom or highlight gesture, so the chart only
        // displays data.
        getDescription().setEnabled(false);

        setDoubleTapToZoomEnabled(false);
        setPinchZoom(false);
        setScaleEnabled(false);
        setHighlightPerTapEnabled(false);

        XAxis xAxis = getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        // The grid and line settings above stay stored, but the whole x axis is then disabled.
        xAxis.setEnabled(false);

        YAxis axisLeft = getAxisLeft();
        // Sets a starting range of 0–100 with 9 labels; updateData later replaces the maximum and
        // the label count.
        axisLeft.setAxisMaximum(100.0F);
        axisLeft.setAxisMinimum(0.0F);
        axisLeft.enableGridDashedLine(10.0F, 10.0F, 0.0F);
        axisLeft.setLabelCount(9);
        axisLeft.setDrawZeroLine(true);
        axisLeft.setGranularityEnabled(true);
        axisLeft.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String s;
                int val = (int)value;
                // Any value of 10000 or more takes this branch and shows whole tens of thousands,
                // truncated: 25000 gives 2万 and 12000000 gives 1200万; smaller values print as
                // plain integers.
                if (val/10000 > 0){
                    s = val / 10000 + "万";
                } else if (val / 10000000 > 0){
                    s = val / 10000000 + "千万";
                } else {
                    s = "" + val;
                }
                return s;
            }
        });

        YAxis axisRight = getAxisRight();
        axisRight.setEnabled(false);

        highlightValues(null);

    }

    public void updateData(SGetAnchorIndicatorV2Rsp anchorIndicatorV2Rsp, boolean reset) {
        // A null response leaves the chart unchanged.
        if (anchorIndicatorV2Rsp != null){
            YAxis axisLeft = getAxisLeft();
            // The y range becomes 0 up to the response's max_heartbeat, with 10 labels on the
            // dashed grid.
            axisLeft.setAxisMaximum(anchorIndicatorV2Rsp.max_heartbeat); //最大心跳值
            axisLeft.setAxisMinimum(0.0F);
            axisLeft.enableGridDashedLine(10.0F, 10.0F, 0.0F);
            axisLeft.setLabelCount(10);

            // reset only changes the axis text colour; the data is handled the same way either
            // way.
            if (reset) {
                axisLeft.setTextColor(getResources().getColor(R.color.gray));
            }

            //更新x轴最大坐标
            getXAxis().setAxisMaximum(anchorIndicatorV2Rsp.max_heartbeat_num);


            //更新值


            ArrayList<Entry> yVals = new ArrayList<Entry>();

            // The points come from the loader singleton's heartbeatItems, not from the response;
            // the list index becomes the x value, so the first item sits at x 0.
            List<SHeartbeatItem> heartbeatItems = AnchorRadarMeterLoader.getInstance().heartbeatItems;
            for (int i = 0; i < heartbeatItems.size(); i++) {
                SHeartbeatItem item = heartbeatItems.get(i);
                yVals.add(new Entry(i, item.value));
            }

            // Reusing the existing dataset keeps its styling; both the data and the chart are
            // notified so that the axis ranges and drawing are recomputed.
            if (getData() != null &&
                    getData().getDataSetCount() > 0) {
                LineDataSet set1 = (LineDataSet) getData().getDataSetByIndex(0);
                set1.setValues(yVals);
                getData().notifyDataChanged();
                notifyDataSetChanged();
            } else {
                // create a dataset and give it a type
                LineDataSet set1 = new LineDataSet(yVals, "DataSet 1");

                // A plain 2 px golden line with no value labels, point circles, fill or highlight.
                set1.setDrawValues(false);
                set1.setColor(0xFFF3BC3E);
                set1.setDrawCircles(false);
                set1.setLineWidth(2.0f);
                set1.setDrawCircleHole(false);
                set1.setValueTextSize(9f);
                set1.setDrawFilled(false);
                set1.setHighlightEnabled(false);
                set1.setFormLineWidth(1f);
                set1.setFormSize(15f);


                ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
                dataSets.add(set1); // add the datasets

                // create a data object with the datasets
                LineData data = new LineData(dataSets);

                // set data
                setData(data);

                // Value labels and the legend are turned off for the whole data object.
                getData().setDrawValues(false);

                getLegend().setEnabled(false);
            }
            // Redraws with the new axis ranges and points.
            invalidate();
        }
    }

    /**
     * 用随机数据填充图表，只有一个DataSet
     */
    private void fillRandomData(int count, float range) {
        ArrayList<Entry> yVals = new ArrayList<Entry>();

        for (int i = 0; i < count; i++) {
            // Each value lies between 3 and 3 + range, so range 10 gives values from 3 to 13; x
            // runs from 0 to count − 1.
            float val = (float) (Math.random() * range) + 3;
            yVals.add(new Entry(i, val));
        }

        // Same create-or-reuse logic as updateData, except that a new dataset here uses a 3 px
        // line.
        if (getData() != null &&
                getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            getData().notifyDataChanged();
            notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(yVals, "DataSet 1");

            set1.setDrawValues(false);
            set1.setColor(0xFFF3BC3E);
            set1.setDrawCircles(false);
            set1.setLineWidth(3.0f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(false);
            set1.setHighlightEnabled(false);
            set1.setFormLineWidth(1f);
            set1.setFormSize(15f);


            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            // set data
            setData(data);
        }
    }
}
