/*
 * Queues incoming gift banner infos and feeds them into banners handed out by BannerFactory,
 * driving each banner's show, combo and dismiss steps through a Handler on the main looper.
 * addBanner filters and de-duplicates infos into the queue, but showing waits for refreshBanners,
 * which fills as many free banners as it can. Each bound banner gets MSG_SHOW and then MSG_DISMISS
 * ticks, which alternate with MSG_COMBO until no newer combo data arrives; fadeOut then calls
 * finishListener, which refreshes again. When disabled, infos are still dequeued but not shown:
 * one is dropped per delayed MSG_REFRESH, spaced by that info's duration.
 */
package com.tencent.liveassistant.widget.jallera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.danmaku.config.GiftComboManager;
import app.media.LiveLog;

import com.tencent.liveassistant.data.model.gift.GiftBannerInfo;
import com.tencent.liveassistant.widget.gift.GiftBannerConfigManager;

import java.util.Iterator;

/**
 * 弹幕礼物队列管理
 */

public class BannerManager {

    private static final String TAG = "BannerManager";

    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;
    /**
     * Created lazily in addBanner; null is treated as an empty queue.
     */
    private PriorityGiftBannerQueue bannerQueue;


    // 处理显示gift banner
    private BannerHandler handler;
    private BannerFactory bannerFactory;
    public LinearLayout container; // 容纳gift banner的父容器
    private BannerVisibilityListener visibilityListener;

    /**
     * When false, refreshBanners discards queued infos at a timed pace instead of binding them.
     */
    private boolean enabled = true;
    private Context context;

    /**
     * Starts the pool with one primary banner and hides the container until a banner is bound.
     */
    public BannerManager(Context context, LinearLayout container, BannerVisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
        bannerFactory = new BannerFactory();
        this.container = container;
        bannerFactory.addBanner(context, container);
        this.container.setVisibility(View.GONE);
        this.context = context;
        ensureHandler();
    }

    /**
     * Non-static inner class: the send methods post through the outer handler field, so they do
     * nothing once release has set it to null.
     */
    public class BannerHandler extends Handler {

        public static final int MSG_SHOW = 1;
        public static final int MSG_COMBO = 2;
        public static final int MSG_REFRESH = 3;
        public static final int MSG_DISMISS = 4;
        /**
         * Used by sendRefresh and sendCombo whenever the given delay is zero or negative.
         */
        public static final int DEFAULT_DELAY_MS = 2 * 1000;

        public BannerHandler(Looper looper) {
            super(looper);
        }

        /**
         * Removes any pending MSG_REFRESH, including a disabled-mode refresh, before showing
         * immediately.
         */
        public void sendShow(GiftBanner banner) {
            if (handler != null) {
                handler.removeMessages(MSG_REFRESH);
                Message msg = Message.obtain(handler, MSG_SHOW);
                msg.obj = banner;
                handler.sendMessage(msg);
            }
        }

        public void sendDismiss(GiftBanner banner, long delayMs) {
            if (handler != null) {
                Message msg = Message.obtain(handler, MSG_DISMISS);
                msg.obj = banner;
                handler.sendMessageDelayed(msg, delayMs);
            }
        }

        /**
         * Removes pending show and combo messages for every banner, since removal goes by message
         * type and not by banner. Example: a delay of 0 is sent after 2000 ms.
         */
        public void sendRefresh(GiftBanner giftBanner, long delayMs) {
            if (handler != null) {
                handler.removeMessages(MSG_SHOW);
                handler.removeMessages(MSG_COMBO);
                Message msg = Message.obtain(handler, MSG_REFRESH);
                msg.obj = giftBanner;
                if (delayMs > 0) {
                    handler.sendMessageDelayed(msg, delayMs);
                } else {
                    handler.sendMessageDelayed(msg, DEFAULT_DELAY_MS);
                }
            }
        }

