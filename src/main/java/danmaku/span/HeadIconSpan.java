/*
 * Like the arrow decorator, appends an icon after a wrapped SpanItem's text, here a user avatar
 * whose address is read from the info's extras under key "f", with a placeholder image when that
 * entry is missing or empty. getText creates and stores a new icon on each call, sized and spaced
 * from the constructor values. getWidth adds that stored icon's drawable bounds to the wrapped
 * item's width, so it counts the avatar only after getText has run.
 */
package danmaku.span;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import app.danmaku.binding.layouts.DanmakuResources;
import app.danmaku.model.VideoDanmaku;
import danmaku.text.model.DanmakuModel;
import app.danmaku.span.BadgeImageSpan;
import app.util.EmptyUtil;

/**
 * 在文本后追加头像图标，无头像地址时使用占位图
 */
public class HeadIconSpan implements SpanItem {
    /**
     * log tag
     */
    private final static String TAG = "HeadIconSpannable";
    private SpanItem delegate;
    /**
     * 头像尺寸
     */
    private int iconSize;
    private int iconMargin;

    public HeadIconSpan(SpanItem delegate, int iconSize, int iconMargin) {
        this.delegate = delegate;
        this.iconSize = iconSize;
        this.iconMargin = iconMargin;
    }

    /**
     * 头像图标
     */
    private BadgeImageSpan icon;

    @Override
    public CharSequence getText() {
        DanmakuModel danmakuInfo1 = getInfo();
        // getInfo returns the delegate's info, so the address read on the next line comes from the
        // same object checked here.
        if (danmakuInfo1 != null && danmakuInfo1.extras.containsKey("f") && !EmptyUtil.isEmpty(danmakuInfo1.extras.get("f"))) {
            icon = new BadgeImageSpan(delegate.getInfo().extras.get("f"), false, true, true);
        } else {
            icon = new BadgeImageSpan("res://app.example/" + DanmakuResources.DrawableIds.head_place_holder, false, true, true);
        }
        icon.setWidth(iconSize);
        icon.setHeight(iconSize);
        icon.setMargin(iconMargin);
        SpannableString sb = new SpannableString("* ");
        // Only the "*" at index 0 is drawn as the avatar; the space after it stays plain text.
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
