package com.tencent.liveassistant.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.chart.data.Entry;
import com.tencent.liveassistant.chart.data.LineData;
import com.tencent.liveassistant.chart.data.LineDataSet;
import com.tencent.liveassistant.chart.formatter.IAxisValueFormatter;
import com.tencent.liveassistant.chart.highlight.Highlight;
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
        getDescription().a(false);

        // Double-tap zoom, pinch zoom, scaling and tap highlighting are all off, so touches do not
        // change the view.
        setDoubleTapToZoomEnabled(false);
        setPinchZoom(false);
        setScaleEnabled(false);
        setHighlightPerTapEnabled(false);

        XAxis xAxis = getXAxis();
        xAxis.d(false);
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.e(false);
        xAxis.a(false);

        YAxis axisLeft = getAxisLeft();
        axisLeft.f(100.0F);
        axisLeft.h(0.0F);
        axisLeft.b(10.0F, 10.0F, 0.0F);
        axisLeft.e(9);
        axisLeft.i(true);
        axisLeft.f(true);
        axisLeft.a(new IAxisValueFormatter() {
            @Override
            public String a(float value, AxisBase axis) {
                String s;
                int val = (int)value;
                // Integer division truncates: 25000 shows as "2万", and 9999 shows as "9999".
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

        YAxis yAxis2 = getAxisRight();
        yAxis2.a(false);

        // The cast selects the Highlight[] overload for the null argument, which could otherwise
        // be ambiguous.
        a((Highlight[]) null);

    }

    public void updateData(SGetAnchorIndicatorV2Rsp anchorIndicatorV2Rsp, boolean reset) {
        // A null response leaves the chart and its axes unchanged.
        if (anchorIndicatorV2Rsp != null){
            YAxis axisLeft = getAxisLeft();
            axisLeft.f(anchorIndicatorV2Rsp.max_heartbeat); //最大心跳值
            axisLeft.h(0.0F);
            axisLeft.b(10.0F, 10.0F, 0.0F);
            axisLeft.e(10);

            // R.color.gray is passed to the left axis only when reset is true.
            if (reset) {
                axisLeft.a(getResources().getColor(R.color.gray));
            }

            //更新x轴最大坐标
            getXAxis().f(anchorIndicatorV2Rsp.max_heartbeat_num);


            //更新值


            ArrayList<Entry> yVals = new ArrayList<Entry>();

            // The points come from the loader singleton's heartbeatItems, not from the response,
            // and each item's list index becomes its x value.
            List<SHeartbeatItem> heartbeatItems = AnchorRadarMeterLoader.getInstance().heartbeatItems;
            for (int i = 0; i < heartbeatItems.size(); i++) {
                SHeartbeatItem item = heartbeatItems.get(i);
                yVals.add(new Entry(i, item.value));
            }

            // When a dataset already exists, dataset 0 is cast to LineDataSet and given the new
            // points. The styling block below runs only when no dataset exists yet, so later calls
            // keep the first style.
            if (getData() != null &&
                    getData().d() > 0) {
                LineDataSet set1 = (LineDataSet) getData().a(0);
                set1.c(yVals);
                getData().n();
                t();
            } else {
                // create a dataset and give it a type
                LineDataSet set1 = new LineDataSet(yVals, "DataSet 1");

                set1.b(false);
                set1.i(0xFFF3BC3E);
                set1.j(false);
                set1.h(2.0f);
                set1.i(false);
                set1.c(9f);
                set1.e(false);
                set1.c(false);
                set1.e(1f);
                set1.f(15f);


                ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
                dataSets.add(set1); // add the datasets

                // create a data object with the datasets
                LineData data = new LineData(dataSets);

                // set data
                setData(data);

                getData().b(false);

                getLegend().a(false);
            }
            // Redraws after either branch, whether the dataset was reused or newly created.
            invalidate();
        }
    }

    /**
     * 用随机数据填充图表，只有一个DataSet
     */
    private void fillRandomData(int count, float range) {
        ArrayList<Entry> yVals = new ArrayList<Entry>();

        for (int i = 0; i < count; i++) {
            // Values fall in [3, range + 3): a range of 10 gives 3 to just under 13.
            float val = (float) (Math.random() * range) + 3;
            yVals.add(new Entry(i, val));
        }

        if (getData() != null &&
                getData().d() > 0) {
            LineDataSet set1 = (LineDataSet) getData().a(0);
            set1.c(yVals);
            getData().n();
            t();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(yVals, "DataSet 1");

            set1.b(false);
            set1.i(0xFFF3BC3E);
            set1.j(false);
            set1.h(3.0f);
            set1.i(false);
            set1.c(9f);
            set1.e(false);
            set1.c(false);
            set1.e(1f);
            set1.f(15f);


            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            // set data
            setData(data);
        }
    }
}
