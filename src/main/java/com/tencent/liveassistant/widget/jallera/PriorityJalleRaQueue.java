package com.tencent.liveassistant.widget.jallera;

import com.tencent.liveassistant.data.model.gift.JalleRaInfo;

import java.util.Iterator;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * Ordered by JalleRaComparator, so poll returns the highest-priced, earliest entry. The
 * capacity of 10 is only the initial size, and the queue grows without bound. Its iterator does
 * not follow priority order.
 */
public class PriorityJalleRaQueue implements JalleRaQueue {

    PriorityBlockingQueue<JalleRaInfo> queue;

    public PriorityJalleRaQueue() {
        queue = new PriorityBlockingQueue<>(10, new JalleRaComparator());
    }

    @Override
    public void enqueue(JalleRaInfo jalleRaInfo) {
        queue.add(jalleRaInfo);
    }

    @Override
    public void remove(JalleRaInfo jalleRaInfo) {
        queue.remove(jalleRaInfo);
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
        return queue.iterator();
    }

    @Override
    public JalleRaInfo dequeue() {
        return queue.poll();
    }
}
