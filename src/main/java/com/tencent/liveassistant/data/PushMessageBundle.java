package com.tencent.liveassistant.data;

/**
 * Posted on the EventBus when newly received push messages have been stored: how many arrived.
 */
public class PushMessageBundle {

    public final int count;

    public PushMessageBundle(int count) {
        this.count = count;
    }
}
