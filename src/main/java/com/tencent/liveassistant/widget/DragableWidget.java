/*
 * Base for a floating overlay view that lives in its own WindowManager window and can be dragged
 * around the screen. The constructor prepares window LayoutParams with an overlay type chosen by
 * OS level, top-left gravity and a non-focusable window; subclasses implement onShown and
 * onHidden. onInterceptTouchEvent records the touch start and takes the gesture once a move passes
 * 20 px, after which onTouch shifts the window by each step and clamps it to the screen.
 * RectEvaluator and AnimatedRect let a ValueAnimator interpolate a rectangle.
 */
package com.tencent.liveassistant.widget;

import android.animation.TypeEvaluator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public abstract class DragableWidget extends RelativeLayout implements View.OnTouchListener {

    protected WindowManager windowManager;
    protected WindowManager.LayoutParams layoutParams;
    protected Context context;

    /**
     * Window position after the latest drag step, -1 until the first move; kept for subclasses.
     */
    protected int posX = -1;
    protected int posY = -1;
    /**
     * Raw screen coordinates of the press, set only in onInterceptTouchEvent; onTouch compares the
     * release point with them.
     */
    private int downX;
    private int downY;

    /**
     * Raw position of the previous handled event; each move step adds the difference from it to
     * the window position.
     */
    private int lastX;
    private int lastY;


    public DragableWidget(Context context) {
        this(context,null);
    }

    public DragableWidget(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DragableWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public DragableWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.context = context;
        this.windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        this.layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = getWindowType();
        layoutParams.format = PixelFormat.RGBA_8888;
        // NOT_TOUCH_MODAL lets touches outside this window reach the windows behind it,
        // NOT_FOCUSABLE keeps key input away from it, and the layout flags allow placement
        // anywhere on the screen.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Top-left gravity makes x and y plain offsets from the screen's top-left corner, which
        // clamp relies on.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

        setOnTouchListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                lastX = (int) ev.getRawX();
                lastY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getRawX();
                int moveY = (int) ev.getRawY();
                // Returning true takes the gesture from the children once the finger moves more
                // than 20 px on either axis from the last recorded point.
                if (Math.abs(moveX - lastX) > 20 || Math.abs(moveY - lastY) > 20) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_UP:
                int upX = (int) event.getRawX();
                int upY = (int) event.getRawY();
                // A release more than 10 px from the press counts as a drag; returning true skips
                // the view's own onTouchEvent, so no click fires.
                if (Math.abs(upX - downX) > 10 || Math.abs(upY - downY) > 10) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) event.getRawX();
                int moveY = (int) event.getRawY();

                // The cast assumes the view was added through windowManager with
                // WindowManager.LayoutParams, or it throws ClassCastException.
                WindowManager.LayoutParams wmParams = (WindowManager.LayoutParams) getLayoutParams();

                // The window moves by the finger's step since the last event, so going from 300 to
                // 340 adds 40 to x.
                wmParams.x += moveX - lastX;
                wmParams.y += moveY - lastY;

                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

                // A negative width or height means MATCH_PARENT or WRAP_CONTENT, so the measured
                // view size is used for clamping instead.
                wmParams.x = clamp(wmParams.x, wmParams.width >= 0 ? wmParams.width : getWidth(), screenWidth);
                wmParams.y = clamp(wmParams.y, wmParams.height >= 0 ? wmParams.height : getHeight(), screenHeight);
                windowManager.updateViewLayout(this, wmParams);
                posX = wmParams.x;
                posY = wmParams.y;

                // The last point is updated only after moving, so the next step is measured
                // relative to it.
                lastX = moveX;
                lastY = moveY;
                break;

            default:
                break;
        }
        // Returning false lets the view's normal touch handling, such as click detection, run as
        // well.
        return false;
    }

    protected abstract void onShown();

    protected abstract void onHidden();

    protected interface Phase {
        int PHASE_0 = 0;
        int PHASE_1 = 1;
        int PHASE_2 = 2;
    }

    protected class RectEvaluator implements TypeEvaluator {

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            AnimatedRect start = (AnimatedRect) startValue;
            AnimatedRect end = (AnimatedRect) endValue;
            // Each edge is interpolated linearly and cast down to int: left 0 to 100 at fraction
            // 0.25 gives 25. Both values must be AnimatedRect or the casts throw.
            int x = (int) (start.left + fraction * (end.left - start.left));
            int y = (int) (start.top + fraction * (end.top - start.top));
            int r = (int) (start.right + fraction * (end.right - start.right));
            int b = (int) (start.bottom + fraction * (end.bottom - start.bottom));

            AnimatedRect evaluateRect = new AnimatedRect(x, y, r, b);
            return evaluateRect;
        }
    }

    /**
     * Mutable int rectangle carried through RectEvaluator; each evaluate call returns a new
     * instance.
     */
    protected static class AnimatedRect {
        public int left, top, right, bottom;

        public AnimatedRect(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.bottom = bottom;
            this.right = right;
        }
    }

    private int clamp(int a, int b, int max) {
        // A position below 1 snaps to 0, and a position whose far edge would pass max is pulled
        // back: x 1000 with width 200 on a 1080 screen becomes 880.
        if (a < 1) {
            a = 0;
        } else if (a + b > max) {
            a = max-b;
        }
        return a;
    }



    public static int getWindowType(){
        // Uses TYPE_APPLICATION_OVERLAY from Android O, TYPE_PHONE on N, and TYPE_TOAST before
        // that; the constructor applies the same value.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            return WindowManager.LayoutParams.TYPE_TOAST;
        }
    }
}
