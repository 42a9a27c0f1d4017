package com.tencent.liveassistant.widget.scrollnumber;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A number that counts up to the value set, rolling from 0 over a second.
 */
public class MultiScrollNumber extends AppCompatTextView {
    private static final long DURATION_MS = 1000;
    private ValueAnimator animator;

    public MultiScrollNumber(Context context) {
        this(context, null);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUnitNumber(final long number) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.valueOf((long) (number * (float) animation.getAnimatedValue())));
            }
        });
        setText("0");
        animator.start();
    }

    /** The typeface of a font file in the app's assets; the current one stays when it can't be read. */
    public void setTextFont(String assetPath) {
        try {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), assetPath));
        } catch (RuntimeException e) {
            // no such font in the assets
        }
    }
}
