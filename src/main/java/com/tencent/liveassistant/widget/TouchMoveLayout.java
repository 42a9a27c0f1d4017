/*
 * Relative layout that the user drags up and down by touch, moving it through its top margin.
 * ACTION_DOWN records the touch point and the layout params. Each ACTION_MOVE shifts the margin by
 * the distance from that point, but only when the view's on-screen top plus that distance stays
 * between limits taken from the screen height. The parent must be a RelativeLayout, since the
 * params are cast to that type.
 */
package com.tencent.liveassistant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.media.LiveLog;
import app.util.DensityUtil;

public class TouchMoveLayout extends RelativeLayout {
    private RelativeLayout.LayoutParams layoutParams = null;
    private float touchDownY = 0F;
    private int topLimit = 0;
    private int bottomLimit = 0;

    public TouchMoveLayout(Context context) {
        super(context);
        initBounds(context);
    }

    public void initBounds(Context context) {
        int screenWith = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        // The top limit is 182 dp from the screen top and the bottom limit 205 dp above its
        // bottom; at 3x density on a 1920 px screen these are 546 and 1305 px.
        topLimit = DensityUtil.dp2px(context, 182);
        bottomLimit = screenHeight - DensityUtil.dp2px(context, 205);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LiveLog.info("TouchMoveLayout", "onTouchEvent y = " + event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = event.getY();
                layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                break;
            case MotionEvent.ACTION_MOVE:
                int []location = new int[2];
                getLocationOnScreen(location);
                int y= location[1];
                // event.getY() is relative to this view, which moves with its margin, so dy is
                // measured from the view's current position; a move that would cross a limit is
                // dropped, not clamped.
                int dy = (int) (event.getY() - touchDownY);
                if ((dy < 0 && y + dy >= topLimit) || ((dy >= 0 && location[1] + dy <= bottomLimit) )){
                    if (layoutParams != null) {
                        layoutParams.topMargin = layoutParams.topMargin + dy;
                        setLayoutParams(layoutParams);
                    }
                }
                break;
            // Other actions, ACTION_UP included, are not consumed.
            default:
                return false;
        }
        return true;
    }

    public TouchMoveLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBounds(context);
    }

    public TouchMoveLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBounds(context);
    }
}
