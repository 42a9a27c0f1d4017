/*
 * Shows the current camera zoom factor as text such as "2.0x", centred in a translucent black
 * circle, and hides itself one second after the last update. setZoom stores the value, redraws and
 * restarts the hide timer, so a run of calls keeps the view visible until one second after the
 * final call. onDraw reads the sizes that init or setSizes converted from dp and sp to pixels.
 */
package com.tencent.liveassistant.widget.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CameraZoomView extends View {

    private int circleDiameter = 0;
    private int padding = 0;
    private int textSize = 0;

    private Paint paint;

    private Context context;

    /**
     * Until setZoom is called, the default of 1.0 is drawn as "1.0x".
     */
    private float zoom = 1.0f;

    public CameraZoomView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CameraZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CameraZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * context must be assigned before the dpToPx calls below, because dpToPx reads this.context.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        paint = new Paint();
        this.context = context;

        // 做成可以配置的
        circleDiameter = (int)dpToPx(43);
        padding = (int) dpToPx(3);
        textSize = (int) spToPx(14);
    }

    /**
     * 显示缩放倍数，1秒后自动隐藏
     *
     * @param zoom 缩放倍数
     */
    public void setZoom(float zoom) {
        // Removing the pending hide first means only the newest one-second timer is live.
        removeCallbacks(hideRunnable);
        setVisibility(VISIBLE);

        this.zoom = zoom;
        invalidate();

        postDelayed(hideRunnable, 1000);
    }

    /**
     * The arguments are dp, dp and sp. They are only stored, so the new sizes appear at the next
     * draw.
     */
    public void setSizes(int circleDiameter, int padding, int textSize) {
        this.circleDiameter = (int)dpToPx(circleDiameter);
        this.padding = (int)dpToPx(padding);
        this.textSize = (int)spToPx(textSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // 1、绘制背景
        paint.setColor(0x80000000);
        // The circle sits with its bounding square at the view origin, so it fills a
        // circleDiameter square from the top-left.
        int radius = circleDiameter / 2;
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(radius, radius, radius, paint);
        // 2、绘制倍数文字
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);

        // The text has one decimal place: a zoom of 1.5 gives "1.5x".
        String text = String.format("%.1fx", zoom);

        float width = paint.measureText(text);

        // 处理文字的baseline
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float descent = fontMetrics.descent;
        float top = fontMetrics.ascent;
        // 2.2 inner text
        canvas.drawText(text, radius - width / 2, radius - fontMetrics.leading - top / 2, paint);
        //3 还原之前的画布状态
        canvas.restore();
        super.onDraw(canvas);
    }

    public float dpToPx(float dp) {
        float scale = this.context.getResources().getDisplayMetrics().density;
        // Adding 0.5 makes the caller's int cast round to nearest: 43 dp at density 2.625 is
        // 112.875, which becomes 113.375 and is cast to 113.
        return dp * scale + 0.5f;
    }

    public float spToPx(float sp) {
        float scale = this.getResources().getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    /**
     * setZoom posts this with a 1000 ms delay and removes it on each new call.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

}
