package com.tencent.jaltalor.component.anchorpk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.jaltalor.component.anchorpk.audience.QuateRelInfo;
import com.tencent.jaltalor.component.anchorpk.audience.AnchorInfo;
import com.tencent.jaltalor.component.anchorpk.audience.AnchorPkStatus;
import com.tencent.jaltalor.component.anchorpk.audience.AudienceInfo;
import com.tencent.jaltalor.component.anchorpk.audience.CardUpdateInfo;
import com.tencent.jaltalor.component.anchorpk.audience.FaceInfo;
import com.tencent.jaltalor.component.anchorpk.card.PkCardController;
import com.tencent.jaltalor.component.anchorpk.drawable.ElasticOutInterpolator;
import app.util.DensityUtil;
import com.tencent.jaltalor.component.anchorpk.util.Logger;
import com.tencent.jaltalor.component.anchorpk.util.ScreenUtil;
import com.tencent.jaltalor.component.anchorpk.widget.AnchorPkBarView;
import com.tencent.qgame.component.anchorpk.widget.AudienceRankFaceView;
import com.tencent.jaltalor.component.anchorpk.widget.AudienceRankView;
import com.tencent.jaltalor.component.anchorpk.widget.CardDetailView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * All three constructors run initView, so child views and the card controller are ready right
 * after construction, while timed steps still wait for onAttachedToWindow to create the handler.
 */
public class AnchorPkView extends RelativeLayout {

    private static final String TAG = "AnchorPkView";

    /**
     * Created on each attach and bound to the main looper; it stays null until the first attach,
     * so resetViews and startShowFaceAnim test it before use. Every delayed contest step (intro
     * start, countdown ticks, punishment ticks) is posted here, and resetViews and detach remove
     * them all at once.
     */
    Handler uiHandler;

