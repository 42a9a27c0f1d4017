/*
 * Keeps three WheelViews in sync with nested option lists: items2[i] is the list under first-level
 * item i, and items3[i][j] is the list under second-level item j. Turning a wheel rebuilds the
 * wheels to its right from the current indexes and resets them to 0. setPicker and setCurrentItems
 * drive the same update chain with chosen indexes.
 */
package com.tencent.liveassistant.widget.picker.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.liveassistant.widget.picker.adapter.ArrayWheelAdapter;
import com.tencent.liveassistant.widget.picker.listener.OnIndexSelectedListener;
import com.tencent.liveassistant.widget.pickerview.lib.WheelView;

import java.util.ArrayList;

/**
 * Up to three linked option wheels of OptionsPickerView, side by side in the given layout: the
 * second wheel shows the sub-list of the first wheel's item, the third that of the second's.
 * Wheels without options are hidden and report index 0.
 */
public class WheelOptions<T> {
    private final WheelView[] wheels = new WheelView[3];
    private ArrayList<T> items1;
    private ArrayList<ArrayList<T>> items2;
    private ArrayList<ArrayList<ArrayList<T>>> items3;

    /**
     * view must be a ViewGroup, or the cast throws. Zero width with weight 1 makes the visible
     * wheels share the width equally.
     */
    public WheelOptions(View view) {
        ViewGroup parent = (ViewGroup) view;
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new WheelView(view.getContext());
            parent.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnItemSelectedListener(new OnIndexSelectedListener() {
            @Override
            public void onIndexSelected(int index) {
                updateSecond(0);
            }
        });
        wheels[1].setOnItemSelectedListener(new OnIndexSelectedListener() {
            @Override
            public void onIndexSelected(int index) {
                updateThird(0);
            }
        });
    }

    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3, boolean cyclic) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        wheels[0].setAdapter(new ArrayWheelAdapter<T>(options1));
        wheels[0].setCurrentItem(0);
        updateSecond(0);
        setCyclic(cyclic);
    }

    private void updateSecond(int index) {
        // safeGet gives null for an index past the outer list, so a first-level item without a
        // sub-list hides the wheel instead of throwing.
        ArrayList<T> list = items2 == null ? null : safeGet(items2, wheels[0].getCurrentItem());
        show(wheels[1], list, index);
        // The third wheel always restarts at 0 here; setCurrentItems calls updateThird again with
        // its own index.
        updateThird(0);
    }

    private void updateThird(int index) {
        ArrayList<ArrayList<T>> lists = items3 == null ? null : safeGet(items3, wheels[0].getCurrentItem());
        ArrayList<T> list = lists == null ? null : safeGet(lists, wheels[1].getCurrentItem());
        show(wheels[2], list, index);
    }

    private void show(WheelView wheel, ArrayList<T> list, int index) {
        if (list == null) {
            wheel.setVisibility(View.GONE);
            // With no adapter the WheelView has no items and clamps its index to 0, which is what
            // a hidden wheel reports.
            wheel.setAdapter(null);
            return;
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setAdapter(new ArrayWheelAdapter<T>(list));
        wheel.setCurrentItem(index);
    }

    private static <E> E safeGet(ArrayList<E> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /**
     * Order matters, since each list depends on the wheels to its left. For (2, 1, 3), the first
     * wheel goes to 2, the second shows items2[2] at 1, and the third shows items3[2][1] at 3.
     * Each wheel clamps out-of-range indexes.
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        wheels[0].setCurrentItem(option1);
        updateSecond(option2);
        updateThird(option3);
    }

    public int[] getCurrentItems() {
        return new int[]{wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem()};
    }

    public void setCyclic(boolean cyclic) {
        setCyclicPerWheel(cyclic, cyclic, cyclic);
    }

    public void setCyclicPerWheel(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheels[0].setCyclic(cyclic1);
        wheels[1].setCyclic(cyclic2);
        wheels[2].setCyclic(cyclic3);
    }

    public void setLabels(String label1, String label2, String label3) {
        wheels[0].setLabel(label1);
        wheels[1].setLabel(label2);
        wheels[2].setLabel(label3);
    }
}
