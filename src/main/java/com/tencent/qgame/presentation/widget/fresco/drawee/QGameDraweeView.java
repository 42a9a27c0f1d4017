package com.tencent.qgame.presentation.widget.fresco.drawee;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The app's drawee view: a SimpleDraweeView whose controllers come from the supplier given to
 * {@link #initialize} at startup, loading the image a URL names.
 */
public class QGameDraweeView extends SimpleDraweeView {

    public QGameDraweeView(Context context) {
        super(context);
    }

    public QGameDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public QGameDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QGameDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Loads the image at {@code url}; null or empty clears it.
     */
    public void setImageUrl(String url) {
        setImageURI(url);
    }
}
