/*
 * Listens to the one-pass appearance WebP. When it stops, the listener cancels the pending timeout
 * and starts the animator that places the card into its slot, with a delete animation of the
 * replaced card first when there is one. AppearanceAnimatorListener finishes the update when that
 * animator ends.
 */
package com.tencent.jaltalor.component.anchorpk.card;

import android.animation.Animator;

import com.tencent.jaltalor.component.anchorpk.util.Logger;
import com.tencent.qgame.component.anchorpk.widget.ProgressDraweeView;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;

/**
 * Only onAnimationStop does work; the other methods just log.
 */
class WebpAnimationCallback implements AnimationListener {

    final CardAppearanceCallback callback;

    WebpAnimationCallback(CardAppearanceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationFrame(AnimatedDrawable2 animatedDrawable, int frameNumber) {

    }

    @Override
    public void onAnimationRepeat(AnimatedDrawable2 animatedDrawable) {
        Logger.debug(PkCardController.TAG, "setCardAppearanceAnim webp animation repeat");
    }

    @Override
    public void onAnimationStart(AnimatedDrawable2 animatedDrawable) {
        Logger.debug(PkCardController.TAG, "setCardAppearanceAnim webp animation start");
    }

    @Override
    public void onAnimationStop(AnimatedDrawable2 animatedDrawable) {
        Logger.debug(PkCardController.TAG, "setCardAppearanceAnim webp animation stop");
        // Removes the MSG_CARD_ANIM_TIMEOUT posted by CardAppearanceCallback, so the timeout does
        // not apply the same update again.
        callback.controller.handler.removeMessages(3);

        ProgressDraweeView replaceView = callback.controller.getCardView(callback.position.replaceSlot, callback.isGuest);
        // For a plain add, replaceSlot is 0, so replaceView and deleteAnimator are both null and
        // only the appear animator runs. For a replace at slot 2, the delete and appear animators
        // play in sequence.
        Animator deleteAnimator = callback.controller.createCardDeleteAnimator(callback.position.replaceSlot, callback.isGuest);

        Animator cardAppearAnimator = callback.controller.createAppearAnimator(callback.view, callback.position.showSlot, callback.isGuest, deleteAnimator);
        cardAppearAnimator.addListener(new AppearanceAnimatorListener(this, replaceView));
        cardAppearAnimator.start();
    }

    @Override
    public void onAnimationReset(AnimatedDrawable2 animatedDrawable) {
        Logger.debug(PkCardController.TAG, "setCardAppearanceAnim webp animation reset");
    }
}
