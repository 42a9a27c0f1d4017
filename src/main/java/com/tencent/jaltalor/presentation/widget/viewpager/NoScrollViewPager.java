/*
 * A ViewPager whose swipe paging stays off until setScrollEnable(true) sets the public flag; while
 * it is off, both touch hooks return false, so the pager neither intercepts nor consumes touches.
 * When paging is on, canScroll gives the swipe to any visible nested horizontal RecyclerView so
 * the list scrolls itself, and other views go through the stock ViewPager check.
 */
package com.tencent.jaltalor.presentation.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    private static final String TAG = "NoScrollViewPager";

    /**
     * Defaults to false, so a new pager ignores swipes; both touch hooks read it on every event.
     */
    public boolean scrollEnabled = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected boolean superCanScroll(View v, boolean checkV, int dx, int x, int y) {
        return super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Views that are not shown, themselves or through an ancestor, never claim the swipe.
        if (!v.isShown()) {
            return false;
        }
        // v != this limits this to descendants; a horizontal LinearLayoutManager (or a subclass)
        // counts as scrollable whatever dx is, even at the list's end.
        if (v != this && v instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) v;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                if (orientation == LinearLayoutManager.HORIZONTAL) {
                    return true;
                }
            }
        }
        return superCanScroll(v, checkV, dx, x, y);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (scrollEnabled) {
            // With no pages there is nothing to drag, so the event is left unclaimed.
            if (getChildCount() == 0) {
                return false;
            }
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollEnabled) {
            if (getChildCount() == 0) {
                return false;
            }
            try {
                return super.onTouchEvent(event);
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        return false;
    }

    public void setScrollEnable(boolean enable) {
        scrollEnabled = enable;
    }

}