        public void sendCombo(GiftBanner banner, long delayMs) {
            if (handler != null) {
                Message msg = Message.obtain(handler, MSG_COMBO);
                msg.obj = banner;
                if (delayMs > 0) {
                    handler.sendMessageDelayed(msg, delayMs);
                } else {
                    handler.sendMessageDelayed(msg, DEFAULT_DELAY_MS);
                }
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages without a GiftBanner are ignored; MSG_REFRESH carries a banner only to pass
            // this check.
            if (msg.obj instanceof GiftBanner) {
                LiveLog.info(TAG, "is jalleRa message");
                GiftBanner banner = (GiftBanner) msg.obj;
                switch (msg.what) {
                    case MSG_SHOW:
                        banner.fadeIn();
                        break;
                    case MSG_REFRESH:
                        refreshBanners();
                        break;
                    // Reached after waiting the banner's duration with no new counts; without a
                    // newer combo record the banner fades out and finishListener refills the
                    // slots.
                    case MSG_COMBO:
                        if (!banner.refreshComboRecord()) {
                            banner.fadeOut(finishListener);
                        } else {
                            sendDismiss(banner, banner.durationPerCombo);
                        }
                        break;
                    // Shows the current count and advances it. Example: comboTotal 5 with
                    // incrComboCount 3 gives remainingCount 3; ticks show 3, 4 and 5, and then
                    // remainingCount 6 exceeds 5, so the combo record is polled again and, if none
                    // is found, MSG_COMBO waits the banner's duration.
                    case MSG_DISMISS:
                        banner.showNextCombo();
                        if (banner.comboRecord != null
                                && (banner.remainingCount <= banner.comboRecord.comboTotal
                                || banner.refreshComboRecord())) {
                            sendDismiss(banner, banner.durationPerCombo);
                        } else {
                            sendCombo(banner, banner.duration);
                        }
                    default:
                        break;
                }
            }
        }

    }

    /**
     * The banner appears at once, and its first count tick comes SHOW_DELAY_MS (50 ms) later.
     */
    private void enqueueBanner(GiftBanner banner) {
        if (handler == null) {
            ensureHandler();
        }

        handler.sendShow(banner);
        handler.sendDismiss(banner, GiftBanner.SHOW_DELAY_MS);
    }

    /**
     * 是否过滤该价格的礼物动画
     */
    private boolean isGiftBlocked(int price) {
        return GiftBannerConfigManager.INSTANCE.needFilterBannerInfo(price);
    }

    /**
     * 从弹幕队列中取出第一个弹幕对象
     */
    private GiftBannerInfo pollBanner() {
        if (bannerQueue != null) {
            return bannerQueue.dequeue();
        }
        return null;
    }

    private int queueSize() {
        if (bannerQueue == null) {
            return 0;
        } else {
            return bannerQueue.getSize();
        }
    }

    /**
     * The main looper keeps every banner view update on the UI thread.
     */
    private void ensureHandler() {
        if (handler == null) {
            handler = new BannerHandler(Looper.getMainLooper());
        }
    }

    private boolean isQueueEmpty() {
        return bannerQueue == null || bannerQueue.getSize() == 0;
    }

    private boolean isEnabled() {
        return enabled;
    }

    /**
     * 动画结束时处理
     */
    public BannerEndListener finishListener = new BannerEndListener() {
        @Override
        public void onBannerEnd() {
            // Runs after the fade-out has cleared isUsed, so the freed banner can take the next
            // queued info.
            refreshBanners();
        }
    };

    /**
     * Notifies the listener on each call, even when the visibility did not change.
     */
    private void updateContainerVisibility() {
        if (container != null) {
            if (enabled) {
                container.setVisibility(View.VISIBLE);
                if (visibilityListener != null) {
                    visibilityListener.onVisibilityChanged(true);
                }
            } else {
                container.setVisibility(View.GONE);
                if (visibilityListener != null) {
                    visibilityListener.onVisibilityChanged(false);
                }
            }
        }
    }

    /**
     * 恢复同时显示的 banner 数量并刷新
     */
    public void restart() {
        bannerFactory.resetMaxBannerCount();
        refreshBanners();
    }

    public void resetGiftPolicy() {
        GiftBannerConfigManager.INSTANCE.initBannerConfig();
    }

    /**
     * Reports banners marked in use, not view visibility.
     */
    public boolean hasVisibleBanner() {
        return bannerFactory != null && bannerFactory.hasUsedBanner();
    }

