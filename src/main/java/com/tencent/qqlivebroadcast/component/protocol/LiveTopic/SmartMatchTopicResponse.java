/*
 * Returns a list of matched topics plus a result code under tags 1 and 2, both required when
 * reading. The static block seeds the list template with one TopicInfo and creates the result-code
 * template, so both exist before any readFrom call can use them.
 */
package com.tencent.qqlivebroadcast.component.protocol.LiveTopic;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.ResultCode;
import com.tencent.qqlivebroadcast.component.protocol.bean.TopicInfo;

import java.util.ArrayList;

public final class SmartMatchTopicResponse extends JceStruct {
    /**
     * The single placeholder element is what tells the reader to decode list entries as TopicInfo.
     */
    static ArrayList<TopicInfo> cache_smartMatchTopicList = new ArrayList();
    static ResultCode cache_retcode;
    public ArrayList<TopicInfo> smartMatchTopicList = null;
    public ResultCode retcode = null;

    public SmartMatchTopicResponse(ArrayList<TopicInfo> smartMatchTopicList, ResultCode retcode) {
        this.smartMatchTopicList = smartMatchTopicList;
        this.retcode = retcode;
    }

    public SmartMatchTopicResponse() {
    }

    static {
        TopicInfo topicInfo = new TopicInfo();
        cache_smartMatchTopicList.add(topicInfo);
        cache_retcode = new ResultCode();
    }

    public void writeTo(JceOutputStream writer) {
        writer.write(this.smartMatchTopicList, 1);
        writer.write(this.retcode, 2);
    }

    public void readFrom(JceInputStream reader) {
        // Here the list sits at tag 1 and the result code at tag 2.
        this.smartMatchTopicList = (ArrayList) reader.read((Object) cache_smartMatchTopicList, 1, true);
        this.retcode = (ResultCode) reader.read(cache_retcode, 2, true);
    }
}
