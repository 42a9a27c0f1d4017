/*
 * Decorates another SpanItem by appending a fixed arrow image after its text, using a
 * one-character placeholder that a BadgeImageSpan draws over. getText builds a new icon on each
 * call and stores it, and getWidth reads that stored icon's drawable bounds, so getWidth counts
 * the arrow only after getText has run. Info and release pass straight through to the wrapped
 * item.
 */
package danmaku.span;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import app.danmaku.binding.layouts.DanmakuResources;
import app.danmaku.model.VideoDanmaku;
import app.danmaku.span.BadgeImageSpan;

/**
 * 在文本后追加箭头图标
 */
public class ArrowIconSpan implements SpanItem {
    /**
     * log tag
     */
    private final static String TAG = "ArrowIconSpannable";
    private SpanItem delegate;

    private int iconSize;

    public ArrowIconSpan(SpanItem delegate, int iconSize) {
        this.delegate = delegate;
        this.iconSize = iconSize;
    }

    /**
     * 箭头图标
     */
    private BadgeImageSpan icon;

    @Override
    public CharSequence getText() {
        icon = new BadgeImageSpan("res://app.example/" + DanmakuResources.DrawableIds.right_arrow_attenuation);
        icon.setWidth(iconSize);
        icon.setHeight(iconSize);
        SpannableString sb = new SpannableString("* ");
        // The image span covers only the "*" at index 0, so the trailing space stays as plain text
        // after the arrow.
        sb.setSpan(icon, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        CharSequence delegateText = delegate.getText();
        return TextUtils.concat(delegateText, sb);
    }

    @Override
    public VideoDanmaku getInfo() {
        return delegate.getInfo();
    }

    @Override
    public void release() {
        if (delegate != null) {
            delegate.release();
        }
    }

    @Override
    public int getWidth() {
        int width = 0;
        if (icon != null) {
            Drawable drawable = icon.getDrawable();
            if (drawable != null) {
                width += drawable.getBounds().right;
            }
        }
        width += delegate.getWidth();
        return width;
    }
}