    // host and guest anchor PK bar.
    AnchorPkBarView hostBar;
    /**
     * resetPkBarLayout sizes the pair together: the host width is its share of the bar plus an
     * overlap, the guest gets the remainder plus the same overlap, so the halves meet in the
     * middle.
     */
    AnchorPkBarView guestBar;
    /**
     * Fades the face in from transparent and 80% scale to full size over 200 ms with an elastic
     * ease, then starts its frame animation. The drawable is cast to AnimationDrawable at the end,
     * so startShowFaceAnim must set an animation-list drawable (or none) before this animator
     * finishes.
     */
    private ValueAnimator createFaceEnterAnimator(final ImageView faceView) {
        // Visible at zero alpha before the animator starts, so while an AnimatorSet delay holds it
        // back (the trailing side waits 500 ms) the face stays hidden instead of showing at full
        // opacity.
        faceView.setVisibility(View.VISIBLE);
        faceView.setAlpha(0.0f);

        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f);
        PropertyValuesHolder xHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f, 1.0f);
        PropertyValuesHolder yHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f, 1.0f);
        ValueAnimator enterAnimator = ObjectAnimator.ofPropertyValuesHolder(faceView, alphaHolder, xHolder, yHolder);
        enterAnimator.setInterpolator(new ElasticOutInterpolator(0.3f));
        enterAnimator.setDuration(200);
        enterAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationStart(animation);
                // Frames start only once the pop-in ends; if the set is cancelled, this end
                // callback still runs and starts the drawable that is about to be replaced.
                AnimationDrawable animationDrawable = (AnimationDrawable) faceView.getDrawable();
                if (animationDrawable != null) {
                    animationDrawable.start();
                }
            }
        });
        return enterAnimator;
    }

    /**
     * Grows a tip bubble from nothing to full size out of a bottom corner in 200 ms: "left_bottom"
     * pivots on the left edge, any other direction on the right edge. Pivots use the current
     * measured size, so a bubble not yet laid out (width and height 0) grows from its top-left
     * corner.
     */
    private ValueAnimator createTipsAnimator(final TextView animatorView, String direction) {
        animatorView.setVisibility(View.VISIBLE);
        if (TextUtils.equals(direction, "left_bottom")) {
            animatorView.setPivotX(0f);
        } else {
            animatorView.setPivotX(animatorView.getWidth());
        }
        animatorView.setPivotY(animatorView.getHeight());
        animatorView.setAlpha(0.0f);
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f);
        PropertyValuesHolder xHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0f, 1.0f);
        PropertyValuesHolder yHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0f, 1.0f);
        ValueAnimator tipsAnimator = ObjectAnimator.ofPropertyValuesHolder(animatorView, alphaHolder, xHolder, yHolder);
        tipsAnimator.setInterpolator(new AccelerateInterpolator());
        tipsAnimator.setDuration(200);
        return tipsAnimator;
    }

    /**
     * Builds a one-second animation for a single countdown digit image, or returns null when the
     * value is outside 1 to 10 or the resource array has no image for it. The digit fades in
     * during the first 20%, holds until 80% and fades out, while moving from 10 dp below its spot
     * to 10 dp above, so each one-second tick shows a digit entering and leaving.
     */
    private ValueAnimator createCountDownAnimator(final ImageView animatorView, long countDown) {
        if (countDown < 1 || countDown > 10) {
            return null;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) animatorView.getLayoutParams();
        // Sits 80 dp above the bottom while the theme banner is shown and 50 dp otherwise, so the
        // digit is placed higher whenever onAnchorPkProgress has a remark to display.
        layoutParams.bottomMargin = themeLayout.getVisibility() == View.VISIBLE ? DensityUtil.dpToPx(getContext(), 80f) : DensityUtil.dpToPx(getContext(), 50f);
        animatorView.setLayoutParams(layoutParams);

        TypedArray imageArray = getResources().obtainTypedArray(R.array.anchor_pk_countdown);
        // Digits map to index value minus one, e.g. countDown 3 reads entry 2; a missing entry
        // yields the default -1, which the imageRes > 0 test rejects.
        int imageRes = imageArray.getResourceId((int) countDown - 1,-1);
        // Recycled right after the single lookup, since the TypedArray is not needed again and
        // must be returned to the framework after use.
        imageArray.recycle();
        if (imageRes > 0) {
            animatorView.setVisibility(View.VISIBLE);
            animatorView.setAlpha(0.0f);
            animatorView.setImageResource(imageRes);
            int yDistance = DensityUtil.dpToPx(context,10f);
            // Keyframe fractions 0.2 and 0.8 split the 1000 ms into 200 ms in, 600 ms hold and 200
            // ms out, applied to both alpha and vertical offset.
            PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofKeyframe(View.ALPHA
                    , Keyframe.ofFloat(0.0f, 0.0f)
                    , Keyframe.ofFloat(0.2f, 1f)
                    , Keyframe.ofFloat(0.8f, 1f)
                    , Keyframe.ofFloat(1.0f, 0.0f));
            PropertyValuesHolder yHolder = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y
                    , Keyframe.ofFloat(0.0f, yDistance)
                    , Keyframe.ofFloat(0.2f, 0.0f)
                    , Keyframe.ofFloat(0.8f, 0.0f)
                    , Keyframe.ofFloat(1.0f, -yDistance));
            ValueAnimator countDownAnimator = ObjectAnimator.ofPropertyValuesHolder(animatorView, alphaHolder, yHolder);
            countDownAnimator.setDuration(1000);
            return countDownAnimator;
        }
        return null;
    }

    /**
     * Showing has effect only when audienceRankEnabled is true; in classic mode
     * (audienceRankShowMode false) the toggle button appears with its show icon and the classic
     * background, while show mode only switches the background. Hiding ignores both flags, swaps
     * the button to its close icon and removes the rank and its background from layout.
     */
    private void setAudienceRankVisible(boolean visible) {
        if (visible) {
            if (!audienceRankEnabled) {
                return;
            }
            if (!audienceRankShowMode) {
                audienceButton.setVisibility(View.VISIBLE);
                audienceButton.setImageResource(R.drawable.audience_rank_show);
                audienceRankBg.setImageResource(R.drawable.audience_rank_bg_classic);
            } else {
                audienceRankBg.setImageResource(R.drawable.audience_rank_bg_show);
            }
            audienceRank.setVisibility(View.VISIBLE);
            audienceRankBg.setVisibility(View.VISIBLE);
        } else {
            audienceButton.setImageResource(R.drawable.audience_rank_close);
            audienceRank.setVisibility(View.GONE);
            audienceRankBg.setVisibility(GONE);
        }
    }

    // view id
    private RelativeLayout barRoot;
    private ImageView lightning;
    private ImageView vsView;
    private ImageView resultView;
    private ViewGroup timeLayout;
    private TextView timeText;
    private RelativeLayout themeLayout;
    private TextView themeText;
    private ImageView punishClose;
    private ViewGroup tipsLayout;
    private ImageView countDownView;
    private TextView hostScore;
    private LinearLayout hostScoreChangeLayout;
    private TextView hostScoreChange;
    private TextView hostBufferScoreChange;
    private TextView guestScore;
    private LinearLayout guestScoreChangeLayout;
    private TextView guestScoreChange;
    private TextView guestBufferScoreChange;
    private ImageView hostFace;
    private ImageView guestFace;
    private TextView hostTips;
    private TextView guestTips;

    private AudienceRankView audienceRank;
    private ImageView audienceRankBg;
    private ImageView audienceButton;

    // system time value when get result from server.
    private long serverTimeSeconds = 0;
    /**
     * Local elapsedRealtime in milliseconds, sampled when serverTimeSeconds last advanced;
     * getServerTime adds the time passed since then to the server value.
     */
    private long serverTimeElapsed = 0;

    // information
    private AnchorPkStatus currentInfo;
    /**
     * Last accepted status and its pkStatus, assigned at the very end of updateAnchorInfo; the
     * stage handlers run while these still hold the previous update, which is how they detect a
     * status change and compute score deltas.
     */
    private int currentStatus;

    /**
     * The face sequence currently on screen; a newer face cancels it before reusing hostFace,
     * guestFace and the tips views.
     */
    private AnimatorSet faceAnimSet;
    /**
     * Last face shown other than the final stage-6 face; an equal FaceInfo from the next update is
     * skipped so the same reaction does not replay on every score tick.
     */
    private FaceInfo lastFaceInfo;
    /**
     * Latches for the stage-5 comeback face: guestLeadShown records that the host ratio fell below
     * 40, hostLeadShown that it rose above 80. With finalFaceShown they are cleared by resetViews
     * for each new contest.
     */
    private boolean guestLeadShown = false;
    private boolean hostLeadShown = false;
    private boolean finalFaceShown = false;
    /**
     * Local progress of the intro: IDLE until a preparing status with a start time arrives,
     * PREPARING while the intro is scheduled, ANIMATING during the slide-in, COUNT_DOWN once the
     * contest clock runs. Only COUNT_DOWN lets updates reach onAnchorPkProgress and card updates
     * reach the controller.
     */
    private int pkStage = PK_STAGE_IDLE;
    private static final int PK_STAGE_IDLE = 0;
    private static final int PK_STAGE_PREPARING = 1;
    private static final int PK_STAGE_ANIMATING = 2;
    private static final int PK_STAGE_COUNT_DOWN = 3;
    /**
     * Every animator or set added here is cancelled with its listeners removed in
     * onDetachedFromWindow; entries stay in the set until that point.
     */
    private HashSet<Animator> runningAnimators = new HashSet<>();
    /**
     * Read only when the punishment status is entered, so changing it later does not update a
     * close button already shown or hidden.
     */
    private boolean allowPunishClose = false;

    private Context context;

    private PkCardListener pkListener;
    private AudienceRankFaceView.OnAudienceClickListener audienceClickListener;

    /**
     * UI handler is only available after view attached and before view detached.
     */
    private AtomicBoolean attached = new AtomicBoolean(false);

    /**
     * Guards every postDelayed call; when false, the timed next step is skipped rather than
     * queued, so countdown chains stop while the view is detached.
     */
    final boolean isUiReady() {
        return uiHandler != null && attached.get();
    }

    /**
     * parent view width
     */
    private int parentWidthOverride = 0;
    /**
     * Resolves the width used to centre the bar: a positive override wins; otherwise this view's
     * width, then the parent's width if this view is not laid out yet, and finally
     * ScreenUtil.getHeight when both are still 0.
     */
    private int getParentWidth() {
        final int width;
        if (parentWidthOverride > 0) {
            width = parentWidthOverride;
        } else {
            int w = getWidth();
            if (w <= 0) {
                final ViewParent parent = getParent();
                if (parent instanceof ViewGroup) {
                    ViewGroup parentView = (ViewGroup) parent;
                    w = parentView.getWidth();
                }
            }
            int h = ScreenUtil.getHeight(context);
            width = w > 0 ? w : h;
        }
        return width;
    }

    /**
     * pk dual bar width
     */
    private int getPkBarWidth() {
        int min = Math.min(ScreenUtil.getLongSide(context), ScreenUtil.getShortSide(context));
        int pkBarWidth;
        int viewWidth = getWidth();
        if (viewWidth > 0 && viewWidth <= min) {
            pkBarWidth = viewWidth;
        } else {
            pkBarWidth = min;
        }
        return pkBarWidth - DensityUtil.dpToPx(context, 15) * 2;
    }

    /**
     * A width of 0 or less turns the override off, because getParentWidth only honours positive
     * values.
     */
    private void setParentWidth(final int width) {
        Logger.info(TAG, "setParentWidth parentWidth=" + width);
        parentWidthOverride = width;
    }

    /**
     * Only moves the server clock forward, so an older or repeated serverTime leaves the reference
     * pair unchanged; the local elapsed clock is sampled together with each accepted value.
     */
    public void setServerTime(final long timeSeconds) {
        if (timeSeconds > serverTimeSeconds) {
            serverTimeElapsed = SystemClock.elapsedRealtime();
            serverTimeSeconds = timeSeconds;
        }
    }

    public long getServerTime() {
        // Extrapolates from the last server time with the monotonic clock; e.g. server 1000 s
        // received and 3500 ms elapsed since gives 1000 + 3 = 1003, because the millisecond
        // difference is divided as integers. Before any server time it falls back to the device
        // wall clock.
        if (serverTimeSeconds > 0) {
            return serverTimeSeconds + (SystemClock.elapsedRealtime() - serverTimeElapsed) / 1000;
        } else {
            return System.currentTimeMillis() / 1000;
        }
    }

    public AnchorPkView(Context context) {
        super(context);
        initView(context);
    }

    public AnchorPkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AnchorPkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * A new handler is created on every attach and the flag set, so isUiReady becomes true only
     * from here on.
     */
    @Override
    protected void onAttachedToWindow() {
        Logger.info(TAG, "onAttachedToWindow start");
        super.onAttachedToWindow();
        attached.set(true);
        uiHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Stops all timed work: marks the view detached, drops every pending runnable, and cancels
     * animators after removing their listeners, so cancellation does not fire end callbacks that
     * would hide views or advance the contest. Any exception is logged rather than thrown out of
     * the framework callback.
     */
    @Override
    protected void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();

            Logger.info(TAG, "onDetachedFromWindow start");
            if (uiHandler != null) {
                attached.set(false);
                uiHandler.removeCallbacksAndMessages(null);
            }
            if (runningAnimators != null) {
                for (Animator animator : runningAnimators) {
                    animator.removeAllListeners();
                    animator.cancel();
                }
                runningAnimators.clear();
            }
            // The card controller's timers are released in the same pass as the handler and
            // animators.
            pkPresenter.releaseTimers();
        } catch (Exception e) {
            Logger.error(TAG, "onDetachedFromWindow exception:" + e.toString());
        }
    }

    /**
     * Only takes effect the next time onAnchorPkPunishment runs on a status change.
     */
    public void setAllowClosePunish(boolean allowClosePunish) {
        this.allowPunishClose = allowClosePunish;
    }

    public void setAnchorMode(boolean anchorMode) {
        pkPresenter.anchorMode = anchorMode;
    }

    public void setAnchorPkListener(PkCardListener pkListener) {
        this.pkListener = pkListener;
    }

    public void setAudienceID(long audienceID) {
        pkPresenter.audienceId = audienceID;
    }

    /**
     * Kept so the toggle button's click handler can report onFailChanged, and also handed to the
     * rank view for its own clicks.
     */
    public void setOnAudienceClickListener(AudienceRankFaceView.OnAudienceClickListener listener) {
        this.audienceClickListener = listener;
        audienceRank.setOnAudienceClickListener(listener);
    }

    /**
     * Slides a bar horizontally from fromX back to its laid-out position while fading it in over
     * 400 ms. A hidden bar is made visible at zero alpha first; the alpha animation starts from 0
     * either way.
     */
    private ValueAnimator createBarSlideAnimator(final AnchorPkBarView barView, final float fromX) {
        if (barView.getVisibility() != View.VISIBLE) {
            barView.setVisibility(View.VISIBLE);
            barView.setAlpha(0f);
        }
        final PropertyValuesHolder xHolder =
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, fromX, 0.0f);
        final PropertyValuesHolder alphaHolder =
                PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f);
        final ValueAnimator result =
                ObjectAnimator.ofPropertyValuesHolder(barView, xHolder, alphaHolder);
        result.setInterpolator(new AccelerateInterpolator());
        result.setDuration(400);
        return result;
    }

    /**
     * One cycle moves the view down by amplitude, back, up by amplitude and back; repeat adds
     * further cycles played in reverse. Example: amplitude −15 px, duration 100, repeat 1 shakes
     * upward first and lasts 200 ms in total; repeat 0 gives a single cycle.
     */
    private ValueAnimator createShakeAnimator(final View view, final int amplitude,
                                              final int duration, final int repeat) {
        final PropertyValuesHolder yHolder = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y,
                Keyframe.ofFloat(0.0f, 0.0f),
                Keyframe.ofFloat(0.25f, amplitude),
                Keyframe.ofFloat(0.5f, 0.0f),
                Keyframe.ofFloat(0.75f, -amplitude),
                Keyframe.ofFloat(1.0f, 0.0f));
        final ValueAnimator result =
                ObjectAnimator.ofPropertyValuesHolder(view, yHolder);
        result.setRepeatCount(repeat);
        result.setDuration(duration);
        result.setRepeatMode(ValueAnimator.REVERSE);
        return result;
    }

    /**
     * Zooms the VS image from five times its size down to normal while fading it in over 600 ms; a
     * hidden image is first made visible at zero alpha.
     */
    private ValueAnimator getAnchorVsAnim() {
        if (vsView.getVisibility() != View.VISIBLE) {
            vsView.setVisibility(View.VISIBLE);
            vsView.setAlpha(0);
        }

        final PropertyValuesHolder xHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 5f, 1f);
        final PropertyValuesHolder yHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 5f, 1f);
        final PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 0, 1f);

        final ValueAnimator result = ObjectAnimator.ofPropertyValuesHolder(vsView, xHolder, yHolder, alphaHolder);
        result.setInterpolator(new AccelerateInterpolator());
        result.setDuration(600);

        return result;
    }

    /**
     * Needs both anchors; negative totals show as 0. While a side's shelter is shown and that side
     * is not frozen, its text shows the controller's card state value in place of the real score,
     * the same condition under which onAnchorPkProgress suppresses that side's score popups.
     */
    private void updateScores(AnchorPkStatus newPkStatus) {
        if (newPkStatus != null && newPkStatus.hostAnchor != null && newPkStatus.guestAnchor != null) {
            if (hostScore.getVisibility() != View.VISIBLE) {
                hostScore.setVisibility(View.VISIBLE);
            }
            if (guestScore.getVisibility() != View.VISIBLE) {
                guestScore.setVisibility(View.VISIBLE);
            }
            final int hostScoreValue = Math.max(newPkStatus.hostAnchor.totalScore, 0);
            final int guestScoreValue = Math.max(newPkStatus.guestAnchor.totalScore, 0);
            int hostScoreText = hostScoreValue;
            if (pkPresenter.hostShelterShown && !pkPresenter.hostFrozen) {
                hostScoreText = pkPresenter.hostCardState;
            }
            int guestScoreText = guestScoreValue;
            if (pkPresenter.guestShelterShown && !pkPresenter.guestFrozen) {
                guestScoreText = pkPresenter.guestCardState;
            }
            hostScore.setText(String.valueOf(hostScoreText));
            guestScore.setText(String.valueOf(guestScoreText));
        }
    }

    /**
     * Picks the reaction for the current ratio; a FaceInfo left with zero resources means no face.
     * Within 15 seconds of the end, or past it, the stage-6 face is chosen once. Otherwise a zero
     * score on either side gives no face, a comeback gives stage 5, and bands around 50% give
     * stages 4 to 1. Example: host 750 and guest 250 give ratio 75, which passes > 70 and yields
     * stage 2; 55 matches no band and yields nothing.
     */
    private FaceInfo chooseFaceInfo(AnchorPkStatus newPkStatus) {
        FaceInfo faceInfo = new FaceInfo();

        long serverTime = getServerTime();
        double hostScale = calcHostScale(newPkStatus, false);
        // Truncated to a whole percent; the unlocked scale is clamped to [0.0001, 0.9999], so the
        // value lies between 0 and 99.
        int hostScaleInt = (int) (hostScale * 100);
        if ((newPkStatus.pkEndTime > 0) && (newPkStatus.pkEndTime - serverTime <= 15) && !finalFaceShown) {
            // Any ratio except exactly 50 gets the final face; a tie leaves finalFaceShown false,
            // so a later update can still choose it.
            if (hostScaleInt > 50 || (hostScaleInt < 50)) {
                faceInfo.stage = 6;
                faceInfo.faceResA = R.drawable.anchor_pk_face_a6;
                faceInfo.faceResB = R.drawable.anchor_pk_face_b6;
                faceInfo.tipsResA = R.string.anchor_pk_result_a6;
                faceInfo.tipsResB = R.string.anchor_pk_result_b6;
                faceInfo.faceName = "anchor_pk_face_a6";
                faceInfo.tipsText = getResources().getString(faceInfo.tipsResA);
                finalFaceShown = true;
            }
        } else {
            // Returning here also skips the lead latches at the end, so ratios seen while a score
            // is zero are not recorded.
            if ((newPkStatus.hostAnchor != null) && (newPkStatus.hostAnchor.totalScore == 0)) {
                return faceInfo;
            }
            if ((newPkStatus.guestAnchor != null) && (newPkStatus.guestAnchor.totalScore == 0)) {
                return faceInfo;
            }

            // A side that was clearly behind has overtaken: the host had been below 40 and is now
            // above 80, or had been above 80 and is now below 40. Both latches reset, but the
            // block at the end immediately re-latches from the current ratio, so the next reversal
            // can trigger stage 5 again.
            if ((guestLeadShown && hostScaleInt > 80) || (hostLeadShown && hostScaleInt < 40)) {
                faceInfo.stage = 5;
                faceInfo.faceResA = R.drawable.anchor_pk_face_a5;
                faceInfo.faceResB = R.drawable.anchor_pk_face_b5;
                faceInfo.tipsResA = R.string.anchor_pk_result_a5;
                faceInfo.tipsResB = R.string.anchor_pk_result_b5;
                faceInfo.faceName = "anchor_pk_face_a5";
                faceInfo.tipsText = getResources().getString(faceInfo.tipsResA);
                guestLeadShown = false;
                hostLeadShown = false;
            } else {
                // Bands widen outward from 50%: above 90 or at most 10 is stage 4, above 80 or at
                // most 20 stage 3, above 70 or at most 30 stage 2, above 60 or at most 40 stage 1.
                // Boundaries are asymmetric, e.g. 40 is stage 1 but 60 gets nothing.
                if (hostScaleInt > 90 || hostScaleInt <= 10) {
                    faceInfo.stage = 4;
                    faceInfo.faceResA = R.drawable.anchor_pk_face_a4;
                    faceInfo.faceResB = R.drawable.anchor_pk_face_b4;
                    faceInfo.tipsResA = R.string.anchor_pk_result_a4;
                    faceInfo.tipsResB = R.string.anchor_pk_result_b4;
                    faceInfo.faceName = "anchor_pk_face_a4";
                    faceInfo.tipsText = getResources().getString(faceInfo.tipsResA);
                } else if ((hostScaleInt > 80 || hostScaleInt <= 20)) {
                    faceInfo.stage = 3;
                    faceInfo.faceResA = R.drawable.anchor_pk_face_a3;
                    faceInfo.faceResB = R.drawable.anchor_pk_face_b3;
                    faceInfo.tipsResA = R.string.anchor_pk_result_a3;
                    // Zero tips for the trailing side makes startShowFaceAnim hide that bubble;
                    // only stages 3 and 1 do this.
                    faceInfo.tipsResB = 0;
                    faceInfo.faceName = "anchor_pk_face_a3";
                    faceInfo.tipsText = getResources().getString(faceInfo.tipsResA);
                } else if ((hostScaleInt > 70 || hostScaleInt <= 30)) {
                    faceInfo.stage = 2;
                    faceInfo.faceResA = R.drawable.anchor_pk_face_a2;
                    faceInfo.faceResB = R.drawable.anchor_pk_face_b2;
                    faceInfo.tipsResA = R.string.anchor_pk_result_a2;
                    faceInfo.tipsResB = R.string.anchor_pk_result_b2;
                    faceInfo.faceName = "anchor_pk_face_a2";
                    faceInfo.tipsText = getResources().getString(faceInfo.tipsResA);
                } else if (hostScaleInt > 60 || hostScaleInt <= 40) {
                    faceInfo.stage = 1;
                    faceInfo.faceResA = R.drawable.anchor_pk_face_a1;
                    faceInfo.faceResB = R.drawable.anchor_pk_face_b1;
                    faceInfo.tipsResA = R.string.anchor_pk_result_a1;
                    faceInfo.tipsResB = 0;
                    faceInfo.faceName = "anchor_pk_face_a1";
                    faceInfo.tipsText = getResources().getString(faceInfo.tipsResA);
                }
            }
        }

        //主播比例曾超过80%或低于40%之后，才能显示第5档表情
        if (hostScaleInt > 80 || hostScaleInt < 40) {
            // Latches only switch on here; they switch off in the stage-5 branch or in resetViews.
            // Because this runs after the choice above, the update that first crosses a threshold
            // cannot itself produce stage 5.
            if (!hostLeadShown) {
                hostLeadShown = hostScaleInt > 80;
            }
            if (!guestLeadShown) {
                guestLeadShown = hostScaleInt < 40;
            }
        }
        return faceInfo;
    }

    /**
     * Plays the chosen reaction: the leading side gets the A face and A tip right away, the
     * trailing side the B face 500 ms later and its B tip 50 ms after that, and a 4-second timer
     * then hides all four views. Skipped when no face applies, when the view has never been
     * attached, or when the face equals the last one; the listener is told about every face that
     * plays.
     */
    private void startShowFaceAnim(AnchorPkStatus newPkStatus) {
        if (newPkStatus == null) {
            return;
        }
        double hostScale = calcHostScale(newPkStatus, false);
        int hostScaleInt = (int) (hostScale * 100);

        FaceInfo faceInfo = chooseFaceInfo(newPkStatus);

        // uiHandler is null only before the first attach, so this holds back faces until the view
        // has been on screen.
        if (faceInfo.faceResA <= 0 || faceInfo.faceResB <= 0 || uiHandler == null) {
            return;
        }
        // FaceInfo equality decides duplicates, so repeated score ticks in the same band do not
        // restart the animation.
        if (faceInfo.equals(lastFaceInfo)) {
            return;
        }

        if (newPkStatus.hostAnchor != null && newPkStatus.guestAnchor != null) {
            int hostScoreLog = Math.max(newPkStatus.hostAnchor.totalScore, 0);
            int guestScoreLog = Math.max(newPkStatus.guestAnchor.totalScore, 0);
            String logString =
                    "startShowFaceAnim hostScale=%d%%,%s,hostScore=%d,guestScore=%d";
            Logger.debug(TAG, String.format(Locale.CHINA, logString,
                    hostScaleInt, faceInfo, hostScoreLog, guestScoreLog));
        }

        // The final face is not stored, so lastFaceInfo keeps the earlier reaction; finalFaceShown
        // is set here as well as in chooseFaceInfo.
        if (faceInfo.faceResA != R.drawable.anchor_pk_face_a6) {
            lastFaceInfo = faceInfo;
        } else {
            finalFaceShown = true;
        }

        // Cancelling ends the old set's children, whose end listeners hide the faces and tips;
        // doing it before the new drawables and texts are set lets the new animators make the
        // views visible again afterwards.
        if (null != faceAnimSet && faceAnimSet.isRunning()) {
            faceAnimSet.cancel();
        }
        // A new drawable is fetched on every play, so its frames start from the beginning; the
        // cast requires animation-list resources.
        AnimationDrawable frontAnimDrawable  = (AnimationDrawable) getResources().getDrawable(faceInfo.faceResA);
        AnimationDrawable backAnimDrawable = (AnimationDrawable) getResources().getDrawable(faceInfo.faceResB);
        // The leader (host ratio above 50) shows the A drawable and the trailer the B drawable;
        // the else branch covers the guest leading.
        hostFace.setImageDrawable(hostScaleInt > 50 ? frontAnimDrawable : backAnimDrawable);
        guestFace.setImageDrawable(hostScaleInt > 50 ? backAnimDrawable : frontAnimDrawable);

        if (hostScaleInt > 50) {
            hostTips.setText(faceInfo.tipsResA);
            if (faceInfo.tipsResB > 0) {
                guestTips.setText(faceInfo.tipsResB);
            } else {
                guestTips.setVisibility(GONE);
            }
        } else {
            guestTips.setText(faceInfo.tipsResA);
            if (faceInfo.tipsResB > 0) {
                hostTips.setText(faceInfo.tipsResB);
            } else {
                hostTips.setVisibility(GONE);
            }
        }
        AnimatorSet animSet = new AnimatorSet();
        // A bare 0 to 4000 value animation used as a timer; played from the start of the set
        // alongside the faces, its end hides everything 4 s after the sequence begins regardless
        // of the staggered starts.
        final int maxDuration = 4000;
        ValueAnimator maxShowTime = ValueAnimator.ofInt(0, maxDuration);
        maxShowTime.setDuration(maxDuration);
        maxShowTime.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                hostFace.setVisibility(GONE);
                hostTips.setVisibility(GONE);
                guestFace.setVisibility(GONE);
                guestTips.setVisibility(GONE);
            }
        });

        ValueAnimator hostAnim = createFaceEnterAnimator(hostFace);
        ValueAnimator guestAnim = createFaceEnterAnimator(guestFace);

        if (hostScaleInt > 50) {
            ValueAnimator hostTipsAnim = createTipsAnimator(hostTips, "left_bottom");
            animSet.play(hostAnim);
            // after(long) delays from the set's start: leader face at 0 ms, leader tip at 50 ms,
            // trailer face at 500 ms and trailer tip at 550 ms.
            animSet.play(hostTipsAnim).after(50);
            animSet.play(guestAnim).after(500);

            if (faceInfo.tipsResB > 0) {
                ValueAnimator guestTipsAnim
                        = createTipsAnimator(guestTips, "right_bottom");
                animSet.play(guestTipsAnim).after(500 + 50);
            }
        } else {
            ValueAnimator guestTipsAnim = createTipsAnimator(guestTips, "right_bottom");
            animSet.play(guestAnim);
            animSet.play(guestTipsAnim).after(50);
            animSet.play(hostAnim).after(500);
            if (faceInfo.tipsResB > 0) {
                ValueAnimator hostTipsAnim = createTipsAnimator(hostTips, "left_bottom");
                animSet.play(hostTipsAnim).after(500 + 50);
            }
        }
        animSet.play(maxShowTime);
        animSet.start();

        faceAnimSet = animSet;
        runningAnimators.add(animSet);

        if (pkListener != null) {
            pkListener.onPkEvent(faceInfo);
        }
    }

    /**
     * Shows the remaining punishment time as mm:ss inside the anchor_pk_punish string, e.g. 125 s
     * becomes "  02:05", and re-posts itself once a second while time remains. When the time
     * reaches 0 or is negative for the contest currently held, it marks currentInfo as status 90
     * internally and feeds it back to updateAnchorInfo, which hides this view and tells the
     * listener.
     */
    private void updatePunishTime(AnchorPkStatus newPkStatus) {
        if (newPkStatus != null && timeText != null) {
            long timeSeconds = newPkStatus.pkPunishTime - getServerTime();
            if (timeSeconds >= 0) {
                long minutes = timeSeconds / 60;
                long seconds = timeSeconds % 60;
                String timeString =
                        String.format(Locale.CHINA, "  %02d:%02d", minutes, seconds);
                String punishString = getResources().getString(R.string.anchor_pk_punish, timeString);
                timeText.setText(punishString);
                // 80: 惩罚中, 90: pk关闭
                if (timeSeconds > 0 && newPkStatus.pkStatus == 80 && currentStatus != 90) {
                    if (isUiReady()) {
                        uiHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Checked at run time so the loop stops as soon as another status
                                // is recorded; it re-reads currentInfo, so newer updates that
                                // arrived in between are used.
                                if (currentStatus == 80) {
                                    updatePunishTime(currentInfo);
                                }
                            }
                        }, 1000);
                    }
                } else if (currentInfo != null && TextUtils.equals(currentInfo.pkId, newPkStatus.pkId)){
                    //到点而没有cancel的需要将view隐藏
                    currentInfo.pkStatus = 90;
                    currentInfo.pkStatusFrom = "internal";
                    updateAnchorInfo(currentInfo);
                }
            } else if (currentInfo != null && TextUtils.equals(currentInfo.pkId, newPkStatus.pkId)) {
                //到点而没有cancel的需要将view隐藏
                currentInfo.pkStatus = 90;
                currentInfo.pkStatusFrom = "internal";
                updateAnchorInfo(currentInfo);
            }
        }
    }

    /**
     * Acts only on the first status or a status change, and only from IDLE with a known start
     * time. It resets the views and schedules the intro to begin 5 seconds before pkStartTime;
     * e.g. start 100 s and server now 90 s gives disTime 5, so the intro runs at 95 s. A
     * non-positive disTime starts it at once. When not attached, pkStage stays IDLE so a later
     * status can try again.
     */
    private void onAnchorPkPreparing(final AnchorPkStatus status) {
        // 状态发生变化才进行处理.
        if (currentInfo == null || currentStatus != status.pkStatus) {
            Logger.info(TAG, "onAnchorPkPreparing start");
            // 进入准备阶段，等待连麦开始.
            if (pkStage == PK_STAGE_IDLE && status.pkStartTime > 0) {
                resetViews();
                long disTime = status.pkStartTime - getServerTime() - 1 - 1 - 3;
                Logger.info(TAG, "onAnchorPkPreparing startPlayPkStart after diffTime=" + disTime);
                // 在disTime秒后开始"开始连麦动画"
                if (disTime > 0) {
                    if (isUiReady()) {
                        pkStage = PK_STAGE_PREPARING;
                        final Runnable pkStartAnim = new Runnable() {
                            @Override
                            public void run() {
                                startPkStartAnim(status);
                            }
                        };
                        // disTime is in seconds; postDelayed needs milliseconds.
                        uiHandler.postDelayed(pkStartAnim, disTime * 1000L);
                    }
                } else { // 马上开始
                    pkStage = PK_STAGE_PREPARING;
                    startPkStartAnim(status);
                }
            }
        }
    }

    /**
     * Animates the host bar to its new share over 200 ms, redoing the whole layout on each frame
     * through resetPkBarLayout, which sizes both bars from that one value. The locked scale keeps
     * at least 45 dp per side; e.g. a 990 px bar at 0.6 targets 594 px.
     */
    private void updatePkBarLayout(final AnchorPkStatus newPkStatus) {
        try {
            if (hostBar != null && guestBar != null) {
                double hostScale = calcHostScale(newPkStatus, true);
                int pkBarWidth = getPkBarWidth();
                int currentWidth = hostBar.getWidth();
                int targetWidth = (int) (pkBarWidth * hostScale);
                if (currentWidth != targetWidth) {
                    ValueAnimator barAnimator = ValueAnimator.ofInt(
                            currentWidth - DensityUtil.dpToPx(context, 2.5f), targetWidth);
                    barAnimator.setDuration(200);
                    barAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int barWidth = (Integer) animation.getAnimatedValue();
                            resetPkBarLayout(barWidth);
                        }
                    });
                    barAnimator.start();
                    runningAnimators.add(barAnimator);
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "updatePkBarLayout exception:" + e.toString());
        }
    }

    /**
     * Refreshes a running contest: shows both bars, updates score texts, resizes bars unless a
     * shelter is up, plays any new face, pops per-side score changes and shows or hides the theme
     * remark. Deltas are taken against currentInfo, which still holds the previous update here;
     * when the shelter callbacks pass currentInfo itself, every delta is 0 and no popup appears.
     */
    private void onAnchorPkProgress(final AnchorPkStatus newPkStatus) {
        if (newPkStatus != null && newPkStatus.hostAnchor != null && newPkStatus.guestAnchor != null) {
            if (hostBar.getVisibility() != View.VISIBLE) {
                hostBar.setVisibility(View.VISIBLE);
            }
            if (guestBar.getVisibility() != View.VISIBLE) {
                guestBar.setVisibility(View.VISIBLE);
            }
            updateScores(newPkStatus);
            if (!pkPresenter.hostShelterShown && !pkPresenter.guestShelterShown) {
                updatePkBarLayout(newPkStatus);
            }
            startShowFaceAnim(newPkStatus);

            //update host score
            if (pkPresenter.hostShelterShown && !pkPresenter.hostFrozen) {
                Logger.debug(TAG, "update host score host is freezing");
            } else if (currentInfo != null && currentInfo.hostAnchor != null) {
                int hostNewScore = Math.max(newPkStatus.hostAnchor.totalScore, 0);
                int hostOldScore = Math.max(currentInfo.hostAnchor.totalScore, 0);
                // The total delta uses totals floored at 0 but the buffer delta uses raw values;
                // the popup shows the non-buffer part and the buffer part separately. Example:
                // total 100 to 130 and buffer 10 to 20 give +20 and +10.
                int hostScoreDelta = hostNewScore - hostOldScore;

                int hostBufferNewScore = newPkStatus.hostAnchor.totalBufferScore;
                int hostBufferOldScore = currentInfo.hostAnchor.totalBufferScore;
                int hostBufferScoreDelta = hostBufferNewScore - hostBufferOldScore;
                if (hostScoreDelta != 0 || hostBufferScoreDelta != 0) {
                    Logger.info(TAG, "host score lastScore = " + hostOldScore + " curScore = " + hostNewScore
                            + " lastBufferScore = " + hostBufferOldScore + " curBufferScore = " + hostBufferNewScore
                            + " seq = " + newPkStatus.seq);
                    hostBar.startPkLighting();
                    showScoreChange(hostScoreChangeLayout, hostScoreChange, hostBufferScoreChange, hostScoreDelta - hostBufferScoreDelta, hostBufferScoreDelta);
                }
            }

            //update guest score
            if (pkPresenter.guestShelterShown && !pkPresenter.guestFrozen) {
                Logger.debug(TAG, "update guest score guest is freezing");
            } else if (currentInfo != null && currentInfo.guestAnchor != null){
                int guestNewScore = Math.max(newPkStatus.guestAnchor.totalScore, 0);
                int guestOldScore = Math.max(currentInfo.guestAnchor.totalScore, 0);
                int guestScoreDelta = guestNewScore - guestOldScore;

                int guestBufferNewScore = newPkStatus.guestAnchor.totalBufferScore;
                int guestBufferOldScore = currentInfo.guestAnchor.totalBufferScore;
                int guestBufferScoreDelta = guestBufferNewScore - guestBufferOldScore;
                if (guestScoreDelta != 0 || guestBufferScoreDelta != 0) {
                    Logger.info(TAG, "guest score lastScore = " + guestOldScore + " curScore = " + guestNewScore
                            + " lastBufferScore = " + guestBufferOldScore + " curBufferScore = " + guestBufferNewScore
                            + " seq = " + newPkStatus.seq);
                    guestBar.startPkLighting();
                    showScoreChange(guestScoreChangeLayout, guestScoreChange, guestBufferScoreChange, guestScoreDelta - guestBufferScoreDelta, guestBufferScoreDelta);
                }
            }

            // show message.
            if (!TextUtils.isEmpty(newPkStatus.remark)) {
                themeLayout.setVisibility(View.VISIBLE);
                themeText.setText(newPkStatus.remark);
            } else {
                themeLayout.setVisibility(View.GONE);
            }
        } else {
            Logger.error(TAG, "onAnchorPkProgress hostAnchorInfo or guestAnchorInfo is null");
        }
    }

    /**
     * Entry work (scores, finished text, result badge) runs once per status change, while cards
     * are hidden on every call.
     */
    private void onAnchorPkFinish(final AnchorPkStatus newPkStatus) {
        if (newPkStatus != null && currentStatus != newPkStatus.pkStatus) {
            Logger.info(TAG, "onAnchorPkFinish start");
            // update score information.
            updateScores(newPkStatus);
            timeLayout.setVisibility(View.VISIBLE);
            timeText.setText(R.string.anchor_pk_finish);
            startShowPkResult(newPkStatus);
        }
        pkPresenter.hideAllCards();
    }


    /**
     * Runs once per status change: shows final scores, hides any countdown digit and replaces the
     * clock text; cards are hidden on every call.
     */
    private void onAnchorPkSettlement(final AnchorPkStatus newPkStatus) {
        if (currentStatus != newPkStatus.pkStatus) {
            Logger.info(TAG, "onAnchorPkSettlement start");

            // 进入算分阶段，显示双方的分数，计时器显示算分中.
            updateScores(newPkStatus);
            countDownView.setVisibility(View.GONE);

            timeLayout.setVisibility(View.VISIBLE);
            timeText.setText(R.string.anchor_pk_write_result);
        }
        pkPresenter.hideAllCards();
    }

    /**
     * Runs once per status change: shows scores and the result badge, sets the close button from
     * allowPunishClose and starts the one-second punishment ticker.
     */
    private void onAnchorPkPunishment(final AnchorPkStatus newPkStatus) {
        if (currentStatus != newPkStatus.pkStatus) {
            Logger.info(TAG, "onAnchorPkPunishment start");

            // 进入惩罚阶段，显示惩罚倒计时.
            updateScores(newPkStatus);
            startShowPkResult(newPkStatus);
            punishClose.setVisibility(allowPunishClose ? View.VISIBLE : View.GONE);
            timeLayout.setVisibility(View.VISIBLE);
            updatePunishTime(newPkStatus);
        }
    }

    /**
     * Called when the 3-2-1 finishes or when there is no time for it. The first call moves to
     * COUNT_DOWN, starts the end clock from pkEndTime minus server time and lights the centre
     * graphic; a later call only repeats the controller loop and audience rank steps.
     */
    final void startAnchorPk(AnchorPkStatus newPkStatus) {
        // 倒计时结束，开始连麦
        // show pk duration.
        Logger.info(TAG, "startAnchorPk begin count down");
        if (pkStage != PK_STAGE_COUNT_DOWN) {
            pkStage = PK_STAGE_COUNT_DOWN;
            countDownView.setVisibility(View.GONE);
            vsView.setVisibility(View.GONE);
            countDownView.setVisibility(View.GONE);

            timeLayout.setVisibility(View.VISIBLE);
            // Runs before the status switch below; its first tick is immediate and the following
            // ticks continue only while the recorded status is 50.
            startPkEndCountDown(newPkStatus.pkEndTime - getServerTime());
            startPkLighting();
            // 本地切换到pk进行中状态(50)
            if (newPkStatus.pkStatus < 50) {
                newPkStatus.pkStatus = 50;
                newPkStatus.pkStatusFrom = "internal";
                updateAnchorInfo(newPkStatus);
            }
        }
        pkPresenter.startUpdateLoop();
        setAudienceRankVisible(true);
    }

    /**
     * Shows one digit and re-posts itself with one less each second, so a call with 3 shows 3, 2
     * and 1 and then calls startAnchorPk three seconds later. Values of 0 or less, or above 3,
     * start the contest at once. If the view is detached mid-way, the chain stops without starting
     * the contest.
     */
    private void startPkCountDown(final AnchorPkStatus newPkStatus, final int countDownSeconds) {
        final String tag = TAG;
        if (newPkStatus == null) {
            Logger.error(tag, "startPKCountDown newPkStatus is null");
            return;
        }
        if (countDownSeconds <= 0 || countDownSeconds > 3) {
            startAnchorPk(newPkStatus);
            return;
        }

        if (countDownView != null) {
            // 3 2 1 倒计时动画
            ValueAnimator countDownAnimator = createCountDownAnimator(countDownView, countDownSeconds);
            if (countDownAnimator != null) {
                countDownAnimator.start();
                runningAnimators.add(countDownAnimator);
            }
        }
        if (isUiReady()) {
            final Runnable countDownAnim = new Runnable() {
                @Override
                public void run() {
                    startPkCountDown(newPkStatus, countDownSeconds - 1);
                }
            };
            uiHandler.postDelayed(countDownAnim, 1000);
        }
    }

    /**
     * Drives the contest clock: writes mm:ss, shows the final face once inside the last 15 s,
     * plays the digit animation for each second at 10 or below, and re-posts itself a second later
     * while the recorded status is 50. At 0, or for a value below 0 or of an hour or more, it
     * switches the current status to 60 internally and hands it to updateAnchorInfo.
     */
    private void startPkEndCountDown(final long countDown) {
        if (countDown < 0 || countDown >= 3600) { // 出错的话也需要进入下一阶段
            Logger.info(TAG, "anchor pk countdown over go to settlement");
            countDownView.setVisibility(View.GONE);
            // 如果倒计时结束，则直接进入算分阶段，等待最终结果
            currentInfo.pkStatus = 60;
            currentInfo.pkStatusFrom = "internal";
            updateAnchorInfo(currentInfo);
            return;
        }
        if (timeText != null) {
            timeText.setText(String.format(Locale.CHINA, "%02d:%02d", countDown / 60,
                    countDown % 60));
        }
        if (countDown > 0) {
            // The face takes precedence in the second it fires: starting at 8 s with no final face
            // yet, the face shows at 8 and digits from 7 onward.
            if (countDown <= 15 && !finalFaceShown) {
                startShowFaceAnim(currentInfo);
                // Set even when chooseFaceInfo returned no face (a tie), so the final face is
                // attempted only once here and the digits are not blocked.
                finalFaceShown = true;
            } else if (countDown <= 10) {
                final ValueAnimator animator = createCountDownAnimator(countDownView, countDown);
                if (animator != null) {
                    animator.start();
                    runningAnimators.add(animator);
                }
            }
            if (isUiReady()) {
                final Runnable countDownRun = new Runnable() {
                    @Override
                    public void run() {
                        // 再检查一下状态
                        if (currentStatus == 50) {
                            // countDown is final and captured, so each runnable posts the next
                            // lower value.
                            startPkEndCountDown(countDown - 1);
                        } else {
                            countDownView.setVisibility(View.GONE);
                            Logger.info(TAG, "startPkEndCountDown end for pkStatus is end");
                        }
                    }
                };
                uiHandler.postDelayed(countDownRun, 1000);
            } else {
                Logger.error(TAG, "startPkEndCountDown error mUiHandler is null");
            }
        } else { // countDown == 0
            Logger.info(TAG, "anchor pk countdown over go to settlement");
            countDownView.setVisibility(View.GONE);
            // 如果倒计时结束，则直接进入算分阶段，等待最终结果
            currentInfo.pkStatus = 60;
            currentInfo.pkStatusFrom = "internal";
            updateAnchorInfo(currentInfo);
        }
    }

    public void setAudienceList(ArrayList<AudienceInfo> hostAudiences,ArrayList<AudienceInfo> guestAudiences) {
        audienceRank.setAudienceInfo(hostAudiences, guestAudiences);
    }

    /**
     * Intro sequence: lays the bars out half and half, slides the host in from the left and the
     * guest from the right by half the screen height, then shakes both bars while the VS image
     * zooms in, and finally shakes the VS image and the bar root together. When it ends, the bars
     * light up and either the 3-2-1 countdown starts 800 ms later or the contest starts at once.
     */
    private void startPkStartAnim(final AnchorPkStatus newPkStatus) {
        Logger.info(TAG, "1.startPlayPkStart start");
        if (hostBar == null || guestBar == null) {
            return;
        }
        pkStage = PK_STAGE_ANIMATING;
        final int pkBarWidth = getPkBarWidth(); // adjust real view width.

        // 需要配合动画更改view显示位置.
        hostBar.setAlpha(0.0f);
        guestBar.setAlpha(0.0f);

        hostBar.setVisibility(View.VISIBLE);
        guestBar.setVisibility(View.VISIBLE);

        // Equal halves until real scores arrive; updatePkBarLayout later animates from this width.
        resetPkBarLayout(pkBarWidth / 2);

        final int screenHeight = ScreenUtil.getHeight(context);
        final int shakeDistance = DensityUtil.dpToPx(context, 5);
        final ValueAnimator hostSlideAnim = createBarSlideAnimator(hostBar, -screenHeight / 2);
        final ValueAnimator hostShakeAnim = createShakeAnimator(hostBar, -shakeDistance, 100, 1);
        final ValueAnimator guestSlideAnim = createBarSlideAnimator(guestBar, screenHeight / 2);
        final ValueAnimator guestShakeAnim = createShakeAnimator(guestBar, shakeDistance, 100, 1);

        // vs动画
        final ValueAnimator vsAnimation = getAnchorVsAnim();

        final ValueAnimator lightningShakeAnim = createShakeAnimator(barRoot, shakeDistance, 200, 0);
        final ValueAnimator vsShakeAnim = createShakeAnimator(vsView, -shakeDistance, 200, 0);

        AnimatorSet slideAndShake = new AnimatorSet();
        slideAndShake.play(hostSlideAnim).with(guestSlideAnim);
        // after(guestSlideAnim) waits for the 400 ms slide to end; the VS zoom (600 ms) then gates
        // the last pair of shakes, which have no repeat.
        slideAndShake.play(hostShakeAnim).with(guestShakeAnim).with(vsAnimation).after(guestSlideAnim);
        slideAndShake.play(vsShakeAnim).with(lightningShakeAnim).after(vsAnimation);
        slideAndShake.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Recomputed after the animation because the slide, shake and zoom took time.
                final long disTime = newPkStatus.pkStartTime - getServerTime();
                Logger.info(TAG, "2.startPkLighting pk start after time=" + disTime);
                hostBar.startPkLighting();
                guestBar.startPkLighting();
                // 剩余时间足够时显示 3-1秒的count down.
                if (isUiReady() && disTime - 3 >= 0) {
                    final Runnable waitAnimationEnd = new Runnable() {
                        @Override
                        public void run() {
                            Logger.info(TAG, "3.startPKCountDown start");
                            startPkCountDown(newPkStatus, 3);
                        }
                    };
                    uiHandler.postDelayed(waitAnimationEnd, 800);
                } else {
                    Logger.info(TAG, "3.startAnchorPk and don't show count down");
                    startAnchorPk(newPkStatus);
                }
            }
        });
        slideAndShake.start();
        runningAnimators.add(slideAndShake);
    }

    /**
     * PK score change
     * @param scoreChangeLayout layout holding the score change texts
     * @param scoreChangeView score change text
     * @param bufferChangeView buffer score change text
     * @param scoreChange score change
     * @param bufferScoreChange buffer score change
     */
    private void showScoreChange(final LinearLayout scoreChangeLayout, TextView scoreChangeView, TextView bufferChangeView, int scoreChange, int bufferScoreChange) {
        // Both deltas zero or a missing layout or main text view only logs; the buffer text view
        // is optional.
        if ((scoreChange == 0 && bufferScoreChange == 0) || scoreChangeView == null || scoreChangeLayout == null) {
            Logger.error(TAG, "startShowScoreChange error scoreView is null or score=" + scoreChange + " bufferScore = " + bufferScoreChange);
        } else {
            scoreChangeLayout.setVisibility(View.VISIBLE);
            if (scoreChange != 0) {
                scoreChangeView.setVisibility(View.VISIBLE);
                // Gains go through the anchor_pk_score_change format string; losses print the
                // number as is, which carries its own minus sign. Gains and losses get different
                // text colours.
                scoreChangeView.setText(scoreChange > 0 ? getResources().getString(R.string.anchor_pk_score_change, scoreChange) : "" + scoreChange);
                scoreChangeView.setTextColor(scoreChange > 0 ? Color.parseColor("#FFFFFF") : Color.parseColor("#FF5656"));
            } else {
                scoreChangeView.setVisibility(View.GONE);
            }
            if (bufferScoreChange != 0 && bufferChangeView != null) {
                bufferChangeView.setVisibility(View.VISIBLE);
                bufferChangeView.setText(bufferScoreChange > 0 ? getResources().getString(R.string.anchor_pk_score_change, bufferScoreChange) : "" + bufferScoreChange);
                bufferChangeView.setTextColor(bufferScoreChange > 0 ? Color.parseColor("#FFFFFF") : Color.parseColor("#FF5656"));
            } else {
                if (bufferChangeView != null) {
                    bufferChangeView.setVisibility(View.GONE);
                }
            }

            // Timeline: rise 28 dp while fading in (600 ms), hold (2000 ms), fade out (600 ms),
            // then the layout is removed; about 3.2 s in total.
            ValueAnimator yAnim = ObjectAnimator.ofPropertyValuesHolder(scoreChangeLayout,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, DensityUtil.dpToPx(context, 28), 0), PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f));
            ValueAnimator aAnim = ObjectAnimator.ofPropertyValuesHolder(scoreChangeLayout, PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f));
            // A constant alpha animator used only to hold the popup between the rise and the fade.
            ValueAnimator stay = ObjectAnimator.ofFloat(scoreChangeLayout, View.ALPHA, 1.0f, 1.0f);

            stay.setDuration(2000);
            aAnim.setDuration(600);

            AnimatorSet set = new AnimatorSet();
            set.playSequentially(yAnim, stay, aAnim);
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    scoreChangeLayout.setVisibility(View.GONE);
                }
            });
            yAnim.setDuration(600);
            set.start();
            runningAnimators.add(set);
        }
    }

    /**
     * 显示pk结果图标，之后缩小并移到对应主播一侧
     */
    private void startShowPkResult(AnchorPkStatus newPkStatus) {
        // Once per status change, only while the badge is hidden, and only with a positive host
        // pkResult: 1 places the win badge on the left, 2 on the right and passes true to
        // audienceRank.setFail, 3 centres the draw badge, other values leave it untranslated.
        if (newPkStatus != null && currentStatus != newPkStatus.pkStatus) {
            if (resultView != null && resultView.getVisibility() != View.VISIBLE) {
                AnchorInfo hostAnchor = newPkStatus.hostAnchor;
                if (hostAnchor != null && hostAnchor.pkResult > 0) {
                    // The badge is 160 dp, centred in one half of the bar, and later shrinks to 60
                    // dp, hence scale 0.375 = 60 / 160.
                    int resultSize = DensityUtil.dpToPx(context, 160f);
                    int pkBarWidth = getPkBarWidth();
                    int parentHeight = tipsLayout.getHeight();
                    if (parentHeight <= 0) {
                        // Before tipsLayout is measured, its height is taken as the badge plus 25
                        // dp above and below.
                        parentHeight = DensityUtil.dpToPx(context, 25f) * 2 + resultSize;
                    }
                    int halfWidth = pkBarWidth / 2;
                    int marginLR = (halfWidth - resultSize) / 2;
                    int marginTB = (parentHeight - resultSize) / 2;
                    int dstSize = DensityUtil.dpToPx(context, 60f);
                    float scale = 0.375f;
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    // When the half bar is narrower than 160 dp, the badge shrinks to the smaller
                    // of half width and height, and scale is recomputed so the end size is still
                    // 60 dp. Example at 3 px per dp: half 450 px and height 630 px give 450 px and
                    // scale 180 / 450 = 0.4.
                    if (marginLR < 0) {
                        // 空间不足时缩小结果图标
                        resultSize = Math.min(halfWidth, parentHeight);
                        params.width = resultSize;
                        params.height = resultSize;
                        marginLR = (halfWidth - resultSize) / 2;
                        marginTB = (parentHeight - resultSize) / 2;
                        scale = dstSize * 1.0f / resultSize;
                    }
                    resultView.setImageResource(R.drawable.anchor_pk_result_win);
                    int pkResult = newPkStatus.hostAnchor.pkResult;
                    int transX;
                    int transY;
                    if (pkResult == 1) {
                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        params.setMargins(marginLR, marginTB, 0, marginTB);
                        // Scaling shrinks around the centre, leaving offset pixels on each side;
                        // moving by the margin plus that offset puts the small badge against the
                        // left and bottom edges. Example: badge 480 px, target 180 px, margin 7
                        // gives offset 150 and transX −157.
                        int offset = (resultSize - dstSize) / 2;
                        transX = -marginLR - offset;
                        transY = offset + marginTB;
                        audienceRank.setFail(false);
                    } else if (pkResult == 2) {
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.setMargins(0, marginTB, marginLR, marginTB);
                        int offset = (resultSize - dstSize) / 2;
                        transX = marginLR + offset;
                        transY = offset + marginTB;
                        audienceRank.setFail(true);
                    } else if (pkResult == 3) {
                        resultView.setImageResource(R.drawable.anchor_pk_result_draw);
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        params.setMargins(0, marginTB, 0, marginTB);
                        transY = (resultSize - dstSize) / 2 + marginTB;
                        transX = 0;
                    } else {
                        transY = 0;
                        transX = 0;
                    }
                    resultView.setLayoutParams(params);
                    Logger.info(TAG, "startShowPKResult pkStatus=" + newPkStatus.pkStatus + ",parentWidth=" + pkBarWidth
                            + ",parentHeight=" + parentHeight + ",resultWH=" + resultSize + ",dstSize=" + dstSize
                            + ",marginLR=" + marginLR + ",marginTB=" + marginTB + ",scaleX=" + scale
                            + ",transX=" + transX + ",transY=" + transY);
                    // Status 70 gets the pop-in followed 2 s later by the 500 ms move; any other
                    // status (such as joining during punishment) places the badge at its end
                    // position right away.
                    if (newPkStatus.pkStatus == 70) {
                        resultView.setVisibility(View.VISIBLE);
                        resultView.setAlpha(0.0f);
                        resultView.setTranslationX(0.0f);
                        resultView.setTranslationY(0.0f);
                        resultView.setScaleY(1.0f);
                        resultView.setScaleX(1.0f);
                        PropertyValuesHolder xHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0f, 1.0f);
                        PropertyValuesHolder yHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0f, 1.0f);
                        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f);
                        ValueAnimator showAnim = ObjectAnimator.ofPropertyValuesHolder(resultView, xHolder, yHolder,
                                alphaHolder);
                        showAnim.setInterpolator(new AccelerateInterpolator());
                        showAnim.setDuration(200);
                        Logger.debug(TAG, "scale result scaleX=" + scale + ",translationX=" + transX + ",transY=" + transY);
                        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, scale);
                        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, scale);
                        PropertyValuesHolder transXHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0.0f, transX);
                        PropertyValuesHolder transYHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0f, transY);
                        ValueAnimator moveAnim = ObjectAnimator.ofPropertyValuesHolder(resultView, scaleXHolder,
                                scaleYHolder, transXHolder, transYHolder);
                        moveAnim.setStartDelay(2000);
                        moveAnim.setDuration(500);
                        AnimatorSet set = new AnimatorSet();
                        set.play(showAnim);
                        set.play(moveAnim).after(showAnim);
                        set.start();
                    } else {
                        resultView.setVisibility(View.VISIBLE);
                        resultView.setAlpha(1.0f);
                        resultView.setTranslationX(transX);
                        resultView.setTranslationY(transY);
                        resultView.setScaleX(scale);
                        resultView.setScaleY(scale);
                    }
                } else {
                    Logger.error(TAG, "startShowPKResult pkResult error");
                }
            }
        }
    }

    /**
     * Starts the centre frame animation once per contest: it only acts while the graphic is
     * hidden, and resetViews hides it again.
     */
    private void startPkLighting() {
        if (lightning != null && lightning.getVisibility() != View.VISIBLE) {
            Logger.info(TAG, "startPkLighting center frame animation start");
            lightning.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) lightning.getDrawable();
            if (animationDrawable != null) {
                animationDrawable.start();
            } else {
                Logger.error(TAG, "startPkLighting animationDrawable is null");
            }
        }
    }

    /**
     * barWidthInt is the host's share of the bar. The bar is centred with equal side margins of
     * (parent width − bar width) / 2; the host bar gets its share plus the overlap and the guest
     * the rest plus the overlap. Example: parent 1080 px, bar 990 px, share 594 px gives margin 45
     * px, host 594 + overlap and guest 396 + overlap. The tips layout gets the same width and
     * margins above the bar.
     */
    private void resetPkBarLayout(final int barWidthInt) {
        try {
            final int parentWidth = getParentWidth();
            final int pkBarWidth = getPkBarWidth(); // adjust by real view width.
            final int margin = (parentWidth - pkBarWidth) / 2;
            // Recomputed and passed to the controller on every call, including each frame of
            // updatePkBarLayout.
            pkPresenter.setShelterMargin(margin);

            final int barOverlap = DensityUtil.dpToPx(context,2.5f);
            RelativeLayout.LayoutParams hostParams = (LayoutParams) hostBar.getLayoutParams();
            hostParams.width = barWidthInt + barOverlap;
            hostParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            hostParams.addRule(RelativeLayout.CENTER_VERTICAL);
            hostParams.setMargins(margin, 0, 0, 0);
            hostBar.setLayoutParams(hostParams);

            RelativeLayout.LayoutParams guestParams = (LayoutParams) guestBar.getLayoutParams();
            guestParams.width = pkBarWidth - barWidthInt + barOverlap;
            guestParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            guestParams.addRule(RelativeLayout.CENTER_VERTICAL);
            guestParams.setMargins(0, 0, margin, 0);
            guestBar.setLayoutParams(guestParams);

            RelativeLayout.LayoutParams tipsLayoutParams = (LayoutParams) tipsLayout.getLayoutParams();
            tipsLayoutParams.width = pkBarWidth;
            tipsLayoutParams.addRule(RelativeLayout.ABOVE, R.id.anchor_pk_bar_root);
            tipsLayoutParams.setMargins(margin, 0, margin, 0);
            tipsLayout.setLayoutParams(tipsLayoutParams);
            updateAudienceMargin(pkBarWidth);
        } catch (Exception e) {
            Logger.error(TAG, "resetPkBarLayout exception:" + e.toString());
        }
    }

    /**
     * The rank view gets the full side margin, while its background gets 15 dp less (never below
     * 0), so the background extends up to 15 dp beyond the rank on each side. Layout is only
     * requested when the background margins change.
     */
    private void updateAudienceMargin(final int barWidth) {
        int leftMargin = (getParentWidth() - barWidth) / 2;
        audienceRank.setMargin(leftMargin);
        if (leftMargin > DensityUtil.dpToPx(getContext(), 15f)) {
            leftMargin -= DensityUtil.dpToPx(getContext(), 15f);
        } else {
            leftMargin = 0;
        }

        RelativeLayout.LayoutParams bgParams = (LayoutParams) audienceRankBg.getLayoutParams();
        if (bgParams.leftMargin != leftMargin || bgParams.rightMargin != leftMargin) {
            bgParams.leftMargin = leftMargin;
            bgParams.rightMargin = leftMargin;
            audienceRankBg.setLayoutParams(bgParams);
        }
    }

    /**
     * calculate host value scale (range 0 to 1)
     */
    private double calcHostScale(final AnchorPkStatus pkStatus, boolean lockBarScale) {
        // Both totals are floored at 0; with both at 0 the scale is 0.5. A zero guest total gives
        // the host the maximum, 1 − minWeight; otherwise it is host / (host + guest), clamped.
        // With lockBarScale each side keeps at least 45 dp: for a 990 px bar at 3 px per dp the
        // floor is 135 / 990 ≈ 0.136, so 1000 against 1 shows about 0.864 for the host.
        if (pkStatus != null && (pkStatus.hostAnchor != null && pkStatus.guestAnchor != null)) {
            int hostScore = Math.max(pkStatus.hostAnchor.totalScore, 0);
            int guestScore = Math.max(pkStatus.guestAnchor.totalScore, 0);
            if (hostScore > 0 || guestScore > 0) {
                final double minWeight;
                int maxWeight = getPkBarWidth();
                if (lockBarScale) {
                    minWeight = DensityUtil.dpToPx(context, 45) * 1f / maxWeight;
                } else {
                    minWeight = 0.0001f;
                }
                double res = 1 - minWeight;
                if (guestScore > 0) {
                    res = hostScore * 1f / (hostScore + guestScore);
                }
                res = Math.min(Math.max(res, minWeight), 1 - minWeight);
                return res;
            }
        }
        return 0.5f;
    }

    /**
     * Single entry point for outside updates and for the internal switches to 50, 60 and 90.
     * Same-contest updates whose status moves backwards are dropped; a different pkId passes and
     * resets the views. Statuses below 40 or equal to 90 reset the views on change. Statuses 40 to
     * 50 go to preparing until the intro has finished and to progress afterwards; higher ones lay
     * out the bars directly and go to the settlement, finish or punishment handler.
     */
    public void updateAnchorInfo(AnchorPkStatus newPkStatus) {
        if (newPkStatus == null) {
            return;
        }
        // An equal status passes, so repeated 50 updates keep refreshing scores.
        if (currentInfo != null && TextUtils.equals(newPkStatus.pkId, currentInfo.pkId) && newPkStatus.pkStatus < currentStatus) {
            Logger.warn(TAG, "updateAnchorInfo pkStatus error currentStatus=" + currentStatus + ",newStatus=" + newPkStatus.pkStatus);
            return;
        }
        // Synced before any handler below reads getServerTime.
        setServerTime(newPkStatus.serverTime);
        if (newPkStatus.pkStatus != currentStatus) {
            Logger.info(TAG, "updateAnchorInfo " + newPkStatus);
        }

        // pk切换时重置pk view
        if (currentInfo != null && !TextUtils.equals(newPkStatus.pkId, currentInfo.pkId)) {
            resetViews();
        }

        // pkStatus: 60 算分, 70 结束, 80 惩罚, 90 pk关闭
        if (newPkStatus.pkStatus < 40 || newPkStatus.pkStatus == 90) {
            if (newPkStatus.pkStatus != currentStatus) {
                // A 90 for a different contest only resets; this view stays visible.
                if (newPkStatus.pkStatus == 90 && currentInfo != null && TextUtils.equals(currentInfo.pkId, newPkStatus.pkId)) {
                    setVisibility(GONE);
                    if (pkListener != null) {
                        pkListener.onStatusChanged(newPkStatus);
                    }
                }
                resetViews();
            }
        } else {
            // Card updates are forwarded before the stage handlers, but updateCardInfo drops them
            // until the intro has reached COUNT_DOWN.
            if (newPkStatus.cardUpdate != null) {
                updateCardInfo(newPkStatus.cardUpdate);
            }

            if (newPkStatus.hostAnchor != null && newPkStatus.guestAnchor != null) {
                hostBar.setAnchorInfo(newPkStatus.hostAnchor);
                guestBar.setAnchorInfo(newPkStatus.guestAnchor);

                if (newPkStatus.pkStatus <= 50) {// pk 准备或进行中
                    if (pkStage != PK_STAGE_COUNT_DOWN) { // pk view 未初始化
                        onAnchorPkPreparing(newPkStatus);
                    } else {
                        onAnchorPkProgress(newPkStatus);
                        startPkLighting();
                    }
                } else {
                    themeLayout.setVisibility(GONE);
                    // Late join or a new status: the intro is skipped, pkStage jumps to COUNT_DOWN
                    // and the bars are laid out at the locked ratio without animation.
                    if ((pkStage != PK_STAGE_COUNT_DOWN) || (currentStatus != newPkStatus.pkStatus)) {
                        pkStage = PK_STAGE_COUNT_DOWN;
                        int barWeight = (int) (getPkBarWidth() * calcHostScale(newPkStatus, true));
                        hostBar.setVisibility(VISIBLE);
                        guestBar.setVisibility(VISIBLE);
                        resetPkBarLayout(barWeight);
                        startPkLighting();
                        setAudienceRankVisible(true);
                    }
                    if (newPkStatus.pkStatus == 60) {
                        onAnchorPkSettlement(newPkStatus);
                    } else if (newPkStatus.pkStatus == 70) {
                        onAnchorPkFinish(newPkStatus);
                    } else if (newPkStatus.pkStatus == 80) {
                        onAnchorPkPunishment(newPkStatus);
                    }
                }
            }
        }

        // Recorded last because every handler above compares against the previous status and info.
        currentStatus = newPkStatus.pkStatus;
        currentInfo = newPkStatus;
    }

    /**
     * Cards are forwarded only once the contest clock is running; earlier updates are logged and
     * discarded, not queued. currentStatus here is still the previous status because
     * updateAnchorInfo records the new one afterwards.
     */
    private void updateCardInfo(CardUpdateInfo updateInfo) {
        if (pkStage == PK_STAGE_COUNT_DOWN) {
            pkPresenter.onCardUpdate(updateInfo, currentStatus);
        } else {
            Logger.debug(TAG, "updateCardInfo pkStartAnim not end");
        }
    }

    /**
     * Returns the view to its idle state: removes every pending timed step, sets pkStage to IDLE,
     * clears the face latches and hides every contest element and all cards. In show mode the
     * audience rank becomes INVISIBLE, keeping its space, otherwise GONE; animators already
     * running are not cancelled here.
     */
    private void resetViews() {
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        pkStage = PK_STAGE_IDLE;
        hostBar.setVisibility(GONE);
        guestBar.setVisibility(GONE);
        guestLeadShown = false;
        hostLeadShown = false;
        finalFaceShown = false;
        lightning.setVisibility(GONE);
        vsView.setVisibility(GONE);

        timeLayout.setVisibility(GONE);
        punishClose.setVisibility(GONE);

        themeLayout.setVisibility(GONE);
        countDownView.setVisibility(GONE);

        hostScore.setVisibility(GONE);
        hostScoreChangeLayout.setVisibility(GONE);
        guestScore.setVisibility(GONE);
        guestScoreChangeLayout.setVisibility(GONE);
        resultView.setVisibility(GONE);
        hostFace.setVisibility(GONE);
        guestFace.setVisibility(GONE);
        hostTips.setVisibility(GONE);
        guestTips.setVisibility(GONE);

        audienceButton.setVisibility(GONE);
        if (audienceRankShowMode) {
            audienceRank.setVisibility(INVISIBLE);
        } else {
            audienceRank.setVisibility(GONE);
        }
        audienceRank.reset();
        audienceRankBg.setVisibility(GONE);

        pkPresenter.hideAllCards();
    }

    /**
     * Inflates the layout into this view, looks up every child, wires the close and audience
     * buttons, binds the card controller to the same tree and then resets everything to hidden.
     * Child clipping is turned off so sliding, shaking and scaled views can draw beyond their
     * parents' bounds.
     */
    public void initView(Context ctx) {
        setClipToPadding(false);
        setClipChildren(false);
        this.context = ctx;

        // With this view as root, the layout is attached here and the returned view is this view,
        // so the lookups search its own tree.
        View barRootView = RelativeLayout.inflate(ctx, R.layout.anchor_pk_root_view, this);

        barRoot = (RelativeLayout) barRootView.findViewById(R.id.anchor_pk_bar_root);
        lightning = (ImageView) barRootView.findViewById(R.id.anchor_pk_lightning);
        hostBar = (AnchorPkBarView) barRootView.findViewById(R.id.anchor_pk_host);
        guestBar = (AnchorPkBarView) barRootView.findViewById(R.id.anchor_pk_guest);

        vsView = (ImageView) barRootView.findViewById(R.id.anchor_pk_vs);
        resultView = (ImageView) barRootView.findViewById(R.id.anchor_pk_result);

        countDownView = (ImageView) barRootView.findViewById(R.id.anchor_pk_count_down);
        timeLayout = (ViewGroup) barRootView.findViewById(R.id.anchor_pk_time_layout);
        timeText = (TextView) barRootView.findViewById(R.id.anchor_pk_time);

        themeLayout = (RelativeLayout) barRootView.findViewById(R.id.anchor_pk_theme_layout);
        themeText = (TextView) barRootView.findViewById(R.id.anchor_pk_theme_text);

        punishClose = (ImageView) barRootView.findViewById(R.id.anchor_pk_punish_close);
        // Passes the clicked view and the last recorded status to the listener; nothing changes
        // locally.
        punishClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pkListener != null) {
                    pkListener.onStatusViewChanged(v, currentInfo);
                }
            }
        });

        tipsLayout = (ViewGroup) barRootView.findViewById(R.id.anchor_pk_tips_layout);
        hostScore = (TextView) barRootView.findViewById(R.id.anchor_pk_host_score);
        hostScoreChangeLayout = (LinearLayout) barRootView.findViewById(R.id.anchor_pk_host_score_change_layout);
        hostScoreChange = (TextView) barRootView.findViewById(R.id.anchor_pk_host_score_change);
        hostBufferScoreChange = (TextView) barRootView.findViewById(R.id.anchor_pk_host_buffer_score_change);
        guestScore = (TextView) barRootView.findViewById(R.id.anchor_pk_guest_score);
        guestScoreChangeLayout = (LinearLayout) barRootView.findViewById(R.id.anchor_pk_guest_score_change_layout);
        guestScoreChange = (TextView) barRootView.findViewById(R.id.anchor_pk_guest_score_change);
        guestBufferScoreChange = (TextView) barRootView.findViewById(R.id.anchor_pk_guest_buffer_score_change);

        hostFace = (ImageView) barRootView.findViewById(R.id.anchor_pk_host_face);
        guestFace = (ImageView) barRootView.findViewById(R.id.anchor_pk_guest_face);
        hostTips = (TextView) barRootView.findViewById(R.id.anchor_pk_host_tips);
        guestTips = (TextView) barRootView.findViewById(R.id.anchor_pk_guest_tips);

        audienceRank = (AudienceRankView) barRootView.findViewById(R.id.anchor_pk_audience_rank);
        audienceButton = (ImageView) barRootView.findViewById(R.id.anchor_pk_audience_button);
        audienceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles based on the rank's current visibility and reports the new state: false
                // when hiding, true when showing. Showing still does nothing visible if
                // audienceRankEnabled is false.
                if (audienceRank.getVisibility() == View.VISIBLE) {
                    setAudienceRankVisible(false);
                    if (audienceClickListener != null) {
                        audienceClickListener.onFailChanged(false);
                    }
                } else {
                    setAudienceRankVisible(true);
                    if (audienceClickListener != null) {
                        audienceClickListener.onFailChanged(true);
                    }
                }
            }
        });
        audienceRankBg = (ImageView) barRootView.findViewById(R.id.anchor_pk_audience_rank_bg);

        pkPresenter.bindViews(barRootView);
        // Runs before any attach, when uiHandler is still null, so only visibility and card state
        // are reset here.
        resetViews();

        // Both shelter events replay onAnchorPkProgress with the held status, which switches score
        // texts and bar resizing according to the controller's shelter and frozen flags; with no
        // status yet it only logs.
        pkPresenter.shelterListener = new PkCardController.ShelterListener() {
            @Override
            public void onShelterShow() {
                onAnchorPkProgress(currentInfo);
            }

            @Override
            public void onShelterHide() {
                onAnchorPkProgress(currentInfo);
            }
        };
    }

    /**
     * Field initializers run before any constructor body, so the controller exists when initView
     * uses it even though it is declared here.
     */
    private PkCardController pkPresenter = new PkCardController();
    /**
     * 观众排行开关
     */
    public boolean audienceRankEnabled = false;
    /**
     * 观众排行显示类型
     */
    public boolean audienceRankShowMode = false;

    public void setCardClickListener(PkCardController.OnCardClickListener listener) {
        pkPresenter.cardClickListener = listener;
    }

    public void setCardDetailListener(CardDetailView.CardDetailListener listener) {
        pkPresenter.detailListener = listener;
    }

    /**
     * Forwards the card, avatar and name to the controller's detail display.
     */
    public void updateRankCard(QuateRelInfo cardInfo, String avatar, String name) {
        pkPresenter.showCardDetail(cardInfo, avatar, name);
    }

    /**
     * Only hides the card detail; the contest views are left as they are, unlike resetViews.
     */
    public void reset() {
        pkPresenter.hideCardDetail();
    }

    /**
     * Re-lays out the bars at once at the locked ratio, without animation, and only while this
     * view is visible.
     */
    public void refreshPkBar(AnchorPkStatus pkStatus) {
        if (pkStatus != null && getVisibility() == VISIBLE) {
            double barScale = calcHostScale(pkStatus, true);
            int width = (int) (getPkBarWidth() * barScale);
            resetPkBarLayout(width);
        }
    }
}
