package com.tencent.qqlivebroadcast.component.protocol.LiveTopic;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;
import com.tencent.qqlivebroadcast.component.protocol.bean.ResultCode;
import com.tencent.qqlivebroadcast.component.protocol.bean.TopicInfo;

/**
 * retcode is number 1 and topic is number 2 in both writeTo and readFrom. Keep each pair matched
 * when adding fields.
 */
public final class AddTopicResponse extends c {
    /**
     * Static, so one instance is shared by every response and passed into each readFrom call.
     */
    static ResultCode cache_retcode = new ResultCode();
    static TopicInfo cache_topic = new TopicInfo();
    public ResultCode retcode = null;
    public TopicInfo topic = null;

    public AddTopicResponse(ResultCode retcode, TopicInfo topic) {
        this.retcode = retcode;
        this.topic = topic;
    }

    public AddTopicResponse() {
    }

    public void writeTo(h writer) {
        writer.a(this.retcode, 1);
        writer.a(this.topic, 2);
    }

    public void readFrom(f reader) {
        this.retcode = (ResultCode) reader.a(cache_retcode, 1, true);
        this.topic = (TopicInfo) reader.a(cache_topic, 2, true);
    }
}
