package com.tencent.liveassistant.push;

import com.tencent.liveassistant.data.PushMessage;

/**
 * A handler of push messages (report, save, red dot): it takes the messages it accepts, which the
 * handlers decide by the message's type bits (getTypeFlag) and content.
 */
public abstract class BaseManager {

    public abstract boolean accepts(PushMessage message);

    public abstract void handle(PushMessage message);

    public abstract int getTypeFlag();

    public void dispatch(PushMessage message) {
        if (accepts(message)) {
            handle(message);
        }
    }
}
