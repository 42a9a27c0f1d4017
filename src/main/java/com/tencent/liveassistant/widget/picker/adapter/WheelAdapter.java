/*
 * Contract a wheel uses to count, fetch and locate its items by position.
 */
package com.tencent.liveassistant.widget.picker.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
