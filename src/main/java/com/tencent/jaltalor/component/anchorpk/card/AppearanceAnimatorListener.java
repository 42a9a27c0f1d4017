/*
 * Finishes a card appearance when the slot animator started by WebpAnimationCallback ends: the
 * replaced slot view is reset, refreshSide writes that side's new list and version into the slots,
 * the animation view is hidden, and the controller's queue is released.
 */
package com.tencent.jaltalor.component.anchorpk.card;

import android.animation.Animator;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.jaltalor.component.anchorpk.util.Logger;

class AppearanceAnimatorListener implements Animator.AnimatorListener {
    final WebpAnimationCallback webp;
    final SimpleDraweeView view;

    AppearanceAnimatorListener(WebpAnimationCallback webp, SimpleDraweeView imageView) {
        this.webp = webp;
        this.view = imageView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Logger.debug(PkCardController.TAG, "setCardAppearanceAnim card appearance anim start");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Logger.debug(PkCardController.TAG, "setCardAppearanceAnim card appearance anim end");
        // view is null for a plain add, because replaceSlot 0 has no slot view.
        if (view != null) {
            view.setController(null);
            webp.callback.controller.resetCardView(view);
        }
        webp.callback.controller.refreshSide(webp.callback.updateInfo, webp.callback.isGuest);
        webp.callback.view.setVisibility(View.GONE);

        webp.callback.controller.cardAnimating = false;
        webp.callback.controller.resumeNextCardUpdate();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Cancellation only releases the queue; the side's list and version stay as they were.
        webp.callback.controller.cardAnimating = false;
        webp.callback.controller.resumeNextCardUpdate();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
