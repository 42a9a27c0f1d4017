/*
 * Holds one selected index and a drag offset in pixels; position() combines them into a fractional
 * position in items, and onDraw lays out rows around that position. While the user drags, only the
 * offset changes. On release, onTouchEvent rounds the position to an item, wraps or clamps it
 * through clamp, clears the offset and notifies the listener only if the index changed.
 * setCurrentItem and setAdapter change the index without notifying anyone.
 */
package com.tencent.liveassistant.widget.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.liveassistant.widget.picker.adapter.WheelAdapter;
import com.tencent.liveassistant.widget.picker.listener.OnIndexSelectedListener;

/**
 * A vertical wheel of the adapter's items: the selected item sits in the middle between two lines,
 * its neighbours above and below. Dragging turns the wheel; on release it settles on the nearest
 * item and tells the listener its index. A cyclic wheel wraps around at both ends.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private OnIndexSelectedListener selectedListener;
    private int currentItem;
    private boolean cyclic = true;
    private String label;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * Row height is 2.2 times the text size: 16sp at a scale of 3 is 48px, which gives 105.6px
     * rows and a 528px wheel for five rows.
     */
    private final float itemHeight;

    /** Distance dragged, in pixels; upward (towards later items) is positive. */
    private float dragOffset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setColor(0xFFAAAAAA);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(0xFF2A2A2A);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        itemHeight = textSize * 2.2f;
    }

    /**
     * Re-clamps the current index against the new item count, so the index stays where it was if
     * still in range and becomes 0 for a null or empty adapter.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
        requestLayout();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** A text drawn after the selected item, e.g. a unit. */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setOnItemSelectedListener(OnIndexSelectedListener listener) {
        this.selectedListener = listener;
    }

    /** Selects an item without telling the listener; out-of-range indexes are clamped. */
    public void setCurrentItem(int index) {
        currentItem = clamp(index);
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        int count = count();
        if (count == 0) return 0;
        // Cyclic indexes wrap both ways: with 12 items, -1 becomes 11 and 13 becomes 1.
        if (cyclic) return ((index % count) + count) % count;
        return Math.max(0, Math.min(count - 1, index));
    }

    /** The wheel's position in items, the current one plus the part dragged. */
    private float position() {
        float pos = currentItem + dragOffset / itemHeight;
        if (!cyclic) {
            // Without wrapping, dragging past either end stops at the first or last item.
            pos = Math.max(0, Math.min(Math.max(0, count() - 1), pos));
        }
        return pos;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (count == 0) return;
        float pos = position();
        int nearest = Math.round(pos);
        // Rows needed to cover half the height, plus one so partly shown rows at the edges are
        // drawn: a height of 528 and rows of 105.6 give ceil(2.5) + 1 = 4, so 9 rows are drawn.
        int half = (int) Math.ceil(getHeight() / itemHeight / 2) + 1;
        for (int k = nearest - half; k <= nearest + half; k++) {
            if (!cyclic && (k < 0 || k >= count)) continue;
            // Wraps k into the list even when it is negative, so a cyclic wheel repeats its items
            // above the first and below the last.
            int index = ((k % count) + count) % count;
            float y = centerY + (k - pos) * itemHeight;
            Paint paint = k == nearest ? centerPaint : textPaint;
            String text = String.valueOf(adapter.getItem(index));
            if (k == nearest && label != null) text = text + label;
            // Shifting the baseline by half of descent plus ascent centres the glyphs on y.
            canvas.drawText(text, centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes the offset grow, which turns the wheel towards later
                // items.
                dragOffset += lastY - event.getY();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release after moving less than a quarter of a row counts as a tap. The offset
                // becomes the tap's distance from the middle in whole rows: 1.4 rows below rounds
                // to 1, one item later. A cancel is never a tap.
                if (Math.abs(dragOffset) < itemHeight / 4 && event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap above or below the middle turns the wheel to the tapped item.
                    dragOffset = Math.round((event.getY() - getHeight() / 2f) / itemHeight) * itemHeight;
                }
                // Rounds to the nearest item, and setCurrentItem clears the offset so the wheel
                // rests exactly on that item.
                int selected = clamp(Math.round(position()));
                boolean changed = selected != currentItem;
                setCurrentItem(selected);
                if (changed && selectedListener != null) {
                    selectedListener.onIndexSelected(selected);
                }
                return true;
        }
        // Other actions, such as those of a second finger, go to View's own handling.
        return super.onTouchEvent(event);
    }
}
