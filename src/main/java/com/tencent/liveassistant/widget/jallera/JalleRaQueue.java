package com.tencent.liveassistant.widget.jallera;

import com.tencent.liveassistant.data.model.gift.JalleRaInfo;

import java.util.Iterator;

/**
 * 礼物动画队列
 */
public interface JalleRaQueue {

    void enqueue(JalleRaInfo jalleRaInfo);

    void remove(JalleRaInfo jalleRaInfo);

    void clear();

    int getSize();

    Iterator iterator();

    /**
     * Returns null when the queue is empty; refreshBanners checks for that.
     */
    JalleRaInfo dequeue();

}
