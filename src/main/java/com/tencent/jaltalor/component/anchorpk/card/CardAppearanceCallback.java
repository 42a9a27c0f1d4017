/*
 * Reacts to Fresco finishing a card's appearance WebP. An animated result is made to play once and
 * gets a WebpAnimationCallback that takes over when it stops. A timeout message is also posted on
 * the controller's handler in case no stop arrives. A non-animated result or a load failure skips
 * the animation and applies that side's update at once.
 */
package com.tencent.jaltalor.component.anchorpk.card;

import android.graphics.drawable.Animatable;
import android.os.Message;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.tencent.jaltalor.component.anchorpk.audience.CardUpdateInfo;
import com.tencent.jaltalor.component.anchorpk.util.Logger;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

/**
 * 保险卡外观动画
 */
class CardAppearanceCallback extends BaseControllerListener<ImageInfo> {
    /**
     * Drives one card's appearance. It ends through WebpAnimationCallback, the timeout message, or
     * the non-animated and failure paths below; each clears cardAnimating and resumes the queue.
     */
    final PkCardController controller;
    /**
     * Slots for the new card and the replaced card, read by WebpAnimationCallback when the WebP
     * stops.
     */
    final PkCardController.AppearPosition position;
    /**
     * True for the right (guest) side; it is also sent as arg1 of the timeout message.
     */
    final boolean isGuest;
    final SimpleDraweeView view;
    final CardUpdateInfo updateInfo;


    CardAppearanceCallback(PkCardController controller, PkCardController.AppearPosition position, boolean isGuest, SimpleDraweeView draweeView, CardUpdateInfo updateInfo) {
        this.controller = controller;
        this.position = position;
        this.isGuest = isGuest;
        this.view = draweeView;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
        if (anim instanceof AnimatedDrawable2) {
            AnimatedDrawable2 animatedDrawable = (AnimatedDrawable2) anim;
            Logger.debug(PkCardController.TAG, "setCardAppearanceAnim webp anim frame count = " + animatedDrawable.getFrameCount());

            // LoopCountDrawable reports this count instead of the backend's own, so the drawable
            // stops after one pass and its stop callback fires.
            int loopTimes = 1;
            animatedDrawable.setAnimationBackend(controller.new LoopCountDrawable(animatedDrawable.getAnimationBackend(), loopTimes));

            animatedDrawable.setAnimationListener(new WebpAnimationCallback(this));
            animatedDrawable.start();

            //主线程消息限制时效
            Message message = controller.handler.obtainMessage(3);
            message.obj = updateInfo;
            message.arg1 = isGuest ? 1 : 0;
            long timeoutTime = animatedDrawable.getLoopDurationMs();
            controller.handler.sendMessageDelayed(message, timeoutTime + 1000L);
        } else {
            // There is no animation to wait for, so the list goes straight into the slots.
            Logger.error(PkCardController.TAG, "setCardAppearanceAnim onFinalImageSet animatable is not AnimatedDrawable2");
            controller.refreshSide(updateInfo, isGuest);
            view.setVisibility(View.GONE);

            controller.cardAnimating = false;
            controller.resumeNextCardUpdate();
        }
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        Logger.error(PkCardController.TAG, "setCardAppearanceAnim onFailure", throwable);
        controller.refreshSide(updateInfo, isGuest);
        view.setVisibility(View.GONE);

        controller.cardAnimating = false;
        controller.resumeNextCardUpdate();
    }
}
