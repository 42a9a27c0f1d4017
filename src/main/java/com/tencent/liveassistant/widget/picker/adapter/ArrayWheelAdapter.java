/*
 * Adapts an ArrayList to the wheel adapter contract, exposing its size, its items with a bounds
 * check, and lookup by equality.
 */
package com.tencent.liveassistant.widget.picker.adapter;

import java.util.ArrayList;

public class ArrayWheelAdapter<T> implements WheelAdapter {
    public static final int DEFAULT_VISIBLE_COUNT = 4;

    private ArrayList<T> items;
    private int visibleCount;

    public ArrayWheelAdapter(ArrayList<T> items, int visibleCount) {
        this.items = items;
        this.visibleCount = visibleCount;
    }

    public ArrayWheelAdapter(ArrayList<T> items) {
        this(items, DEFAULT_VISIBLE_COUNT);
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        // A negative index or one past the end returns an empty string instead of throwing.
        if (index >= 0 && index < items.size())
            return items.get(index);
        return "";
    }

    @Override
    public int indexOf(Object o) {
        // Returns -1 when the object is absent, as ArrayList.indexOf does.
        return items.indexOf(o);
    }
}
