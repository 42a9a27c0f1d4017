/*
 * Draws a short-lived zoom indicator: a white ring with the zoom factor in its center as
 * one-decimal text, so 1.5 shows as 1.5x. show stores the factor, redraws and schedules hiding
 * after one second, first cancelling any pending hide so repeated calls keep it visible. Sizes
 * given in dp and sp are converted to pixels in init and setParams.
 */
package com.tencent.liteav.renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TXCZoomView extends View {

    private Context mContext;
    private Paint mPaint;
    private int mSizePX = 0;
    private int mRingWidthPX = 0;
    private int mTextPX = 0;
    private float mZoomRate = 1;
    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public TXCZoomView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TXCZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TXCZoomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int def) {
        mPaint = new Paint();
        // mContext must be set before the dip2px calls below, because dip2px reads the density
        // through it.
        mContext = context;
        mSizePX = (int) dip2px(43.f);
        mRingWidthPX = (int) dip2px(3.f);
        mTextPX = (int) sp2px(14f);
    }

    public float dip2px(float dp) {
        final float density = mContext.getResources().getDisplayMetrics().density;
        // The added 0.5 makes the callers' int cast round, so 43 dp at density 2 gives 86.5, which
        // becomes 86.
        return  (dp * density + 0.5f);
    }

    public float sp2px(float sp) {
        final float scale = getResources().getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();

        mPaint.setColor(Color.WHITE);

        // The ring is centred at (radio, radio) with radius radio - w, so with an 86 px size and a
        // 6 px ring the radius is 37 and the stroke stays inside the square.
        int radio = mSizePX / 2;
        float w = mRingWidthPX;
        float y = radio;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(w);

        canvas.drawCircle(radio, y, (int)(radio - w), mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(mTextPX);
        mPaint.setColor(Color.WHITE);

        String zoomText = String.format("%.1fx",mZoomRate);
        float zoomTextWidth = mPaint.measureText(zoomText);
        Paint.FontMetrics met = mPaint.getFontMetrics();
        // x is moved left by half the text width; ascent is negative, so subtracting half of it
        // moves the baseline down and centers the text vertically on y.
        canvas.drawText(zoomText, radio - zoomTextWidth / 2, y - met.leading - met.ascent / 2 , mPaint);

        canvas.restore();
        super.onDraw(canvas);
    }

    public void setParams(int sizeDp, int ringWidthDp, int textSp) {
        mSizePX = (int) dip2px(sizeDp);
        mRingWidthPX = (int) dip2px(ringWidthDp);
        mTextPX = (int) sp2px(textSp);
    }

    public void show(float zoomRate) {
        removeCallbacks(mHideRunnable);
        setVisibility(VISIBLE);
        mZoomRate = zoomRate;
        invalidate();
        postDelayed(mHideRunnable, 1000);
    }

}
