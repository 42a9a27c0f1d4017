/*
 * Carries two topic lists and a result code under tags 1, 2 and 3, all required on read. Static
 * templates built once at class load tell the reader the element and struct types for each tag.
 * readFrom assigns the decoded lists and result code to the instance fields.
 */
package com.tencent.qqlivebroadcast.component.protocol.LiveTopic;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.ResultCode;
import com.tencent.qqlivebroadcast.component.protocol.bean.TopicInfo;

import java.util.ArrayList;

public final class AllHotTopicResponse extends JceStruct {
    /**
     * Each list template holds exactly one TopicInfo, added in the static block, so the reader
     * knows to decode that list's elements as TopicInfo.
     */
    static ArrayList<TopicInfo> cache_hotTopicList = new ArrayList();
    static ArrayList<TopicInfo> cache_latestTopicList;
    static ResultCode cache_retcode;
    public ArrayList<TopicInfo> hotTopicList = null;
    public ArrayList<TopicInfo> latestTopicList = null;
    public ResultCode retcode = null;

    public AllHotTopicResponse(ArrayList<TopicInfo> hotTopicList, ArrayList<TopicInfo> latestTopicList, ResultCode retcode) {
        this.hotTopicList = hotTopicList;
        this.latestTopicList = latestTopicList;
        this.retcode = retcode;
    }

    public AllHotTopicResponse() {
    }

    static {
        TopicInfo topicInfo = new TopicInfo();
        cache_hotTopicList.add(topicInfo);

        cache_latestTopicList = new ArrayList();
        TopicInfo topicInfo1 = new TopicInfo();
        cache_latestTopicList.add(topicInfo1);

        cache_retcode = new ResultCode();
    }

    public void writeTo(JceOutputStream writer) {
        writer.write(this.hotTopicList, 1);
        writer.write(this.latestTopicList, 2);
        writer.write(this.retcode, 3);
    }

    public void readFrom(JceInputStream reader) {
        // The raw ArrayList cast drops the generic type; the element type comes from the
        // template's placeholder, not from the field declaration.
        this.hotTopicList = (ArrayList) reader.read((Object) cache_hotTopicList, 1, true);
        this.latestTopicList = (ArrayList) reader.read((Object) cache_latestTopicList, 2, true);
        this.retcode = (ResultCode) reader.read(cache_retcode, 3, true);
    }
}
