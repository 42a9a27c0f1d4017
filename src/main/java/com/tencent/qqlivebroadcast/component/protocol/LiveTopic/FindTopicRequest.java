package com.tencent.qqlivebroadcast.component.protocol.LiveTopic;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Same layout as AddTopicRequest: topicValue alone, under number 1 on both sides.
 */
public final class FindTopicRequest extends c {
    public String topicValue = "";

    public FindTopicRequest() {
    }

    public FindTopicRequest(String topicValue) {
        this.topicValue = topicValue;
    }

    public void writeTo(h writer) {
        writer.a(this.topicValue, 1);
    }

    public void readFrom(f reader) {
        this.topicValue = reader.a(1, true);
    }
}
