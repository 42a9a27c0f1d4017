package com.tencent.liveassistant.indicator;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs built by an adapter, one of them selected.
 */
public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    void setOnItemSelectListener(OnItemSelectListener listener);

    void setCurrentItem(int index);

    int getCurrentItem();

    interface OnItemSelectListener {
        /** preIndex is -1 when nothing was selected before. */
        void onItemSelected(View itemView, int currentIndex, int preIndex);
    }

    /** Builds the tab views; notifyDataSetChanged makes the indicator build them again. */
    abstract class IndicatorAdapter {
        private final List<Runnable> observers = new ArrayList<>();

        public abstract int getCount();

        public abstract View getView(int index, View convertView, ViewGroup parent);

        public void notifyDataSetChanged() {
            for (Runnable observer : new ArrayList<>(observers)) {
                observer.run();
            }
        }

        void registerObserver(Runnable observer) {
            observers.add(observer);
        }

        void unregisterObserver(Runnable observer) {
            observers.remove(observer);
        }
    }
}
