/*
 * Draws a horizontal row of identical dots, one per ViewPager page, centred in the view, and on
 * top of it a selected dot whose position follows the pager's scroll. setupWithViewPager reads the
 * page count and attaches pageChangeListener, which updates currentPosition and the fractional
 * positionOffset and then triggers a redraw. onMeasure sizes the view to the row of dots. The
 * chained setters for size, spacing and colours or drawables must be called before the first draw,
 * since onDraw uses both drawables without a null check.
 */
package com.tencent.qgame.presentation.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class BannerViewIndicator extends View {

    private Drawable selectedDrawable;
    private Drawable normalDrawable;
    private int itemWidth;
    private int itemHeight;
    private int spacing;
    private int pageCount;
    private int currentPosition;
    private float positionOffset = 0;
    /**
     * Width of the whole dot row; onMeasure computes it and onDraw uses it to centre the row.
     */
    int totalWidth = 0;

    public BannerViewIndicator(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public BannerViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public BannerViewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
    }

    /**
     * Returns an anti-aliased filled oval. Its size comes from the bounds set in onDraw, so it
     * becomes an ellipse when itemWidth and itemHeight differ.
     */
    Drawable createDotDrawable(int color) {
        ShapeDrawable dotDrawable = new ShapeDrawable(new OvalShape());
        dotDrawable.getPaint().setColor(color);
        dotDrawable.getPaint().setAntiAlias(true);
        return dotDrawable;
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            // The parameter shadows the field, hence the qualified assignment. A swipe from page 1
            // toward page 2 reports position 1 with the offset rising from 0 toward 1.
            BannerViewIndicator.this.positionOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            // Here positionOffset is the field; resetting it snaps the selected dot onto the
            // chosen page.
            positionOffset = 0;
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public BannerViewIndicator setItemSize(int width, int height) {
        itemWidth = width;
        itemHeight = height;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing happens in an offscreen layer that is restored at the end. Each dot's translate
        // is wrapped in save and restore so the translations do not add up.
        int saveLayerCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        // 计算总体内指示器距离
        int itemSpace = itemWidth + spacing;

        // 计算起始高度及偏移
        int left = (getWidth() - totalWidth) / 2;
        int top = (getHeight() - itemHeight) / 2;

        normalDrawable.setBounds(0, 0, itemWidth, itemHeight);
        selectedDrawable.setBounds(0, 0, itemWidth, itemHeight);

        for (int i = 0; i < pageCount; i++) {
            canvas.save();
            canvas.translate(left + i * itemSpace, top);
            normalDrawable.draw(canvas);
            canvas.restore();
        }

        canvas.save();
        // The float offset moves the dot between slots. With itemWidth 10 and spacing 6, position
        // 1 at offset 0.5 gives left + 24, halfway between the second and third dots.
        canvas.translate(left + (currentPosition + positionOffset) * itemSpace, top);
        selectedDrawable.draw(canvas);
        canvas.restore();

        canvas.restoreToCount(saveLayerCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pageCount > 1) {
            // For example, itemWidth 10, spacing 6 and 3 pages give (10 + 6) × 3 − 6 = 42, which
            // drops the gap after the last dot.
            totalWidth = (itemWidth + spacing) * pageCount - spacing;
        } else if (pageCount == 1) {
            totalWidth = itemWidth;
        } else {
            totalWidth = 0;
        }
        // The measure specs are not consulted: the view asks for exactly the row width and one
        // dot's height.
        int measuredWidth = totalWidth;
        int measuredHeight = itemHeight;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public void setPosition(int position) {
        // positionOffset keeps its value, so an offset left over from a scroll still shifts the
        // dot.
        this.currentPosition = position;
        invalidate();
    }

    public void setupWithViewPager(ViewPager viewpager) {
        // Needs an adapter already set on the pager. The count is read only here, so later adapter
        // changes show only after another call.
        pageCount = viewpager.getAdapter().getCount();
        // Removing first keeps the listener from being registered twice when this method is called
        // again.
        viewpager.removeOnPageChangeListener(pageChangeListener);
        viewpager.addOnPageChangeListener(pageChangeListener);
        // Asks for a new measure because totalWidth depends on pageCount.
        requestLayout();
    }

    public BannerViewIndicator setIndicatorColors(@ColorInt int normalIndicatorColor, @ColorInt int selectIndicatorColor) {
        this.normalDrawable = createDotDrawable(normalIndicatorColor);
        this.selectedDrawable = createDotDrawable(selectIndicatorColor);
        return this;
    }

    public BannerViewIndicator setSpacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    public BannerViewIndicator setIndicatorDrawables(@NonNull Drawable normal, @NonNull Drawable selected) {
        this.normalDrawable = normal;
        this.selectedDrawable = selected;
        return this;
    }

}
