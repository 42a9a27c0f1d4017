/*
 * Holds a single topic string and moves it to and from the JCE wire format under tag 1.
 */
package com.tencent.qqlivebroadcast.component.protocol.LiveTopic;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class AddTopicRequest extends JceStruct {
    public String topicValue = "";

    public AddTopicRequest() {
    }

    public AddTopicRequest(String topicValue) {
        this.topicValue = topicValue;
    }

    public void writeTo(JceOutputStream writer) {
        writer.write(this.topicValue, 1);
    }

    public void readFrom(JceInputStream reader) {
        // Tag 1 is read as required, so a payload lacking it is rejected rather than decoded.
        this.topicValue = reader.readString(1, true);
    }
}
