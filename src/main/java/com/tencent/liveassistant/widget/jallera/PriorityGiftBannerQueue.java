/*
 * Holds gift banners waiting to be shown, ranked by GiftBannerComparator: dequeue hands out the
 * top-ranked banner, and any thread may add, remove or clear.
 */
package com.tencent.liveassistant.widget.jallera;

import com.tencent.liveassistant.data.model.gift.GiftBannerInfo;

import java.util.Iterator;
import java.util.concurrent.PriorityBlockingQueue;

public class PriorityGiftBannerQueue implements GiftBannerQueue {

    PriorityBlockingQueue<GiftBannerInfo> queue;

    public PriorityGiftBannerQueue() {
        // The 10 is only the starting capacity; the queue grows as needed.
        queue = new PriorityBlockingQueue<>(10, new GiftBannerComparator());
    }

    @Override
    public void enqueue(GiftBannerInfo giftBannerInfo) {
        queue.add(giftBannerInfo);
    }

    @Override
    public void remove(GiftBannerInfo giftBannerInfo) {
        queue.remove(giftBannerInfo);
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public int getSize() {
        return queue.size();
    }

    @Override
    public Iterator iterator() {
        // Walks the banners in no set order, not in dequeue order.
        return queue.iterator();
    }

    @Override
    public GiftBannerInfo dequeue() {
        // Returns null when empty; poll never blocks.
        return queue.poll();
    }
}
