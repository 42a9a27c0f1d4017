/*
 * fill turns a server reply into labels plus two RadarItems, the middle values and the anchor's
 * values. onDraw lays out the axes from the view size and the current rotation. onTouchEvent turns
 * finger moves into rotation. setNetData also starts RadarAnimator's zoom on the anchor's values,
 * and drags are ignored while an animation runs.
 */
package com.tencent.liveassistant.widget.radar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.jaltalor.live.protocol.JaltaLorAnchorRadarMeter.SAnchorRadarItemV2;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorRadarMeter.SGetAnchorIndicatorV2Rsp;
import com.tencent.liveassistant.widget.radar.utils.RadarAnimator;
import com.tencent.liveassistant.widget.radar.utils.RadarMath;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchor's radar meter: one axis per indicator of the server's reply, the anchor's values over
 * the indicators' middle values, on a web of rings. Dragging turns the chart. In the floating
 * widget the view is told the window's position (setWidgetX/Y), since the window moves under the
 * finger while it is dragged.
 */
public class RadarView extends View {

    private static final int RINGS = 4;
    private static final int VALUE_COLOR = 0xFFFFB400;
    private static final int MIDDLE_COLOR = 0xFF9E9E9E;
    private static final int ZOOM_DURATION = 600;

    private final List<String> labels = new ArrayList<>();
    private final List<RadarItem> items = new ArrayList<>();
    private final RadarAnimator animator = new RadarAnimator(this);
    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PointF center = new PointF();
    private PointF lastTouch;
    /**
     * The scale of every axis is the largest value or middle value seen, at least 1, so a value
     * equal to it reaches the full radius.
     */
    private float maxValue = 1f;
    /**
     * Drag rotation in radians, added to every axis angle in point.
     */
    private double rotation;
    private int widgetX;
    private int widgetY;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setColor(0x66FFFFFF);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    /** Shows the reply's indicators and zooms the anchor's values in. */
    public void setNetData(SGetAnchorIndicatorV2Rsp rsp) {
        if (fill(rsp) && items.size() > 1) {
            // Index 1 holds the anchor's values, added after the middle values in fill.
            animator.animate(RadarAnimator.AnimationType.ZOOM, ZOOM_DURATION, items.get(1));
        }
        invalidate();
    }

    /** Shows the reply's indicators as they are, for the panel that explains them. */
    public void setNetDataIndicator(SGetAnchorIndicatorV2Rsp rsp) {
        fill(rsp);
        invalidate();
    }

    public void setWidgetX(int x) {
        widgetX = x;
    }

    public void setWidgetY(int y) {
        widgetY = y;
    }

    private boolean fill(SGetAnchorIndicatorV2Rsp rsp) {
        labels.clear();
        items.clear();
        // Reset together with the lists, so a null or empty reply leaves nothing of the previous
        // one.
        maxValue = 1f;
        if (rsp == null || rsp.radar_indicator == null || rsp.radar_indicator.isEmpty()) {
            return false;
        }
        List<Float> values = new ArrayList<>();
        List<Float> middles = new ArrayList<>();
        for (SAnchorRadarItemV2 indicator : rsp.radar_indicator) {
            // Null entries are skipped whole, so labels, values and middles stay aligned by index.
            if (indicator == null) {
                continue;
            }
            labels.add(indicator.name);
            values.add(indicator.value);
            middles.add(indicator.mid_value);
            maxValue = Math.max(maxValue, Math.max(indicator.value, indicator.mid_value));
        }
        // The middle values go first, so the anchor's polygon is drawn over them.
        items.add(new RadarItem(middles, MIDDLE_COLOR));
        items.add(new RadarItem(values, VALUE_COLOR));
        // If every entry was null, both items hold empty lists and false is returned, so no zoom
        // starts.
        return !labels.isEmpty();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = labels.size();
        // A polygon needs at least three axes, so fewer draw nothing.
        if (count < 3) {
            return;
        }
        center.set(getWidth() / 2f, getHeight() / 2f);
        // Room of 1.5 text sizes is kept for the labels: a 300 by 200 view with 30 px text gets a
        // radius of 100 − 45 = 55.
        float radius = Math.min(getWidth(), getHeight()) / 2f - textPaint.getTextSize() * 1.5f;
        if (radius <= 0) {
            return;
        }
        for (int ring = 1; ring <= RINGS; ring++) {
            canvas.drawPath(polygon(count, radius * ring / RINGS, null), webPaint);
        }
        for (int i = 0; i < count; i++) {
            PointF end = point(i, count, radius);
            canvas.drawLine(center.x, center.y, end.x, end.y, webPaint);
            PointF label = point(i, count, radius + textPaint.getTextSize());
            // The baseline is lowered by a third of the text size so the label sits roughly
            // centred on its point.
            canvas.drawText(labels.get(i), label.x, label.y + textPaint.getTextSize() / 3, textPaint);
        }
        for (RadarItem item : items) {
            Path path = polygon(count, radius, item.getValues());
            areaPaint.setStyle(Paint.Style.FILL);
            // The fill keeps the item's RGB with alpha 0x66, so 0xFFFFB400 becomes 0x66FFB400. The
            // outline below uses the full colour.
            areaPaint.setColor(item.getColor() & 0x00FFFFFF | 0x66000000);
            canvas.drawPath(path, areaPaint);
            areaPaint.setStyle(Paint.Style.STROKE);
            areaPaint.setColor(item.getColor());
            canvas.drawPath(path, areaPaint);
        }
    }

    /** The polygon through each axis at its value (null: at the full radius). */
    private Path polygon(int count, float radius, List<Float> values) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            // Values are divided by maxValue and capped at the full radius: with maxValue 80, a
            // value of 40 lies halfway out. An axis with no value is drawn at the full radius.
            float r = values == null || i >= values.size() ? radius : radius * Math.min(1f, values.get(i) / maxValue);
            PointF p = point(i, count, r);
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        path.close();
        return path;
    }

    /** Axis 0 points up; the others follow clockwise, all turned by the drag rotation. */
    private PointF point(int index, int count, float radius) {
        // Angle 0 points right and angles grow clockwise on screen because y grows downward, so
        // subtracting π/2 lifts axis 0 to the top. With four axes and no rotation, axis 1 lands at
        // angle 0.
        double angle = rotation - Math.PI / 2 + RadarMath.TWO_PI * index / count;
        return new PointF(center.x + (float) (radius * Math.cos(angle)), center.y + (float) (radius * Math.sin(angle)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int[] inWindow = new int[2];
        getLocationInWindow(inWindow);
        // Raw screen position less the window's and the view's offsets: stays right while the
        // floating window itself is moved.
        PointF touch = new PointF(event.getRawX() - widgetX - inWindow[0], event.getRawY() - widgetY - inWindow[1]);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = touch;
                // Taking the down event is what makes the view receive the moves that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (lastTouch != null && !animator.isAnimating()) {
                    // center is the one computed by the most recent onDraw.
                    rotation = RadarMath.normalizeAngle(rotation + RadarMath.sectorAngle(lastTouch, touch, center));
                    invalidate();
                }
                lastTouch = touch;
                return true;
            default:
                // Up, cancel and any other action end the drag, so the next move needs a new down.
                lastTouch = null;
                return super.onTouchEvent(event);
        }
    }
}
