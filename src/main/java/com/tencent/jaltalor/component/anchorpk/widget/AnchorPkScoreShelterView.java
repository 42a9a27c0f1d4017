/*
 * Shows two cloud images that drift horizontally in opposite directions and back, repeating
 * without end while the view is attached. The shelterStyle attribute picks the left or right
 * layout; the animator set is built once during construction, started on each attach and cancelled
 * on each detach.
 */
package com.tencent.jaltalor.component.anchorpk.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.jaltalor.component.anchorpk.R2;
import app.util.DensityUtil;

public class AnchorPkScoreShelterView extends RelativeLayout {
    private static final String TAG = "PKCard.ScoreShelterView";

    private static final int SHOW_STYLE_LEFT = 1;
    private static final int SHOW_STYLE_RIGHT = 2;
    private static final int CLOUD_OFFSET_DP = 10;
    private static final int ANIM_DURATION = 4800;

    private int style = SHOW_STYLE_LEFT;
    private AnimatorSet animatorSet;
    private ImageView cloud1;
    private ImageView cloud2;
    private View contentView;

    public AnchorPkScoreShelterView(Context context) {
        super(context);
        initView(context);
    }

    public AnchorPkScoreShelterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R2.styleable.AnchorPkScoreShelterView);
        // Read before initView because the layout depends on the style.
        style = a.getInteger(R2.styleable.AnchorPkScoreShelterView_shelterStyle, SHOW_STYLE_LEFT);
        a.recycle();
        initView(context);
    }

    private void initView(Context context) {
        contentView = inflate(context, style == SHOW_STYLE_LEFT ? R2.layout.anchor_pk_score_shelter_left : R2.layout.anchor_pk_score_shelter_right, this);
        cloud1 = (ImageView) contentView.findViewById(R2.id.anchor_pk_score_cloud_1);
        cloud2 = (ImageView) contentView.findViewById(R2.id.anchor_pk_score_cloud_2);
        setupAnimators();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The same set built in setupAnimators restarts here each time the view is attached again.
        animatorSet.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the infinitely repeating animators, which would otherwise keep running
        // after detach.
        animatorSet.cancel();
    }

    private void setupAnimators() {
        animatorSet = new AnimatorSet();

        float offset = DensityUtil.dpToPx(getContext(), CLOUD_OFFSET_DP);

        // Keyframes 0, -offset, 0 end each 4800 ms cycle where it began, so repeats have no jump;
        // cloud2 mirrors this to the right.
        ObjectAnimator cloudAnimator1 = ObjectAnimator.ofFloat(cloud1, "translationX", 0, -offset, 0);
        cloudAnimator1.setDuration(ANIM_DURATION);
        cloudAnimator1.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator cloudAnimator2 = ObjectAnimator.ofFloat(cloud2, "translationX", 0, offset, 0);
        cloudAnimator2.setDuration(ANIM_DURATION);
        cloudAnimator2.setRepeatCount(ValueAnimator.INFINITE);

        // with() starts both animators together.
        animatorSet.play(cloudAnimator1).with(cloudAnimator2);
    }

}
