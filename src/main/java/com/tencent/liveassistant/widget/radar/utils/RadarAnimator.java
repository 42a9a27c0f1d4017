/*
 * Drives per-item zoom animations for a radar chart view, scaling each item's value list from zero
 * up to its starting values over a given duration. animate dispatches by type, startZoom builds
 * one ValueAnimator per item and keeps it in a map keyed by item until it ends, and the
 * isAnimating methods read that map. The view is held weakly, so an animation that finds it gone
 * ends itself.
 */
package com.tencent.liveassistant.widget.radar.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.tencent.liveassistant.widget.radar.RadarItem;
import com.tencent.liveassistant.widget.radar.RadarView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class RadarAnimator {

    private WeakReference<RadarView> viewRef;
    /**
     * Holds at most one animator per item; an entry is removed by that animator's own end
     * listener.
     */
    private HashMap<RadarItem, ValueAnimator> animators;

    public RadarAnimator(RadarView view) {
        viewRef = new WeakReference<>(view);
        animators = new HashMap<>();
    }

    public void animate(AnimationType type, int duration, RadarItem item) {
        switch (type) {
            case ZOOM:
                startZoom(duration, item);
                break;
            default:
                break;
        }
    }

    public boolean isAnimating() {

        // True as soon as any stored animator reports started; an empty map gives false.
        boolean isAnimating = false;
        Collection<ValueAnimator> values = animators.values();

        for (ValueAnimator animator : values) {
            isAnimating = animator.isStarted();
            if (isAnimating) {
                break;
            }
        }
        return isAnimating;
    }

    public boolean isAnimating(RadarItem item) {
        ValueAnimator animator = animators.get(item);
        return animator != null && animator.isStarted();
    }

    private void startZoom(int duration, final RadarItem item) {

        ValueAnimator previous = animators.get(item);
        if (previous != null) {
            // Ending the running zoom writes the full values back before the new snapshot.
            previous.end();
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        // points is overwritten in place on every frame, while originals keeps the starting copy
        // that each frame scales from.
        final List<Float> points = item.getValues();
        final List<Float> originals = new ArrayList<>(points);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                RadarView view = viewRef.get();

                if (view == null) {
                    valueAnimator.end();
                } else {
                    float fraction = Float.parseFloat(animation.getAnimatedValue().toString());
                    for (int i = 0; i < points.size(); i++) {
                        // Each frame rescales from the snapshot, not from the last frame: an
                        // original 0.8 at fraction 0.5 becomes 0.4, and fraction 1 restores 0.8.
                        float value = originals.get(i) * fraction;
                        points.set(i, value);
                    }
                    view.invalidate();
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The identity check keeps an older animator's end from removing a newer one
                // stored under the same item.
                if (animators.get(item) == animation) {
                    animators.remove(item);
                }
            }
        });

        valueAnimator.setDuration(duration).start();
        animators.put(item, valueAnimator);
    }

    public enum AnimationType {
        ZOOM, ROTATE
    }
}
