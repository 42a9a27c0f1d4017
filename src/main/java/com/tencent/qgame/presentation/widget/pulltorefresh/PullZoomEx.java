/*
 * Pull-to-refresh frame that, once enableZoom is called, stretches a chosen view's height as the
 * user pulls, while the content stays pinned. While touching, each position change adds the
 * indicator's last position to the zoom view's base height. On release, ZoomScroller animates a
 * separate zoomIndicator from the pull position back to 0 and applies the stretch frame by frame
 * through scrollZoomBy. With zoom enabled, layout is done here: the header follows the pull
 * position and is brought to front, and the content stays at its padded origin. positionIndicator
 * is captured from the latest position callback and is null until the first one arrives.
 */
package com.tencent.qgame.presentation.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.NonNull;

import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.util.PtrCLog;

/**
 * @desc 支持放大的下拉刷新
 */
public class PullZoomEx extends PullToRefreshEx {
    private View zoomView;  // 需要缩放的view
    private int zoomViewHeight;  // 需要缩放的高度
    /**
     * Tracks the stretch while ZoomScroller animates back, kept apart from the pull indicator.
     */
    private PtrIndicator zoomIndicator;  // 缩放位置
    private PtrIndicator positionIndicator;  // 下拉位置
    private ZoomScroller scroller;
    private boolean zoomEnabled = false;
    /**
     * Last event seen by dispatchTouchEvent, stored as passed without copying.
     */
    private MotionEvent lastEvent;
    private ZoomPositionListener zoomListener;

    public PullZoomEx(Context context) {
        super(context);
        initZoom();
    }

