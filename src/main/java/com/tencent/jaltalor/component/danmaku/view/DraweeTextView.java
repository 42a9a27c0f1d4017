/*
 * Shows text whose BaseDynamicSpan and ViewLifecycleSpan entries need lifecycle calls: they get
 * onAttach when the view joins a window or ends a temporary detach, and onDetach on the reverse
 * events or before the text is replaced. setText and the attach and detach callbacks share the
 * attached and hasImagesOrSpans flags, which decide whether new spans are attached at once and
 * whether drawable invalidations repaint the whole view. It also turns on link clicks for
 * clickable spans and logs accessibility failures instead of throwing.
 */
package com.tencent.jaltalor.component.danmaku.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.danmaku.span.BaseDynamicSpan;
import app.danmaku.span.ViewLifecycleSpan;
import app.util.SinkLogger;

public class DraweeTextView extends AppCompatTextView {
    public static final String TAG = "DraweeTextView";
    /**
     * True when the current text holds either span type; recomputed after every setText.
     */
    private boolean hasImagesOrSpans;
    /**
     * Starts true and becomes false the first time a text with clickable spans is set, after which
     * later texts are not scanned.
     */
    private boolean linkSpanEnabled = true;
    /**
     * Set only by window attach and detach; temporary detach does not change it.
     */
    private boolean attached = false;

    public DraweeTextView(Context context) {
        super(context);
    }

    public DraweeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraweeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns null instead of an empty array, so callers need a single null check.
     */
    private ViewLifecycleSpan[] getCustomSpanViewLifes() {
        if (getText() instanceof Spanned) {
            ViewLifecycleSpan[] lifecycleSpans = ((Spanned)getText()).getSpans(0, length(), ViewLifecycleSpan.class);
            if (lifecycleSpans != null && lifecycleSpans.length > 0) {
                return lifecycleSpans;
            }
        }
        return null;
    }

    private BaseDynamicSpan[] getImages() {
        if (getText() instanceof Spanned) {
            BaseDynamicSpan[] spans = ((Spanned)getText()).getSpans(0, length(), BaseDynamicSpan.class);
            if (spans != null && spans.length > 0) {
                return spans;
            }
        }
        return null;
    }

    final void attachSpanDrawables() {
        BaseDynamicSpan[] spans = this.getImages();
        if (spans != null) {
            for (BaseDynamicSpan span : spans) {
                span.onAttach(this);
            }
        }

        ViewLifecycleSpan[] spans2 = this.getCustomSpanViewLifes();
        if (spans2 != null) {
            for (ViewLifecycleSpan span : spans2) {
                span.onAttach(this);
            }
        }
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo() {
        try {
            return super.createAccessibilityNodeInfo();
        } catch (Throwable e) {
            SinkLogger.error(TAG, "createAccessibilityNodeInfo failed", e);
            // Falls back to a bare node for this view so accessibility services still receive a
            // node instead of an exception.
            return AccessibilityNodeInfo.obtain(this);
        }
    }

    final void detachSpanDrawables() {
        BaseDynamicSpan[] spans = getImages();
        if (spans != null) {
            for (BaseDynamicSpan span : spans) {
                Drawable dr = span.getDrawable();
                if (dr != null) {
                    // Cancels callbacks this view has scheduled for the drawable, so an animating
                    // span stops driving frames once detached.
                    this.unscheduleDrawable(dr);
                }
                span.onDetach();
            }
        }

        ViewLifecycleSpan[] spans2 = getCustomSpanViewLifes();
        if (spans2 != null) {
            for (ViewLifecycleSpan span : spans2) {
                span.onDetach();
            }
        }
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // Span drawables are not the view's own, so the superclass's drawable check would ignore
        // their invalidations; repainting the whole view makes their updates show.
        if (this.hasImagesOrSpans) {
            this.invalidate();
        } else {
            super.invalidateDrawable(drawable);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attachSpanDrawables();
        attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.detachSpanDrawables();
        attached = false;
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        this.attachSpanDrawables();
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        try {
            // A failure is logged and swallowed, so info may be left only partly filled.
            super.onInitializeAccessibilityNodeInfo(info);
        } catch (Throwable e) {
            SinkLogger.error(TAG, "onInitializeAccessibilityNodeInfo failed", e);
        }
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        this.detachSpanDrawables();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Link clicks are enabled once, the first time clickable spans show up
        if (linkSpanEnabled && text instanceof Spanned) {
            try {
                ClickableSpan[] spans = ((Spanned)text).getSpans(0, text.length(), ClickableSpan.class);
                if (spans != null && spans.length > 0) {
                    setMovementMethod(LinkMovementMethod.getInstance());
                    setHighlightColor(Color.TRANSPARENT);
                    linkSpanEnabled = false;
                }
            } catch (Exception e) {
                // The flag stays true here, so the next setText scans again.
                SinkLogger.error(TAG, "textContent: " + text);
            }
        }

        // Old spans must be detached before super.setText replaces the text, because getImages
        // afterwards finds only spans of the new text.
        if (this.hasImagesOrSpans) {
            this.detachSpanDrawables();
            this.hasImagesOrSpans = false;
        }

        super.setText(text, type);
        this.hasImagesOrSpans = getImages() != null || getCustomSpanViewLifes() != null;
        // Attach only while on a window; otherwise onAttachedToWindow attaches them later.
        if (attached) {
            attachSpanDrawables();
        }
    }
}
