/*
 * Drives five WheelViews, found by id in the given view, with numeric adapters whose indexes map
 * straight to values: year is startYear + index, month and day are index + 1, and hour and minute
 * equal the index. setDateTime builds every adapter, so setStartYear and setEndYear only take
 * effect at its next call. A change of year or month rebuilds the day wheel through updateDays.
 */
package com.tencent.liveassistant.widget.picker.view;

import android.view.View;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.picker.adapter.NumericWheelAdapter;
import com.tencent.liveassistant.widget.picker.listener.OnIndexSelectedListener;
import com.tencent.liveassistant.widget.pickerview.lib.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The wheels of TimePickerView: year, month, day, hour and minute. The day wheel follows the
 * length of the chosen month. getTime gives the wheels' date in dateFormat.
 */
public class WheelTime {
    /**
     * Same layout as getTime's output, so a caller can parse that string with it.
     */
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final WheelView hourWheel;
    private final WheelView minuteWheel;

    private int startYear = 1990;
    private int endYear = 2100;

    public WheelTime(View view) {
        yearWheel = (WheelView) view.findViewById(R.id.year);
        monthWheel = (WheelView) view.findViewById(R.id.month);
        dayWheel = (WheelView) view.findViewById(R.id.day);
        hourWheel = (WheelView) view.findViewById(R.id.hour);
        minuteWheel = (WheelView) view.findViewById(R.id.min);
        OnIndexSelectedListener monthLength = new OnIndexSelectedListener() {
            @Override
            public void onIndexSelected(int index) {
                updateDays();
            }
        };
        yearWheel.setOnItemSelectedListener(monthLength);
        monthWheel.setOnItemSelectedListener(monthLength);
    }

    /** Shows only the date wheels or only the time wheels. */
    public void setType(TimePickerView.Type type) {
        // Any type other than YEAR_MONTH_DAY shows only the hour and minute wheels.
        boolean date = type == TimePickerView.Type.YEAR_MONTH_DAY;
        yearWheel.setVisibility(date ? View.VISIBLE : View.GONE);
        monthWheel.setVisibility(date ? View.VISIBLE : View.GONE);
        dayWheel.setVisibility(date ? View.VISIBLE : View.GONE);
        hourWheel.setVisibility(date ? View.GONE : View.VISIBLE);
        minuteWheel.setVisibility(date ? View.GONE : View.VISIBLE);
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    /** month is zero-based, as Calendar.MONTH. A year outside the range selects the nearest end. */
    public void setDateTime(int year, int month, int day, int hour, int minute) {
        yearWheel.setAdapter(new NumericWheelAdapter(startYear, Math.max(startYear, endYear)));
        // With startYear 1990 and endYear 2100, year 2024 gives index 34, year 2200 gives 110
        // (2100), and year 1980 gives 0 (1990).
        yearWheel.setCurrentItem(Math.max(0, Math.min(year, endYear) - startYear));
        monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        monthWheel.setCurrentItem(month);
        // The day wheel is rebuilt for the chosen month before day, which is one-based, is set on
        // it.
        updateDays();
        dayWheel.setCurrentItem(day - 1);
        hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
        hourWheel.setCurrentItem(hour);
        minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));
        minuteWheel.setCurrentItem(minute);
    }

    private int year() {
        return startYear + yearWheel.getCurrentItem();
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time, so only year, month and day 1 are set; for example, 2024
        // with month index 1 gives 29 days.
        calendar.clear();
        calendar.set(year(), monthWheel.getCurrentItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = dayWheel.getCurrentItem();
        dayWheel.setAdapter(new NumericWheelAdapter(1, days));
        // Keeps the chosen day, capped at the new month's last day: day 31 (index 30) moved to
        // April, which has 30 days, becomes index 29.
        dayWheel.setCurrentItem(Math.min(day, days - 1));
    }

    public void setCyclic(boolean cyclic) {
        yearWheel.setCyclic(cyclic);
        monthWheel.setCyclic(cyclic);
        dayWheel.setCyclic(cyclic);
        hourWheel.setCyclic(cyclic);
        minuteWheel.setCyclic(cyclic);
    }

    public String getTime() {
        // Locale.US keeps the digits ASCII. For example, indexes 34, 1, 28, 9 and 5 with startYear
        // 1990 give "2024-02-29 09:05".
        return String.format(Locale.US, "%d-%02d-%02d %02d:%02d", year(), monthWheel.getCurrentItem() + 1,
                dayWheel.getCurrentItem() + 1, hourWheel.getCurrentItem(), minuteWheel.getCurrentItem());
    }
}
