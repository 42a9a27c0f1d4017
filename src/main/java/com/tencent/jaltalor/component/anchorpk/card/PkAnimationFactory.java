/*
 * Builds and caches property animators for PK card views and groups them into sets. getAnimator
 * maps an animation id to a fade, slide, scale-and-move or move-down animator and caches it by
 * animation id and view id, so repeated calls return the same object. playSequence links a list of
 * animators into one AnimatorSet relative to its first entry. cancelAll stops every cached
 * animator and every set built so far, then empties both collections. Start values are read from
 * the view when an animator is first built, and later calls reuse them until cancelAll clears the
 * cache.
 */
package com.tencent.jaltalor.component.anchorpk.card;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.util.DensityUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class PkAnimationFactory {

    private static final String TAG = "PKCard.AnimationFactory";

    public static final int ALIGN_LEFT = 1;

    public static final int ALIGN_CENTER = 2;

    public static final int ALIGN_RIGHT = 3;

    /**
     * Ways playSequence relates each later animator in its list to the first one.
     */
    public static final int PLAY_WITH = 1;

    public static final int PLAY_BEFORE = 2;

    public static final int PLAY_AFTER = 3;

    /**
     * Animation ids accepted by getAnimator; any other id yields null.
     */
    public static final int FADE_IN = 1;

    public static final int FADE_SLIDE_IN_FROM_LEFT = 2;

    public static final int FADE_SLIDE_IN_FROM_RIGHT = 3;

    public static final int SCALE_MOVE_LEFT_3 = 4;

    public static final int SCALE_MOVE_LEFT_2 = 5;

    public static final int SCALE_MOVE_LEFT_1 = 6;

    public static final int SCALE_MOVE_RIGHT_3 = 7;

    public static final int SCALE_MOVE_RIGHT_2 = 8;

    public static final int SCALE_MOVE_RIGHT_1 = 9;

    public static final int SLIDE_OUT_LEFT = 10;

    public static final int SLIDE_OUT_RIGHT = 11;

    public static final int MOVE_DOWN = 12;

    public static final int SLIDE_OUT_LEFT_DELAYED = 13;

    public static final int SLIDE_OUT_RIGHT_DELAYED = 14;

    // animators cached per animation id and view id
    private HashMap<String, Animator> animatorCache = new HashMap<>();

    /**
     * Every set built by playSequence, kept so cancelAll can stop it; entries leave only through
     * cancelAll.
     */
    private HashSet<Animator> activeSets = new HashSet<>();

    /**
     * The key is the animation id plus the view id, so id 4 on view 7 gives "4_7". Views without
     * an id all report View.NO_ID (-1), so they share one entry per animation.
     */
    private String cacheKey(int animId, View view) {
        return animId + "_" + view.getId();
    }


    /**
     * Fades alpha from 0 to 1 while translationX moves to 0 from 500 px (isRightInside) or from
     * -500 px, both over 500 ms, so the view enters from that side.
     */
    private Animator createFadeSlide(View target, boolean isRightInside) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(target, "alpha", 0, 1);
        ObjectAnimator slideX = ObjectAnimator.ofFloat(target, "translationX", isRightInside ? 500 : -500, 0);
        set.play(fadeIn).with(slideX);
        set.setDuration(500);
        return set;
    }


    /**
     * Returns the cached animator for this id and view, or builds one; an unknown id returns null
     * and caches nothing. A cached animator keeps the start and end values read when it was built,
     * so a view that has moved since then still animates from its old position until cancelAll
     * clears the cache.
     */
    public Animator getAnimator(int animId, View target) {
        String key = cacheKey(animId, target);
        Animator anim = animatorCache.get(key);
        if (anim == null) {
            switch (animId) {
                case FADE_IN:
                    anim = createFade(target);
                    break;
                case FADE_SLIDE_IN_FROM_LEFT:
                    anim = createFadeSlide(target, false);
                    break;
                case FADE_SLIDE_IN_FROM_RIGHT:
                    anim = createFadeSlide(target, true);
                    break;
                case SCALE_MOVE_LEFT_3:
                    anim = createScaleMove(target, 3, false);
                    break;
                case SCALE_MOVE_LEFT_2:
                    anim = createScaleMove(target, 2, false);
                    break;
                case SCALE_MOVE_LEFT_1:
                    anim = createScaleMove(target, 1, false);
                    break;
                case SCALE_MOVE_RIGHT_3:
                    anim = createScaleMove(target, 3, true);
                    break;
                case SCALE_MOVE_RIGHT_2:
                    anim = createScaleMove(target, 2, true);
                    break;
                case SCALE_MOVE_RIGHT_1:
                    anim = createScaleMove(target, 1, true);
                    break;
                case SLIDE_OUT_LEFT:
                    anim = createSlideX(target, false);
                    break;
                case SLIDE_OUT_RIGHT:
                    anim = createSlideX(target, true);
                    break;
                case MOVE_DOWN:
                    anim = createMoveDown(target);
                    break;
                case SLIDE_OUT_LEFT_DELAYED:
                    anim = createSlideDelayed(target, false);
                    break;
                case SLIDE_OUT_RIGHT_DELAYED:
                    anim = createSlideDelayed(target, true);
                    break;
                default:
                    break;
            }
            if (anim != null) {
                animatorCache.put(key, anim);
            }
        }
        // Listeners added by earlier callers are dropped on every fetch, so a reused animator
        // notifies only the current caller.
        if (anim != null) {
            anim.removeAllListeners();
        }
        return anim;
    }

    /**
     * Animates alpha from 0 to 1 over 500 ms.
     */
    private Animator createFade(View target) {
        Animator animatorAlpha = ObjectAnimator.ofFloat(target, "alpha", 0, 1);
        animatorAlpha.setDuration(500);
        return animatorAlpha;
    }

    /**
     * Moves from the current translationX to an absolute 500 or -500 px over 500 ms, using the
     * default interpolator.
     */
    private Animator createSlideX(View target, boolean toRight) {
        float targetPx = toRight ? 500 : -500;
        Animator animatorSlide = ObjectAnimator.ofFloat(target, "translationX", target.getTranslationX(), targetPx);
        animatorSlide.setDuration(500);
        return animatorSlide;
    }


    /**
     * Chains the first animator with the rest according to playType; returns null for an empty list.
     */
    public AnimatorSet playSequence(List<Animator> animatorList, int playType, int delay) {
        AnimatorSet set = null;
        // The first animator is the anchor. PLAY_WITH starts the rest together with it,
        // PLAY_BEFORE starts the rest when it ends, and PLAY_AFTER starts it only once all the
        // rest have ended; an unknown playType leaves it alone in the set. A positive delay holds
        // the first animator back by that many ms, which also shifts the rest under PLAY_WITH and
        // PLAY_BEFORE. The set is returned unstarted, and a null list throws.
        if (animatorList.size() > 0) {
            set = new AnimatorSet();
            AnimatorSet.Builder builder = set.play(animatorList.get(0));
            if (delay > 0) {
                builder.after(delay);
            }
            for (int i = 1; i < animatorList.size(); i++) {
                switch (playType) {
                    case PLAY_WITH:
                        builder.with(animatorList.get(i));
                        break;
                    case PLAY_BEFORE:
                        builder.before(animatorList.get(i));
                        break;
                    case PLAY_AFTER:
                        builder.after(animatorList.get(i));
                        break;
                    default:
                        break;
                }
            }
            activeSets.add(set);
        }
        return set;
    }

    /**
     * Cancelling runs before the listeners are removed, so their cancel and end callbacks still
     * fire. Both collections are then emptied, so the next getAnimator call rebuilds from the
     * views' current state.
     */
    public void cancelAll() {
        for (Map.Entry<String, Animator> entry : animatorCache.entrySet()) {
            Animator animator = entry.getValue();
            animator.cancel();
            animator.removeAllListeners();
        }
        animatorCache.clear();
        for (Animator set : activeSets) {
            set.cancel();
            set.removeAllListeners();
        }
        activeSets.clear();
    }

    /**
     * Shrinks the view to about 0.57 of its size while moving it to the parent's right or left
     * side. All four animators run together for 500 ms on a strong accelerate curve. The target
     * must be laid out, and its parent must be a View, because left and the parent width are read
     * here and the parent is cast.
     */
    private Animator createScaleMove(final View target, int moveStep, boolean rightInParent) {
        Context ctx = target.getContext();
        float pivotX = target.getTranslationX();
        float pivotY = target.getTranslationY();
        float finalTranslateX;
        int left = target.getLeft();
        View parent = (View) target.getParent();
        int parentWidth = parent.getWidth();
        if (rightInParent) {
            // Example: a parent width of 1080, a left of 300 and 243 px for 80.9 dp give a final
            // translationX of 1080 - 543 = 537.
            finalTranslateX = parentWidth - (left + DensityUtil.dpToPx(ctx, 80.9f));
        } else {
            // Moves left by the view's own left offset plus 19.5 dp, so a left of 300 and 59 px
            // for 19.5 dp give -359.
            finalTranslateX = -(left + DensityUtil.dpToPx(ctx, 19.5f));
        }
        float finalTranslateY = 0f;
        // Steps 1, 2 and 3 end at 20, -25 and -71 dp of translationY; any other step ends at 0.
        switch (moveStep) {
            case 1:
                finalTranslateY = DensityUtil.dpToPx(ctx, 20f);
                break;
            case 2:
                finalTranslateY = DensityUtil.dpToPx(ctx, -25f);
                break;
            case 3:
                finalTranslateY = DensityUtil.dpToPx(ctx, -71f);
                break;
            default:
                break;
        }
        Animator animatorScaleX = ObjectAnimator.ofFloat(target, "scaleX", 1, 0.57f);
        animatorScaleX.setDuration(500);
        animatorScaleX.setInterpolator(new AccelerateInterpolator(3));
        Animator animatorScaleY = ObjectAnimator.ofFloat(target, "scaleY", 1, 0.5708f);
        animatorScaleY.setDuration(500);
        animatorScaleY.setInterpolator(new AccelerateInterpolator(3));
        Animator animatorTransX = ObjectAnimator.ofFloat(target, "translationX", pivotX, finalTranslateX);
        animatorTransX.setDuration(500);
        animatorTransX.setInterpolator(new AccelerateInterpolator(3));
        Animator animatorTransY = ObjectAnimator.ofFloat(target, "translationY", pivotY, finalTranslateY);
        animatorTransY.setDuration(500);
        animatorTransY.setInterpolator(new AccelerateInterpolator(3));
        AnimatorSet set = new AnimatorSet();
        set.play(animatorScaleX).with(animatorScaleY).with(animatorTransX).with(animatorTransY);
        return set;
    }

    /**
     * Waits 300 ms and then slides for 200 ms, so it ends at the same 500 ms mark as the other
     * slides.
     */
    private Animator createSlideDelayed(View target, boolean isRightInside) {
        float targetPx = isRightInside ? 500 : -500;
        ObjectAnimator animatorSlide = ObjectAnimator.ofFloat(target, "translationX", target.getTranslationX(), targetPx);
        animatorSlide.setDuration(200);
        animatorSlide.setInterpolator(new AccelerateInterpolator(3));
        animatorSlide.setStartDelay(300);
        return animatorSlide;
    }

    /**
     * Moves from the current position to an absolute translationY of 45 dp over 300 ms, slowing
     * toward the end.
     */
    private Animator createMoveDown(View target) {
        float targetPx = DensityUtil.dpToPx(target.getContext(), 45f);
        ObjectAnimator animatorSlide = ObjectAnimator.ofFloat(target, "translationY", target.getTranslationY(), targetPx);
        animatorSlide.setDuration(300);
        animatorSlide.setInterpolator(new DecelerateInterpolator(3));
        return animatorSlide;
    }


}