    public PullZoomEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        initZoom();
    }

    public PullZoomEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initZoom();
    }

    private void initZoom() {
        scroller = new ZoomScroller();
        zoomIndicator = new PtrIndicator();
    }

    /**
     * The header's top is the padding and margin plus the pull position minus the header height,
     * so it slides down from fully hidden; a 95 px header pulled 40 px with zero padding and
     * margins spans -55 to 40. The content gets no pull offset, which matches setPinContent(true).
     */
    private void layoutZoomContent() {
        View header = getHeaderView();

        int curIndicatorPos = 0;
        if (positionIndicator != null) {
            curIndicatorPos = positionIndicator.getCurrentPosY();
        }
        int l = getPaddingLeft();
        int t = getPaddingTop();
        if (header != null) {
            final MarginLayoutParams lp = (MarginLayoutParams) header.getLayoutParams();
            final int left = l + lp.leftMargin;
            final int top = t + lp.topMargin + curIndicatorPos - getHeaderHeight();
            final int right = left + header.getMeasuredWidth();
            final int bottom = top + header.getMeasuredHeight();
            // Brought to front so the header draws over the pinned content it overlaps.
            header.bringToFront();
            header.layout(left, top, right, bottom);
        }
        if (contentView != null) {
            final MarginLayoutParams lp = (MarginLayoutParams) contentView.getLayoutParams();
            final int left = l + lp.leftMargin;
            final int top = t + lp.topMargin;
            final int right = left + contentView.getMeasuredWidth();
            final int bottom = top + contentView.getMeasuredHeight();
            contentView.layout(left, top, right, bottom);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        lastEvent = event;
        // On UP or CANCEL, if the pull has left its start, the zoom animates back to 0. It uses
        // the header-close duration when the pull is past the keep-header offset, and the normal
        // close duration otherwise.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
            && zoomEnabled) {
            if (positionIndicator != null && positionIndicator.hasLeftStartPosition()) {
                // 根据指示器状态选择不同的关闭时长
                if (positionIndicator.isOverOffsetToKeepHeaderWhileLoading()) {
                    scroller.scrollTo(0, (int) getDurationToCloseHeader());
                } else {
                    scroller.scrollTo(0, (int) getDurationToClose());
                }
            }
        }
        // The base class still receives every event, including the UP or CANCEL that started the
        // zoom-back.
        return super.dispatchTouchEvent(event);
    }

    public MotionEvent getLastEvent() {
        return lastEvent;
    }

    // 停止缩放操作
    public void stopZoomScroll() {
        // After this, ZoomScroller has no Scroller and its run does nothing, so the zoom no longer
        // animates back.
        scroller.release();
    }

    /**
     * Asks the base frame to scroll back to the top when the pull is away from 0, but only while
     * attached.
     */
    public void releaseZoom() {
        if (positionIndicator != null && positionIndicator.getCurrentPosY() != 0) {
            if (!getIsDetached()) {
                tryScrollBackToTop();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // In zoom mode the base onLayout is not called; only the header and contentView are
        // positioned here.
        if (zoomEnabled) {
            // 自己布局
            layoutZoomContent();
        } else {
            super.onLayout(changed, l, t, r, b);
        }
    }


    public void setOnZoomPostionChangeListener(ZoomPositionListener l) {
        zoomListener = l;
    }

    /**
     * Sets the height to the base height plus the extra pixels, so a base of 300 and an extra of
     * 40 gives 340. It does nothing until enableZoom has set a view and a positive base height,
     * and the listener receives the extra amount, not the total.
     */
    private void applyZoomHeight(int height) {
        if (zoomView != null && zoomViewHeight > 0) {
            ViewGroup.LayoutParams params = zoomView.getLayoutParams();
            params.height = zoomViewHeight + height;
            zoomView.setLayoutParams(params);
            if (zoomListener != null) {
                zoomListener.onZoomPositionChanged(height);
            }
        }
    }

    /**
     * zoomViewHeight is the unstretched height in pixels and must be positive for any stretch to
     * apply. Pinning keeps the content in place so only the zoom view grows.
     */
    public void enableZoom(@NonNull View zoomView, int zoomViewHeight) {
        this.zoomView = zoomView;
        this.zoomViewHeight = zoomViewHeight;
        zoomEnabled = true;
        // 固定内容视图
        setPinContent(true);
    }


    /**
     * Frame-by-frame animator built on a Scroller. scrollTo starts the Scroller from 0 over the
     * distance and posts this runnable, and each run moves the zoom by the change since the
     * previous frame until the Scroller finishes.
     */
    class ZoomScroller implements Runnable {

        /**
         * Scroller value already applied, so each frame applies only the difference.
         */
        private int lastScrollY;
        private int startPosition;
        private int targetPosition;
        private boolean scrolling = false;
        private Scroller scroller;

        public ZoomScroller() {
            scroller = new Scroller(getContext());
        }

        /**
         * Clears the state before handing over to the base frame's onScrollFinish.
         */
        private void onScrollFinished() {
            if (DEBUG) {
                PtrCLog.v(logTag, "finish, currentPos:%s",
                        positionIndicator.getCurrentPosY());
            }
            resetState();
            onScrollFinish();
        }

        private void resetState() {
            scrolling = false;
            lastScrollY = 0;
            removeCallbacks(this);
        }

        /**
         * Has an effect only while a scroll is running; it forces the Scroller to stop, then calls
         * onScrollAbort and clears the state.
         */
        public void cancel() {
            if (scrolling) {
                if (scroller != null && !scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
                onScrollAbort();
                resetState();
            }
        }

        public void release() {
            resetState();
            if (scroller != null && !scroller.isFinished()) {
                scroller.forceFinished(true);
            }
            this.scroller = null;
        }

        @Override
        public void run() {
            if (scroller != null) {
                // more turns false once the Scroller has finished, and that ends the loop through
                // onScrollFinished instead of reposting.
                boolean more = scroller.computeScrollOffset() && !scroller.isFinished();
                final int maxY = scroller.getCurrY();
                final int deltaY = maxY - lastScrollY;
                if (DEBUG && deltaY != 0) {
                    PtrCLog.v(logTag,
                            "scroll: %s, start: %s, to: %s, currentPos: %s, current :%s, last: %s, delta: %s",
                            !more, startPosition, targetPosition, positionIndicator.getCurrentPosY(),
                            maxY, lastScrollY, deltaY);
                }

                if (more) {
                    lastScrollY = maxY;
                    // Reposts before applying the step, so the next frame is queued even when
                    // scrollZoomBy returns early.
                    post(this);
                    scrollZoomBy(deltaY);
                } else {
                    onScrollFinished();
                }
            }
        }

        /**
         * With the pull at 120 and a target of 0, the distance is -120, and each frame's negative
         * delta shrinks zoomIndicator from 120 toward 0. Nothing happens if the pull indicator is
         * already at the target.
         */
        public void scrollTo(int to, int duration) {
            if (positionIndicator.isAlreadyHere(to)) {// 位置是一样的，不需要滚动
                return;
            }
            startPosition = positionIndicator.getCurrentPosY();
            // Starting zoomIndicator at the pull position makes the animated stretch continue from
            // where the pull left it.
            zoomIndicator.setCurrentPos(startPosition);
            targetPosition = to;
            int distance = to - startPosition;
            if (DEBUG) {
                PtrCLog.d(logTag, "tryToScrollTo: start: %s, distance:%s, to:%s",
                        startPosition, distance, to);
            }
            // Drops any queued frame from an earlier run before restarting.
            removeCallbacks(this);
            lastScrollY = 0;
            if (scroller != null) {
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
                scroller.startScroll(0, 0, 0, distance, duration);
            }
            post(this);
            scrolling = true;
        }
    }

    public void scrollZoomBy(int y) {
        // Negative steps are ignored once zoomIndicator is at its start. When willOverTop reports
        // the target above the start, it is clamped to 0, so a position of 10 with a y of -25 ends
        // at 0.
        if (y < 0 && zoomIndicator.isInStartPosition()) {
            return;
        }
        int currentPos = zoomIndicator.getCurrentPosY();
        int to = currentPos + y;
        if (zoomIndicator.willOverTop(to)) {
            to = 0;
        }
        zoomIndicator.setCurrentPos(to);
        applyZoomHeight(zoomIndicator.getLastPosY());
    }

    @Override
    protected void notifyPositionChanged(boolean isInTouching, byte status, PtrIndicator indicator) {
        super.notifyPositionChanged(isInTouching, status, indicator);
        // Refreshed on every callback, so layout, release and ZoomScroller all read the indicator
        // from the latest update.
        positionIndicator = indicator;

        // The stretch follows the pull only while touching; after release, ZoomScroller drives it
        // instead.
        if (isInTouching) {
            applyZoomHeight(indicator.getLastPosY());
        }
    }

    /**
     * Receives the extra height in pixels added to the zoom view's base height.
     */
    public interface ZoomPositionListener {
        void onZoomPositionChanged(int height);
    }

}
