/*
 * Returns a result code and one topic record as nested structs under tags 1 and 2; both must be
 * present when reading.
 */
package com.tencent.qqlivebroadcast.component.protocol.LiveTopic;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.ResultCode;
import com.tencent.qqlivebroadcast.component.protocol.bean.TopicInfo;

public final class FindTopicResponse extends JceStruct {
    /**
     * Shared static templates that tell the reader which struct type sits at each tag; they hold
     * no per-response data.
     */
    static ResultCode cache_retcode = new ResultCode();
    static TopicInfo cache_topic = new TopicInfo();
    public ResultCode retcode = null;
    public TopicInfo topic = null;
    public FindTopicResponse(ResultCode retcode, TopicInfo topic) {
        this.retcode = retcode;
        this.topic = topic;
    }
    public FindTopicResponse() {
    }

    public void writeTo(JceOutputStream writer) {
        writer.write(this.retcode, 1);
        writer.write(this.topic, 2);
    }

    public void readFrom(JceInputStream reader) {
        // The result code is decoded first, matching the tag order writeTo uses.
        this.retcode = (ResultCode) reader.read(cache_retcode, 1, true);
        this.topic = (TopicInfo) reader.read(cache_topic, 2, true);
    }
}
