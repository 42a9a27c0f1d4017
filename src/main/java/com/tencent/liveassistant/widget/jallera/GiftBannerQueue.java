/*
 * Contract for the gift banner info queue: enqueue, dequeue, remove one item, clear, report the
 * size and iterate.
 */
package com.tencent.liveassistant.widget.jallera;

import com.tencent.liveassistant.data.model.gift.GiftBannerInfo;

import java.util.Iterator;

/**
 * 礼物动画队列
 */
public interface GiftBannerQueue {

    void enqueue(GiftBannerInfo giftBannerInfo);

    void remove(GiftBannerInfo giftBannerInfo);

    void clear();

    int getSize();

    /**
     * A raw Iterator; callers cast each element to GiftBannerInfo.
     */
    Iterator iterator();

    GiftBannerInfo dequeue();

}
