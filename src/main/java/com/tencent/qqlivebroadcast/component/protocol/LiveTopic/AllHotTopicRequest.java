/*
 * Wraps one long value, qqNo, written under tag 1 and required when read back.
 */
package com.tencent.qqlivebroadcast.component.protocol.LiveTopic;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class AllHotTopicRequest extends JceStruct {
    public long qqNo = 0;

    public AllHotTopicRequest() {
    }

    public AllHotTopicRequest(long qqNo) {
        this.qqNo = qqNo;
    }

    public void writeTo(JceOutputStream writer) {
        writer.write(this.qqNo, 1);
    }

    public void readFrom(JceInputStream reader) {
        // Passing the current value supplies the type to read; with the required flag a missing
        // tag is an error, not a fallback.
        this.qqNo = reader.read(this.qqNo, 1, true);
    }
}
