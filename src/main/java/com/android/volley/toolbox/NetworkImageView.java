/*
 * Shows an image loaded from a URL through the loader d, sized to the view. a(String, q) stores
 * the URL and loader and runs a(boolean), which onLayout repeats, so a load skipped for want of a
 * size starts after layout. The object returned by each load is kept in e; on detach e.a() is
 * called and the bitmap cleared.
 */
package com.android.volley.toolbox;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NetworkImageView extends ImageView
{
    /**
     * Null or empty shows the default resource instead of loading, so d is only used once
     * a(String, q) has set both.
     */
    private String a;
    /**
     * Resource shown while no image is set; 0 clears the bitmap instead.
     */
    int b;
    int c;
    private q d;
    private x e;

    public NetworkImageView(Context context)
    {
        this(context, null);
    }

    public NetworkImageView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void a(String url, q loader)
    {
        this.a = url;
        this.d = loader;
        a(false);
    }

    public void setDefaultImageResId(int resId)
    {
        this.b = resId;
    }

    public void setErrorImageResId(int resId)
    {
        this.c = resId;
    }

    void a(boolean inLayout)
    {
        int width = getWidth();
        int height = getHeight();
        ImageView.ScaleType scaleType = getScaleType();
        boolean wrapWidth;
        boolean wrapHeight;
        if (getLayoutParams() != null)
        {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
            wrapWidth = getLayoutParams().width == -2;
            wrapHeight = getLayoutParams().height == -2;
        }
        else
        {
            wrapWidth = false;
            wrapHeight = false;
        }
        // a view without a size only loads when both dimensions wrap their content
        if ((width == 0) && (height == 0) && !(wrapWidth && wrapHeight)) {
            return;
        }
        if (TextUtils.isEmpty(this.a))
        {
            if (this.e != null)
            {
                this.e.a();
                this.e = null;
            }
            a();
            return;
        }
        // If e.c() already equals the URL, the earlier load is kept; otherwise e.a() is called and
        // the default is shown before loading anew.
        if ((this.e != null) && (this.e.c() != null))
        {
            if (this.e.c().equals(this.a)) {
                return;
            }
            this.e.a();
            a();
        }
        // A wrapping side is passed as 0, not its current size; e.g. wrap width at 300 px and
        // fixed height 200 px give 0 and 200.
        if (wrapWidth) {
            width = 0;
        }
        if (wrapHeight) {
            height = 0;
        }
        this.e = this.d.a(this.a, new ad(this, inLayout), width, height, scaleType);
    }

    private void a()
    {
        if (this.b != 0) {
            setImageResource(this.b);
        } else {
            setImageBitmap(null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        a(true);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        if (this.e != null)
        {
            this.e.a();
            setImageBitmap(null);
            this.e = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void drawableStateChanged()
    {
        super.drawableStateChanged();
        invalidate();
    }
}
