package com.tencent.qqlivebroadcast.component.protocol.LiveTopic;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Holds only keystring, which is written and read under number 1. The constructor stores it
 * unchanged.
 */
public final class SmartMatchTopicRequest extends c {
    public String keystring = "";

    public SmartMatchTopicRequest() {
    }

    public SmartMatchTopicRequest(String keystring) {
        this.keystring = keystring;
    }

    public void writeTo(h writer) {
        writer.a(this.keystring, 1);
    }

    public void readFrom(f reader) {
        this.keystring = reader.a(1, true);
    }
}
