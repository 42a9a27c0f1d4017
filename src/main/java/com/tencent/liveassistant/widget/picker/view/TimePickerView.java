/*
 * Lets the user pick a date or a time from wheels in the bottom picker and returns it as a Date. A
 * WheelTime drives the wheel area. setRange only stores the year bounds; setDate applies them
 * together with the fields of the given date, so a range change takes effect on the next setDate.
 * Submit parses the wheels' text with WheelTime.dateFormat and reports the Date, cancel reports
 * onCancel, and both then dismiss. dismiss drops the listener, so a reused picker needs a new
 * listener each time it is shown.
 */
package com.tencent.liveassistant.widget.picker.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.picker.adapter.ArrayWheelAdapter;
import com.tencent.liveassistant.widget.pickerview.lib.WheelView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView implements View.OnClickListener {
    private View submitButton;
    private View cancelButton;
    private OnTimeSelectListener onTimeSelectListener;

    private WheelTime timeWheel;

    private int yearStart;
    private int yearEnd;

    /**
     * onCancel has an empty default, so callers need to implement only onTimeSelected.
     */
    public interface OnTimeSelectListener {
        void onTimeSelected(Date date);
        default void onCancel() {}
    }

    /** Which wheels the picker shows: the date wheels or the time wheels. */
    public enum Type {
        YEAR_MONTH_DAY, HOURS_MINS
    }

    public TimePickerView(Context context, int startYear, int endYear) {
        super(context);
        // Inflated into the base panel before the lookups, which search only that panel.
        LayoutInflater.from(context).inflate(R.layout.qpickerview_time, contentContainer);
        submitButton = findView(R.id.btnSubmit);
        cancelButton = findView(R.id.btnCancel);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        View timepickerView = findView(R.id.timepicker);
        timeWheel = new WheelTime(timepickerView);
        initDivider();
        yearStart = startYear;
        yearEnd = endYear;
    }

    /** A picker of one kind (date or time), over the current year and the next one until setRange. */
    public TimePickerView(Context context, Type type) {
        // Reads the current year from the clock; the range runs from that year through the next
        // one.
        this(context, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.YEAR) + 1);
        timeWheel.setType(type);
        findView(R.id.divider).setVisibility(View.GONE);
    }

    public void setTitleText(String title) {
        TextView titleView = (TextView) findView(R.id.tvTitle);
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    /** The year range setDate applies. */
    public void setRange(int startYear, int endYear) {
        yearStart = startYear;
        yearEnd = endYear;
    }

    public void setCancelable(boolean cancelable) {
        setOutsideTouchable(cancelable);
    }

    private void initDivider() {
        // The divider is a one-item, non-cyclic wheel showing a dash, acting as a fixed separator.
        WheelView divider = (WheelView) findView(R.id.divider);
        ArrayList<String> textList = new ArrayList<String>();
        textList.add("-");
        divider.setAdapter(new ArrayWheelAdapter(textList));
        divider.setCurrentItem(0);
        divider.setCyclic(false);
    }

    public void setDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        // A null date means the current time.
        if (date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            calendar.setTime(date);
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, with January as 0; the value is passed on unchanged.
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // The stored range is pushed to the wheels on every setDate call, before the date fields.
        timeWheel.setStartYear(yearStart);
        timeWheel.setEndYear(yearEnd);
        timeWheel.setDateTime(year, month, dayOfMonth, hourOfDay, minute);
    }

    public void setCyclic(boolean cyclic) {
        timeWheel.setCyclic(cyclic);
    }

    @Override
    public void onOutsideClick() {
        super.onOutsideClick();
        if (onTimeSelectListener != null) {
            onTimeSelectListener.onCancel();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; only the two buttons have this listener.
        switch (v.getId()) {
            case R.id.btnCancel:
                if (onTimeSelectListener != null) {
                    onTimeSelectListener.onCancel();
                }
                dismiss();
                break;
            case R.id.btnSubmit:
                // The listener must be called before dismiss, because dismiss clears it.
                if (onTimeSelectListener != null) {
                    try {
                        // The wheel text is parsed back with the shared format. On a
                        // ParseException the listener gets nothing, but the picker still
                        // dismisses.
                        Date date = WheelTime.dateFormat.parse(timeWheel.getTime());
                        onTimeSelectListener.onTimeSelected(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared after the base dismiss starts, while the exit animation still runs. A later show
        // needs setOnTimeSelectListener again.
        onTimeSelectListener = null;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.onTimeSelectListener = listener;
    }
}