    /**
     * 从队列中取出礼物信息，放入空闲的 banner 中显示；禁用时只按时长安排下一次刷新
     */
    public void refreshBanners() {
        // Set first so the container hides when nothing is in use, even if the queue is empty.
        if (hasVisibleBanner()) {
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }

        // An empty queue returns before any banner is created.
        if (isQueueEmpty()) {
            return;
        }

        if (bannerFactory == null) {
            bannerFactory = new BannerFactory();
        }

        // The loop is bounded by the queue size taken here. Example: 3 queued infos and a cap of 2
        // bind the primary, create and bind a secondary, then stop when obtainAvailableBanner
        // returns null.
        int amount = queueSize();
        for (int i = 0; i < amount; i++) {
            // 找到空槽给弹幕，假如没找到
            GiftBanner banner = bannerFactory.obtainAvailableBanner(context, container);
            if (banner == null) {
                break;
            }

            if (isEnabled()) {
                GiftBannerInfo bannerInfo = pollBanner();
                if (bannerInfo != null) {
                    banner.bind(bannerInfo);
                    updateContainerVisibility();
                    enqueueBanner(banner);
                }
            } else {
                // Discards one info, hides the container and waits that info's duration; while
                // that refresh is pending, the loop stops without polling.
                if (handler == null || !handler.hasMessages(BannerHandler.MSG_REFRESH)) {
                    GiftBannerInfo bannerInfo = pollBanner();
                    if (bannerInfo != null) {
                        container.setVisibility(View.GONE);
                        banner.duration = bannerInfo.duration;
                        scheduleDisplay(banner);
                    }
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Does not refresh; queued infos are shown on the next refreshBanners call.
     */
    public void enable() {
        enabled = true;
    }

    /**
     * enabled is cleared before refreshBanners, so it takes the disabled path.
     */
    public void disable() {
        // Clears in-use banners first, so no combo keeps showing after the switch.
        if (hasVisibleBanner()) {
            clearAll();
        }
        enabled = false;
        refreshBanners();
    }

    /**
     * A duration of zero or less falls back to the 2000 ms default in sendRefresh.
     */
    private void scheduleDisplay(GiftBanner banner) {
        if (handler == null) {
            ensureHandler();
        }
        handler.sendRefresh(banner, banner.duration);
    }

    /**
     * Removes the second child view and the second pool entry together, so the container and the
     * pool keep the same single banner.
     */
    public void shrinkBanners() {
        if (container.getChildCount() == 2) {
            container.removeViewAt(1);
        }
        bannerFactory.shrinkBannerLimit();
        refreshBanners();
    }

    /**
     * Non-combo infos are dropped by the price filter, while combo infos skip it. The caller must
     * call refreshBanners to show what was queued.
     */
    public void addBanner(GiftBannerInfo giftBannerInfo) {
        if (bannerQueue == null) {
            bannerQueue = new PriorityGiftBannerQueue();
        }
        if (TextUtils.isEmpty(giftBannerInfo.comboId) && isGiftBlocked(giftBannerInfo.price)) {
            return;
        }
        if (!TextUtils.isEmpty(giftBannerInfo.comboId)) {
            // Recorded before the de-duplication checks, so a banner already showing this combo
            // picks up the new counts when it next polls GiftComboManager.
            GiftComboManager.getInstance().addRecvCombo(giftBannerInfo.uid, giftBannerInfo.comboId,
                    giftBannerInfo.comboCount, giftBannerInfo.comboTotal);
            // 已经有了
            GiftBanner giftBanner = bannerFactory.findComboBanner(giftBannerInfo.uid, giftBannerInfo.comboId);
            LiveLog.info(TAG, "addBanner comboId = " + giftBannerInfo.comboId + ", jalleRa = " + giftBanner);
            if (giftBanner != null) {
                return;
            }
            // 如果队列存在该id，则等待下次可以显示时候显示
            for (Iterator iterator = bannerQueue.iterator(); iterator.hasNext(); ) {
                GiftBannerInfo bannerInfo = (GiftBannerInfo) iterator.next();
                if (bannerInfo.uid == giftBannerInfo.uid && giftBannerInfo.comboId.equals(bannerInfo.comboId)) {
                    return;
                }
            }
        }
        bannerQueue.enqueue(giftBannerInfo);
        LiveLog.info(TAG, "addBanner mBannerQueue = " + bannerQueue);
    }

    /**
     * Afterwards the container is empty, and the next obtainAvailableBanner starts a new pool with
     * a primary banner.
     */
    public void clearAll() {
        if (bannerFactory != null) {
            bannerFactory.clearBanners();
        }

        if (handler != null) {
            handler.removeMessages(BannerHandler.MSG_SHOW);
            handler.removeMessages(BannerHandler.MSG_COMBO);
        }
        if (container != null) {
            container.removeAllViews();
        }
    }

    /**
     * Removes every pending message; enqueueBanner and scheduleDisplay recreate the handler if
     * banners are used again. Container views are left in place.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (bannerQueue != null) {
            bannerQueue.clear();
        }
        if (bannerFactory != null) {
            bannerFactory.clearBanners();
        }
    }

    /**
     * Both modes wrap content; MODE_PRIMARY limits display to one banner, any other mode restores
     * the limit of two. The container's parent is a FrameLayout (widget_live).
     */
    public void setLayoutMode(int mode) {
        // Replaces any earlier layout params on the container with plain wrap-content params.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT
                , FrameLayout.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(layoutParams);
        if (mode == MODE_PRIMARY) {
            shrinkBanners();
        } else {
            restart();
        }
    }

    public GiftComboItem getGiftConfig(int price) {
        return GiftBannerConfigManager.INSTANCE.getBannerConfigInfo(price);
    }

    /**
     * Called from updateContainerVisibility with the enabled state.
     */
    public interface BannerVisibilityListener {
        void onVisibilityChanged(boolean show);
    }

    /**
     * Called once the fade-out animation has ended and the banner is no longer in use.
     */
    public interface BannerEndListener {
        void onBannerEnd();
    }
}
