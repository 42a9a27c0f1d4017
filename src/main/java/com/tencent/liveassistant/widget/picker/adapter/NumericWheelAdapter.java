/*
 * Presents the consecutive integers from minValue to maxValue, both inclusive, as wheel items; the
 * no-argument constructor uses 0 through 9.
 */
package com.tencent.liveassistant.widget.picker.adapter;

public class NumericWheelAdapter implements WheelAdapter {
    public static final int DEFAULT_MAX_VALUE = 9;
    private static final int DEFAULT_MIN_VALUE = 0;

    private int minValue;
    private int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public NumericWheelAdapter() {
        this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    @Override
    public int getItemsCount() {
        // The range is inclusive, so 0..9 gives 9 - 0 + 1 = 10 items.
        return maxValue - minValue + 1;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // Maps a position to a value: with minValue 5, index 2 gives 7. Out-of-range indexes
            // yield 0.
            return minValue + index;
        }
        return 0;
    }

    @Override
    public int indexOf(Object o) {
        // Inverse of getItem; the argument is unboxed as an Integer.
        return (int) o - minValue;
    }
}
