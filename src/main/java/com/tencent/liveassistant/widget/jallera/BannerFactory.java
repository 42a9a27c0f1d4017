/*
 * Owns the pool of GiftBanner views placed in one LinearLayout, capped by maxBannerCount (two by
 * default, one after shrinkBannerLimit). obtainAvailableBanner hands out an unused banner,
 * re-attaching its view if it lost its parent, and otherwise grows the pool with a secondary
 * banner up to the cap. findComboBanner finds a banner already in use for the same sender and
 * combo. A banner is busy while isUsed is true; clearBanners clears that flag on each banner and
 * empties the pool.
 */
package com.tencent.liveassistant.widget.jallera;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import app.media.LiveLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 生效gift_banner的管理
 */
public class BannerFactory {

    private static final String TAG = "BannerFactory";

    // 同时能显示的个数
    private int maxBannerCount = 2;
    // 处理队列
    private volatile List<GiftBanner> banners = new ArrayList<>();

    /**
     * Returns null for an empty comboId; only in-use banners match, so a banner whose fade-out has
     * finished is never returned.
     */
    public GiftBanner findComboBanner(long senderUid, String comboId) {
        if (TextUtils.isEmpty(comboId)) {
            return null;
        }
        for (GiftBanner giftBanner : banners) {
            if (giftBanner.isUsed && giftBanner.uid == senderUid && comboId.equals(giftBanner.comboId)) {
                return giftBanner;
            }
        }
        return null;
    }

    /**
     * Does nothing when context is null; otherwise container must be non-null. The banner added
     * here is always primary.
     */
    public void addBanner(Context context, LinearLayout container) {
        if (context != null) {
            GiftBanner banner = new GiftBanner(context, GiftBanner.TYPE_PRIMARY);
            container.addView(banner.binding.bannerContainer);
            banners.add(banner);
        }
    }

    /**
     * Restores the cap of two after shrinkBannerLimit; the extra banner is only created on a later
     * obtainAvailableBanner.
     */
    public void resetMaxBannerCount() {
        maxBannerCount = 2;
    }

    /**
     * Checks the isUsed flag, whereas hasVisibleBanner checks view visibility; a banner can be in
     * use before fadeIn makes it visible.
     */
    public boolean hasUsedBanner() {
        for (GiftBanner banner : banners) {
            if (banner.isUsed) {
                return true;
            }
        }
        return false;
    }

    public boolean hasVisibleBanner() {
        for (GiftBanner giftBanner : banners) {
            if (giftBanner.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: pool [primary in use], cap 2 adds a secondary banner at the end of the container;
     * pool [primary, secondary] both in use returns null.
     */
    public GiftBanner obtainAvailableBanner(Context context, LinearLayout container) {
        LiveLog.info(TAG, "getAvailableJalleRa jalleRaList = " + banners);
        // An empty pool, such as after clearBanners, always starts again with a primary banner.
        if (banners.size() == 0) {
            GiftBanner banner = new GiftBanner(context, GiftBanner.TYPE_PRIMARY);
            container.addView(banner.binding.bannerContainer);
            banners.add(banner);
            return banner;
        }
        for (GiftBanner banner : banners) {
            if (!banner.isUsed) {
                if (banner.binding != null && banner.binding.bannerContainer != null) {
                    // A banner can stay in the pool after its view was removed from the container,
                    // so it is put back: primary at index 0 to stay above any secondary, others at
                    // the end.
                    if (banner.binding.bannerContainer.getParent() == null) {
                        LiveLog.info(TAG, "getAvailableJalleRa viewBinding no parent");
                        // re-add banner container
                        if (banner.type == GiftBanner.TYPE_PRIMARY) {
                            container.addView(banner.binding.bannerContainer, 0);//0 表示插到第一个位置
                        } else {
                            container.addView(banner.binding.bannerContainer);
                        }
                    }
                }
                return banner;
            }
        }
        // Only reached when every pooled banner is in use.
        if (banners.size() < maxBannerCount) {
            GiftBanner banner = new GiftBanner(context, GiftBanner.TYPE_SECONDARY);
            container.addView(banner.binding.bannerContainer);
            banners.add(banner);
            return banner;
        } else {
            return null;
        }
    }

    /**
     * Drops the second pool entry only when exactly two exist, then caps at one so no secondary
     * banner is created until resetMaxBannerCount.
     */
    public void shrinkBannerLimit() {
        if (banners.size() == 2) {
            banners.remove(1);
        }
        maxBannerCount = 1;
    }

    /**
     * Does not detach views from the container; callers that need that remove them from the
     * container themselves.
     */
    public void clearBanners() {
        for (GiftBanner giftBanner : banners) {
            giftBanner.isUsed = false;
            giftBanner.onRecycle();
        }
        banners.clear();
    }

}
