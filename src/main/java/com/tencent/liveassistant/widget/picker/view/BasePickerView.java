/*
 * Shows a full-screen overlay inside the host activity's content view, with a bottom-anchored
 * panel that subclasses fill. The panel is animated in on show and out on dismiss. The constructor
 * builds the views, then the animations, then calls the initExtras hook; subclasses inflate their
 * own layout into contentContainer after super returns. show adds the overlay only if it is not
 * already present. dismiss plays the out animation, removes the overlay afterwards and then tells
 * the dismiss listener; isDismissing guards against repeat calls. An optional touch listener on
 * the outer container dismisses the picker and calls onOutsideClick.
 */
package com.tencent.liveassistant.widget.picker.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.picker.listener.OnDismissListener;
import com.tencent.liveassistant.widget.picker.util.PickerAnimationUtil;

public class BasePickerView {

    /**
     * The activity's android.R.id.content view; the overlay is added to it and removed from it.
     */
    private ViewGroup activityContent;
    private ViewGroup pickerContainer;
    protected ViewGroup contentContainer;

    /**
     * Full width, content height, pinned to the bottom of the full-screen overlay.
     */
    private final FrameLayout.LayoutParams contentLayoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
    );

    /**
     * Read by createInAnimation and createOutAnimation to choose the animation resources. Field
     * initializers run before the constructor body, so initAnimations sees BOTTOM.
     */
    private int gravity = Gravity.BOTTOM;
    private Context context;

    private Animation inAnimation;
    private Animation outAnimation;

    private OnDismissListener dismissListener;
    private boolean isDismissing;

    public BasePickerView(Context context) {
        this.context = context;

        initViews();
        initAnimations();
        initExtras();
    }

    protected void initAnimations() {
        inAnimation = createInAnimation();
        outAnimation = createOutAnimation();
    }

    protected void initViews() {
        // The context must be an Activity, or the cast fails. Inflating with the content view as
        // parent but attachToRoot false builds the overlay without adding it; attachView adds it
        // later.
        pickerContainer = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.layout_basepickerview, activityContent = (ViewGroup) ((Activity) context)
                        .getWindow().getDecorView().findViewById(android.R.id.content), false);

        pickerContainer.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        contentContainer = (ViewGroup) pickerContainer.findViewById(R.id.content_container);
        contentContainer.setLayoutParams(contentLayoutParams);
    }

    public boolean isShowing() {
        // The picker counts as shown when any view with the outmost_container id is found under
        // the activity content.
        return activityContent.findViewById(R.id.outmost_container) != null;
    }

    protected void initExtras() {
        // hook for subclasses
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        attachView(pickerContainer);
    }

    public Animation createInAnimation() {
        int res = PickerAnimationUtil.getAnimationResource(gravity, true);
        return AnimationUtils.loadAnimation(context, res);
    }

    public Animation createOutAnimation() {
        int res = PickerAnimationUtil.getAnimationResource(gravity, false);
        return AnimationUtils.loadAnimation(context, res);
    }

    private void attachView(View view) {
        activityContent.addView(view);
        // Only the inner panel is animated; the full-screen overlay appears at once.
        contentContainer.startAnimation(inAnimation);
    }

    private final View.OnTouchListener outsideTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the first touch of a gesture acts. Returning false leaves the event unconsumed,
            // so later events of that gesture are not delivered here.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dismiss();
                onOutsideClick();
            }
            return false;
        }
    };

    public void dismiss() {
        // Calls made while an exit animation is already running are ignored.
        if (isDismissing) return;

        // Each call sets a fresh listener; the same out Animation object is reused for every
        // dismiss.
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // in UI thread
                activityContent.post(new Runnable() {
                    @Override
                    public void run() {
                        activityContent.removeView(pickerContainer);
                        // Clearing the flag after removal lets a later show and dismiss run again.
                        isDismissing = false;

                        if (dismissListener != null) {
                            dismissListener.onDismiss(BasePickerView.this);
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        contentContainer.startAnimation(outAnimation);
        // Set after the animation starts, so any dismiss before the posted removal runs returns
        // early.
        isDismissing = true;
    }

    public void onOutsideClick() {
        //to be implemented in subclass
    }

    public BasePickerView setOnDismissListener(final OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public BasePickerView setOutsideTouchable(boolean cancelable) {
        // Looks up outmost_container within this picker's overlay. cancelable attaches the shared
        // touch listener; otherwise the listener is cleared. Returns this for chaining.
        View view = pickerContainer.findViewById(R.id.outmost_container);
        if (cancelable) {
            view.setOnTouchListener(outsideTouchListener);
        } else {
            view.setOnTouchListener(null);
        }

        return this;
    }

    public View findView(int id) {
        // Searches only the bottom panel, so ids elsewhere in the overlay are not found here.
        return contentContainer.findViewById(id);
    }
}
