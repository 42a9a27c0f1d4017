/*
 * Pull-to-refresh frame that decides, for each touch sequence, whether the gesture is horizontal
 * or vertical. Horizontal drags go through dispatchTouchEventSupper, and vertical ones through
 * super.dispatchTouchEvent. It also tracks window attachment, lets callers swap the content view,
 * and passes each position change to an optional PositionListener.
 */
package com.tencent.liveassistant.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.media.LiveLog;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PullToRefreshEx extends PtrFrameLayout {
    private static final String TAG = "PullToRefreshEx";
    private PositionListener positionListener;
    private boolean detached = false;

    /**
     * Movement within this distance on both axes leaves the direction undecided.
     */
    private int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private int lastX = -1;
    private int lastY = -1;
    /**
     * Reset to DIRECTION_NONE on each ACTION_DOWN. The first move past touchSlop sets it, and it
     * then holds until the next down.
     */
    private byte direction;

    private static final byte DIRECTION_NONE = 0;
    private static final byte DIRECTION_HORIZONTAL = 1;
    private static final byte DIRECTION_VERTICAL = 2;

    public PullToRefreshEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PullToRefreshEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor turns off overscroll; the XML constructors keep the default.
     */
    public PullToRefreshEx(Context context) {
        super(context);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Returns false while both distances are within touchSlop. Otherwise horizontal wins when dx
     * passes the slop and dy is under three times dx. With slop 8, dx 10 and dy 25 is horizontal,
     * while dx 5 and dy 20 is vertical.
     */
    private boolean resolveDirection(float absDx, float absDy) {
        if (absDx > touchSlop || absDy > touchSlop) {
            if (absDx > touchSlop && absDy / absDx < 3) {
                direction = DIRECTION_HORIZONTAL;
            } else {
                direction = DIRECTION_VERTICAL;
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        try {
            // 可用且内容与头部都存在时才按方向分发，否则交给父类的默认分发
            if (!isEnabled() || mContent == null || getHeaderView() == null) {
                return dispatchTouchEventSupper(e);
            }

            int action = e.getAction();

            // Adding 0.5 before truncating rounds non-negative coordinates to the nearest pixel.
            int x = (int) (e.getX() + 0.5f);
            int y = (int) (e.getY() + 0.5f);

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastX = x;
                    lastY = y;
                    direction = DIRECTION_NONE;
                    return super.dispatchTouchEvent(e);
                case MotionEvent.ACTION_MOVE:
                    if (direction == DIRECTION_NONE) {
                        if (resolveDirection(Math.abs(x - lastX), Math.abs(y - lastY))) {
                            if (direction == DIRECTION_HORIZONTAL) {
                                return super.dispatchTouchEventSupper(e);
                            } else if (direction == DIRECTION_VERTICAL) {
                                return super.dispatchTouchEvent(e);
                            }
                        } else {
                            // Small moves made before a direction is known are reported unhandled
                            // and not passed on.
                            return false;
                        }
                    }
                    if (direction == DIRECTION_HORIZONTAL) {
                        return super.dispatchTouchEventSupper(e);
                    } else if (direction == DIRECTION_VERTICAL) {
                        return super.dispatchTouchEvent(e);
                    }
                case MotionEvent.ACTION_UP:
                    return super.dispatchTouchEvent(e);
            }
            return super.dispatchTouchEvent(e);
        } catch (IllegalStateException ignored) {
            LiveLog.warn(TAG, "dispatchTouchEvent error" + ignored.getMessage());
        }
        return false;
    }

    public boolean getIsDetached() {
        return detached;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        detached = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The flag is set before super runs, so code reached during detachment already sees it.
        detached = true;

        super.onDetachedFromWindow();
    }

    /**
     * The old content view is removed unless it is the same view. A view without layout params
     * gets match-parent in both dimensions.
     */
    public void setContentView(View v) {
        if (v == null) {
            throw new IllegalArgumentException("contentView can not be null");
        }

        View oldView = this.mContent;
        if (oldView != null && oldView != v) {
            removeView(oldView);
        }

        if (v.getLayoutParams() == null) {
            v.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -1));
        }
        this.mContent = v;
        addView(v);
    }

    public void setPositionListener(PositionListener positionListener) {
        this.positionListener = positionListener;
    }

    @Override
    protected void onPositionChange(boolean b, byte itemLayoutAutoScrollStatus, PtrIndicator ptrIndicator) {
        super.onPositionChange(b, itemLayoutAutoScrollStatus, ptrIndicator);

        // The listener receives the indicator's current Y position as pos.
        if (positionListener != null) {
            positionListener.onPositionChanged(b, itemLayoutAutoScrollStatus, ptrIndicator.getCurrentPosY());
        }
    }
}
