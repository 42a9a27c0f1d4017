/*
 * The tab views live in one inner LinearLayout that scrolls inside this view and draws the
 * LineScrollBar over its children. The field currentItem is the shared selection: buildTabs resets
 * it, setCurrentItem moves it, and both the text colours and the bar drawing read it. The rebuild
 * Runnable is registered with the adapter, so notifyDataSetChanged runs buildTabs, which recreates
 * every tab view; each spacing setter calls buildTabs directly.
 */
package com.tencent.liveassistant.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A horizontally scrolling row of tabs from an Indicator.IndicatorAdapter. Tapping a tab selects
 * it: its text takes the selected colour, the scroll bar moves under it, the row scrolls it into
 * view and the listener is told. Rebuilding on notifyDataSetChanged keeps the selection when the
 * index still exists, else selects the first tab.
 */
public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final LinearLayout tabs;
    private IndicatorAdapter adapter;
    private OnItemSelectListener listener;
    private LineScrollBar scrollBar;
    private int selectedColor = 0xFF000000;
    private int normalColor = 0xFF999999;
    private int itemDistance;
    private int firstItemPadding;
    private int lastItemPadding;
    /**
     * -1 means no tab is selected; buildTabs sets it back to -1 whenever the adapter has no items.
     */
    private int currentItem = -1;

    /**
     * Kept as one instance so that unregisterObserver in setAdapter removes the same object that
     * was registered.
     */
    private final Runnable rebuild = new Runnable() {
        @Override
        public void run() {
            buildTabs();
        }
    };

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                // The bar is drawn after the children so it lies over the tabs, and tab edges are
                // in this layout's coordinates, the same as the canvas. The range check skips
                // drawing while nothing is selected.
                super.dispatchDraw(canvas);
                if (scrollBar != null && currentItem >= 0 && currentItem < getChildCount()) {
                    View tab = getChildAt(currentItem);
                    scrollBar.draw(canvas, tab.getLeft(), tab.getRight(), getHeight());
                }
            }
        };
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        // WRAP_CONTENT lets the row grow wider than this view so it can scroll, and MATCH_PARENT
        // height puts the bar on the bottom edge of the view.
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setScrollBar(LineScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        tabs.invalidate();
    }

    public void setTextColors(int selectedColor, int normalColor) {
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
        updateColors();
    }

    /** Space between two tabs, in pixels. */
    public void setItemDistance(int distance) {
        itemDistance = distance;
        // Margins are set only in buildTabs, so any spacing change needs a full rebuild.
        buildTabs();
    }

    public void setFirstItemPadding(int padding) {
        firstItemPadding = padding;
        buildTabs();
    }

    public void setLastItemPadding(int padding) {
        lastItemPadding = padding;
        buildTabs();
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        // Unhooks the old adapter so that its notifyDataSetChanged no longer rebuilds this view.
        if (this.adapter != null) {
            this.adapter.unregisterObserver(rebuild);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerObserver(rebuild);
        }
        buildTabs();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void setCurrentItem(int index) {
        // Out-of-range indexes are ignored without any change, and so is every call made before
        // tabs exist.
        if (index < 0 || index >= tabs.getChildCount()) {
            return;
        }
        currentItem = index;
        updateColors();
        View tab = tabs.getChildAt(index);
        // Scrolls so the tab sits in the middle. For example, view width 400 with tab left 500 and
        // width 100 gives 500 - 150 = 350. Math.max keeps the first tabs from asking for a
        // negative scroll.
        smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        tabs.invalidate();
    }

    private void select(int index) {
        // Read before setCurrentItem changes it. The listener is told even when the tapped tab was
        // already selected.
        int previous = currentItem;
        setCurrentItem(index);
        if (listener != null) {
            listener.onItemSelected(tabs.getChildAt(index), index, previous);
        }
    }

    private void buildTabs() {
        tabs.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View tab = adapter.getView(i, null, tabs);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Half the distance on each side gives the full distance between neighbours. With
            // distance 20 and three tabs, the margins are first/10, 10/10 and 10/last; a single
            // tab gets both outer paddings.
            params.leftMargin = i == 0 ? firstItemPadding : itemDistance / 2;
            params.rightMargin = i == count - 1 ? lastItemPadding : itemDistance / 2;
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            tabs.addView(tab, params);
        }
        // A rebuild keeps the index when it still fits and otherwise selects tab 0, without
        // scrolling or calling the listener.
        if (count == 0) {
            currentItem = -1;
        } else if (currentItem < 0 || currentItem >= count) {
            currentItem = 0;
        }
        updateColors();
        tabs.invalidate();
    }

    private void updateColors() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            // Tabs that are not TextViews keep whatever colour the adapter gave them.
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(i == currentItem ? selectedColor : normalColor);
            }
        }
    }
}
