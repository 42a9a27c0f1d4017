/*
 * Holds one record keyed by pid, with title, status, times, address, covers, sid, chid, attentNum
 * and a topic list, serialized under tags 0 to 15. Tags 0 to 12 are required on read; createFrom,
 * topics and coverPicVertical at tags 13 to 15 are optional, and writeTo omits topics and
 * coverPicVertical when null. clickState is never serialized. Instances are equal by pid alone and
 * sort by preSetBeginTime.
 */
package com.tencent.qqlivebroadcast.component.protocol.bean;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import java.util.ArrayList;

public final class PidInfo extends JceStruct implements Comparable<PidInfo> {
    public static final int CLICK_STAT_NORMAL = 0;
    public static final int CLICK_STAT_PREPARE_CAST = 1;
    public static final int CLICK_STAT_RECORD = 2;
    /**
     * Template list holding one TopicInfo so the reader decodes tag 14 entries as TopicInfo.
     */
    static ArrayList<TopicInfo> cache_topics = new ArrayList();
    public long attentNum = 0;
    public String address = "";
    public String chid = "";
    /**
     * Set by the constructor and printed by toString but neither written nor read, so a decoded
     * instance keeps whatever value it already had.
     */
    public int clickState = 0;
    public long createTime = 0;
    public int createFrom = 0;
    public String coverPic = "";
    public String coverPicVertical = "";
    public long liveBeginTime = 0;
    public long liveEndTime = 0;
    public long modifyTime = 0;
    public String pid = "";
    public long preSetBeginTime = 0;
    public int status = 0;
    public String sid = "";
    public String title = "";
    public ArrayList<TopicInfo> topics = null;

    public PidInfo() {
    }

    /**
     * Arguments mostly follow tag order, except coverPicVertical (tag 15) comes right after
     * coverPic, and clickState, which has no tag, sits between attentNum and createFrom.
     */
    public PidInfo(String pid, String title, int status, long preSetBeginTime, long liveBeginTime, long liveEndTime, String address, String coverPic, String coverPicVertical, String sid, String chid, long createTime, long modifyTime, long attentNum, int clickState, int createFrom, ArrayList<TopicInfo> topics) {
        this.pid = pid;
        this.title = title;
        this.status = status;
        this.preSetBeginTime = preSetBeginTime;
        this.liveBeginTime = liveBeginTime;
        this.liveEndTime = liveEndTime;
        this.address = address;
        this.coverPic = coverPic;
        this.sid = sid;
        this.chid = chid;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.attentNum = attentNum;
        this.clickState = clickState;
        this.createFrom = createFrom;
        this.topics = topics;
        this.coverPicVertical = coverPicVertical;
    }

    static {
        TopicInfo topicInfo = new TopicInfo();
        cache_topics.add(topicInfo);
    }

    public void writeTo(JceOutputStream writer) {
        writer.write(this.pid, 0);
        writer.write(this.title, 1);
        writer.write(this.status, 2);
        writer.write(this.preSetBeginTime, 3);
        writer.write(this.liveBeginTime, 4);
        writer.write(this.liveEndTime, 5);
        writer.write(this.address, 6);
        writer.write(this.coverPic, 7);
        writer.write(this.sid, 8);
        writer.write(this.chid, 9);
        writer.write(this.createTime, 10);
        writer.write(this.modifyTime, 11);
        writer.write(this.attentNum, 12);
        writer.write(this.createFrom, 13);
        // topics and coverPicVertical are the only fields checked for null; a null one omits its
        // tag, which readFrom accepts since both are optional.
        if (this.topics != null) {
            writer.write(this.topics, 14);
        }
        if (this.coverPicVertical != null) {
            writer.write(this.coverPicVertical, 15);
        }
    }

    public void readFrom(JceInputStream reader) {
        this.pid = reader.readString(0, true);
        this.title = reader.readString(1, true);
        this.status = reader.read(this.status, 2, true);
        this.preSetBeginTime = reader.read(this.preSetBeginTime, 3, true);
        this.liveBeginTime = reader.read(this.liveBeginTime, 4, true);
        this.liveEndTime = reader.read(this.liveEndTime, 5, true);
        this.address = reader.readString(6, true);
        this.coverPic = reader.readString(7, true);
        this.sid = reader.readString(8, true);
        this.chid = reader.readString(9, true);
        this.createTime = reader.read(this.createTime, 10, true);
        this.modifyTime = reader.read(this.modifyTime, 11, true);
        this.attentNum = reader.read(this.attentNum, 12, true);
        // From here on tags are optional, so a payload ending at tag 12 still decodes and
        // createFrom keeps its current value.
        this.createFrom = reader.read(this.createFrom, 13, false);
        this.topics = (ArrayList) reader.read((Object) cache_topics, 14, false);
        this.coverPicVertical = reader.readString(15, false);
    }

    public boolean equals(Object obj) {
        // Equality uses pid alone, so two records with different titles or times are equal when
        // their pids match.
        return obj instanceof PidInfo ? ((PidInfo) obj).pid.equals(this.pid) : false;
    }

    public String toString() {
        return "PidInfo [pid=" + this.pid + ", title=" + this.title + ", status=" + this.status + ", preSetBeginTime=" + this.preSetBeginTime + ", liveBeginTime=" + this.liveBeginTime + ", liveEndTime=" + this.liveEndTime + ", address=" + this.address + ", coverPic=" + this.coverPic + ", coverPicVertical=" + this.coverPicVertical + ", sid=" + this.sid + ", chid=" + this.chid + ", createTime=" + this.createTime + ", modifyTime=" + this.modifyTime + ", attentNum=" + this.attentNum + ", clickState=" + this.clickState + ", createFrom=" + this.createFrom + ", topics=" + this.topics + "]";
    }

    public int compareTo(PidInfo other) {
        // Orders ascending by preSetBeginTime without subtracting, so large values cannot overflow
        // the int result; e.g. 100 against 200 gives -1 and equal times give 0, even when the two
        // records have different pids and so are not equal.
        return this.preSetBeginTime > other.preSetBeginTime ? 1 : this.preSetBeginTime == other.preSetBeginTime ? 0 : -1;
    }
}
