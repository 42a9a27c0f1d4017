/*
 * Holds one topic string and moves it to and from the JCE wire format under tag 1, the same layout
 * as the add-topic request.
 */
package com.tencent.qqlivebroadcast.component.protocol.LiveTopic;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class FindTopicRequest extends JceStruct {
    public String topicValue = "";

    public FindTopicRequest() {
    }

    public FindTopicRequest(String topicValue) {
        this.topicValue = topicValue;
    }

    public void writeTo(JceOutputStream writer) {
        writer.write(this.topicValue, 1);
    }

    public void readFrom(JceInputStream reader) {
        // A payload without tag 1 is rejected because the read is required.
        this.topicValue = reader.readString(1, true);
    }
}
