/*
 * Pull-to-refresh frame that decides, once per gesture, whether a drag is horizontal or vertical.
 * It sends horizontal drags straight to the children and vertical drags through the pull handling.
 * ACTION_DOWN records the start point and clears the direction, and the first move beyond
 * touchSlop fixes the direction for the rest of the gesture; moves before that return false
 * without being dispatched. The frame also tracks touch and attach state, lets the content view be
 * replaced at runtime, and forwards every position change to an optional PositionListener.
 * Exceptions thrown during touch dispatch or layout are logged instead of propagated.
 */
package com.tencent.qgame.presentation.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import app.util.SinkLogger;

public class PullToRefreshEx extends PtrFrameLayout {
    private static final String TAG = "PullToRefreshEx";

    /**
     * Set on ACTION_DOWN, cleared on ACTION_UP, and reported through isInTouchMode.
     */
    private boolean touching = false;
    /**
     * True between onDetachedFromWindow and the next attach; PullZoomEx checks it before scrolling
     * back to the top.
     */
    private boolean detached = false;

    private PositionListener positionListener;
    /**
     * One of the DIRECTION_ constants; checkDirection sets it once per gesture, and ACTION_DOWN
     * resets it to DIRECTION_NONE.
     */
    private byte scrollDirection;
    private static final byte DIRECTION_NONE = 0;
    private static final byte DIRECTION_HORIZONTAL = 1;
    private static final byte DIRECTION_VERTICAL = 2;
    /**
     * Minimum travel in pixels before a drag direction is decided.
     */
    private int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    // 用来判断手指方向
    private int downX = -1, downY = -1;


    public PullToRefreshEx(Context context) {
        super(context);
        // Only this constructor turns over-scroll off; the two attribute constructors used for XML
        // inflation keep the default.
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public PullToRefreshEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Lets a header that also implements RefreshListener configure this frame right after it is
     * attached; PtrRefreshHeader, for example, sets its keep-header offset here.
     */
    @Override
    public void setHeaderView(PtrUIHandler handler) {
        super.setHeaderView(handler);
        if (handler instanceof RefreshListener) {
            ((RefreshListener)handler).onRefreshBegin(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            // Without content or a header there is nothing to pull, so events go straight to the
            // children.
            if (!isEnabled() || contentView == null || getHeaderView() == null) {
                // 不做下拉处理，直接分发
                return dispatchTouchEventSuper(event);
            }
            final int action = event.getAction();
            // Adding 0.5 before the cast rounds non-negative coordinates to the nearest pixel, so
            // 10.6 becomes 11.
            int x = (int) (event.getX() + 0.5f);
            int y = (int) (event.getY() + 0.5f);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    touching = true;
                    scrollDirection = DIRECTION_NONE;
                    downX = x;
                    downY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int distanceX = Math.abs(x - downX);
                    int distanceY = Math.abs(y - downY);
                    // With a touchSlop of 8, a move of dx 5 and dy 6 stays undecided and returns
                    // false; dx 12 and dy 9 becomes horizontal; dx 3 and dy 9 becomes vertical.
                    if (scrollDirection == DIRECTION_NONE && !checkDirection(distanceX, distanceY)) {
                        // 方向判定很模糊
                        return false;
                    }
                    if (scrollDirection == DIRECTION_HORIZONTAL) {
                        // 水平方向拖动，不做下拉处理
                        return super.dispatchTouchEventSuper(event);
                    } else if (scrollDirection == DIRECTION_VERTICAL) {
                        // 竖直方向拖动，交给下拉刷新处理
                        return super.dispatchTouchEvent(event);
                    }
                    touching = true;
                    break;
                case MotionEvent.ACTION_UP:
                    touching = false;
                    break;
            }
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            SinkLogger.error(TAG, "dispatchTouchEvent error" + e.getMessage());
        }
        return false;
    }

    public boolean getIsDetached() {
        return detached;
    }

    @Override
    public boolean isInTouchMode() {
        return touching;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A refresh stays shown for at least 500 ms while attached; on detach the minimum becomes
        // Integer.MIN_VALUE / 2, which is -1073741824.
        setLoadingMinTime(500);
        detached = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // detached is set before the base class runs its detach handling.
        detached = true;
        setLoadingMinTime(Integer.MIN_VALUE / 2);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (Exception e) {
            e.printStackTrace();
            SinkLogger.error(TAG, "onLayout error:", e);
        }
    }

    /**
     * Removes the old content unless it is the same object. A view without LayoutParams gets
     * MATCH_PARENT in both directions, and the new view is then added and stored as contentView.
     */
    public void setContentView(View content) {
        if (content == null) {
            throw new IllegalArgumentException("contentView can not be null");
        }
        final View oldContent = contentView;
        if (oldContent != null && oldContent != content) {
            removeView(oldContent);
        }
        if (content.getLayoutParams() == null) {
            content.setLayoutParams(new PtrFrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        }
        contentView = content;
        addView(content);
    }

    public void setPositionListener(PositionListener listener) {
        this.positionListener = listener;
    }

    /**
     * Returns false until either distance exceeds touchSlop. Equal distances above the slop count
     * as horizontal, and a large dy with dx within the slop counts as vertical.
     */
    private boolean checkDirection(float xDiff, float yDiff) {
        boolean hasCheckDirection = false;
        if (xDiff > touchSlop || yDiff > touchSlop) {
            hasCheckDirection = true;
            if (xDiff > touchSlop && yDiff - xDiff < 0.00001f) {
                // 移动方向是水平方向
                scrollDirection = DIRECTION_HORIZONTAL;
            } else {
                // 移动方向是竖直方向
                scrollDirection = DIRECTION_VERTICAL;
            }
        }
        return hasCheckDirection;
    }

    @Override
    protected void notifyPositionChanged(boolean isInTouching, byte status, PtrIndicator indicator) {
        // The base class is notified first, and then the listener receives the same update.
        super.notifyPositionChanged(isInTouching, status, indicator);
        if (positionListener != null) {
            // diff is the step since the previous position; moving from 40 to 55 gives 15, and
            // moving back up gives a negative value.
            int diff = indicator.getCurrentPosY() - indicator.getLastPosY();
            positionListener.onPositionUpdate(isInTouching, status, indicator.getCurrentPosY(), diff);
        }
    }
}
