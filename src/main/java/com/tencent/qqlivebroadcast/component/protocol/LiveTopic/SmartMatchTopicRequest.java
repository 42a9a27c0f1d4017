/*
 * Holds one key string, keystring, serialized under tag 1 and required on read.
 */
package com.tencent.qqlivebroadcast.component.protocol.LiveTopic;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class SmartMatchTopicRequest extends JceStruct {
    /**
     * Defaults to the empty string so a request built with the no-arg constructor still has a
     * value to write.
     */
    public String keystring = "";

    public SmartMatchTopicRequest() {
    }

    public SmartMatchTopicRequest(String keystring) {
        this.keystring = keystring;
    }

    public void writeTo(JceOutputStream writer) {
        writer.write(this.keystring, 1);
    }

    public void readFrom(JceInputStream reader) {
        this.keystring = reader.readString(1, true);
    }
}
