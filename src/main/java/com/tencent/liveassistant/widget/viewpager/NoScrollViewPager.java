/*
 * A ViewPager whose swipe paging is off by default: touch events reach the base pager only while
 * scrollEnable is true. While it is true, nested RecyclerViews with a horizontal
 * LinearLayoutManager keep horizontal drags instead of losing them to page turns.
 */
package com.tencent.liveassistant.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.media.LiveLog;

public class NoScrollViewPager extends ViewPager
{

    private static final String TAG = "NoScrollViewPager";
    private              boolean      isScrolling;
    public        boolean      scrollEnable;

    public NoScrollViewPager(Context context) {
        super(context);
        scrollEnable = false;
    }

    public NoScrollViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        scrollEnable = false;
    }

    // 递归遍历所有子ViewGroup
    private void visitChildren(final ViewGroup viewGroup) {
        for (int i = 0, count = viewGroup.getChildCount(); i < count; ++i) {
            final View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                visitChildren((ViewGroup) child);
            }
        }
    }

    /**
     * The base pager calls this for the views under a drag to ask whether a child can scroll by dx
     * before it takes the gesture. Answering true for any nested RecyclerView with a horizontal
     * LinearLayoutManager leaves the drag to that list, even at the list's end. This only runs
     * when scrollEnable lets onInterceptTouchEvent reach the base code.
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y)
    {
        LiveLog.info(TAG, "tested view is " + v + ", visibility is " + v.getVisibility());
        if (v != this && (v instanceof RecyclerView)) {
            RecyclerView recyclerView = (RecyclerView) v;
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                    return true;
                }
            }
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

    /**
     * Returning false without the base call means the pager never claims a gesture, so children
     * get every event unchanged.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionevent)
    {
        if (scrollEnable)
        {
            return super.onInterceptTouchEvent(motionevent);
        }
        else
        {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionevent)
    {
        if (scrollEnable)
        {
            return super.onTouchEvent(motionevent);
        }
        else
        {
            return false;
        }
    }

    public void setScrollEnable(boolean flag)
    {
        scrollEnable = flag;
    }

}
