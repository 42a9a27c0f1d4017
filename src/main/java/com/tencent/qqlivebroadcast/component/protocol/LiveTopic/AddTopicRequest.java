package com.tencent.qqlivebroadcast.component.protocol.LiveTopic;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Sends topicValue under number 1, and readFrom must use the same number to get it back.
 */
public final class AddTopicRequest extends c {
    public String topicValue = "";

    public AddTopicRequest() {
    }

    public AddTopicRequest(String topicValue) {
        this.topicValue = topicValue;
    }

    public void writeTo(h writer) {
        writer.a(this.topicValue, 1);
    }

    public void readFrom(f reader) {
        this.topicValue = reader.a(1, true);
    }
}
