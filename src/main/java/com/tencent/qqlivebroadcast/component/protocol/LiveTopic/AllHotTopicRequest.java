package com.tencent.qqlivebroadcast.component.protocol.LiveTopic;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Carries only qqNo, under number 1. The no-argument constructor leaves it 0.
 */
public final class AllHotTopicRequest extends c {
    public long qqNo = 0;

    public AllHotTopicRequest() {
    }

    public AllHotTopicRequest(long qqNo) {
        this.qqNo = qqNo;
    }

    public void writeTo(h writer) {
        writer.a(this.qqNo, 1);
    }

    public void readFrom(f reader) {
        this.qqNo = reader.a(this.qqNo, 1, true);
    }
}
