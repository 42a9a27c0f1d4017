/*
 * Holds a record with ids, title, an owning Account, scheduled and actual begin and end times,
 * address, cover picture and state, serialized under tags 0 to 14. Tags 0 to 13 are required on
 * read and only tag 14, createFrom, is optional. The nested Account is decoded through a shared
 * static template.
 */
package com.tencent.qqlivebroadcast.component.protocol.bean;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class LiveInfo extends JceStruct {
    /**
     * Template handed to the reader for tag 2 so it knows to decode an Account; it carries no data
     * of its own.
     */
    static Account cache_account = new Account();
    public String address = "";
    public Account account = null;
    public String chid = "";
    public long createTime = 0;
    public int createFrom = 0;
    public String coverPic = "";
    public long liveBeginTime = 0;
    public long liveEndTime = 0;
    public long modifyTime = 0;
    public String pid = "";
    public long preSetBeginTime = 0;
    public int state = 0;
    public String sid = "";
    public String title = "";
    public String vid = "";

    public LiveInfo() {
    }

    /**
     * Arguments follow tag order, pid at tag 0 through createFrom at tag 14, not the field
     * declaration order.
     */
    public LiveInfo(String pid, String title, Account account, long preSetBeginTime, long liveBeginTime, long liveEndTime, String address, String coverPic, String vid, String sid, String chid, int state, long createTime, long modifyTime, int createFrom) {
        this.pid = pid;
        this.title = title;
        this.account = account;
        this.preSetBeginTime = preSetBeginTime;
        this.liveBeginTime = liveBeginTime;
        this.liveEndTime = liveEndTime;
        this.address = address;
        this.coverPic = coverPic;
        this.vid = vid;
        this.sid = sid;
        this.chid = chid;
        this.state = state;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.createFrom = createFrom;
    }

    public void writeTo(JceOutputStream writer) {
        // Every field is written with no null checks, in ascending tag order.
        writer.write(this.pid, 0);
        writer.write(this.title, 1);
        writer.write(this.account, 2);
        writer.write(this.preSetBeginTime, 3);
        writer.write(this.liveBeginTime, 4);
        writer.write(this.liveEndTime, 5);
        writer.write(this.address, 6);
        writer.write(this.coverPic, 7);
        writer.write(this.vid, 8);
        writer.write(this.sid, 9);
        writer.write(this.chid, 10);
        writer.write(this.state, 11);
        writer.write(this.createTime, 12);
        writer.write(this.modifyTime, 13);
        writer.write(this.createFrom, 14);
    }

    public void readFrom(JceInputStream reader) {
        this.pid = reader.readString(0, true);
        this.title = reader.readString(1, true);
        // The cast is needed because the reader returns the decoded struct typed as the general
        // struct base type.
        this.account = (Account) reader.read(cache_account, 2, true);
        this.preSetBeginTime = reader.read(this.preSetBeginTime, 3, true);
        this.liveBeginTime = reader.read(this.liveBeginTime, 4, true);
        this.liveEndTime = reader.read(this.liveEndTime, 5, true);
        this.address = reader.readString(6, true);
        this.coverPic = reader.readString(7, true);
        this.vid = reader.readString(8, true);
        this.sid = reader.readString(9, true);
        this.chid = reader.readString(10, true);
        this.state = reader.read(this.state, 11, true);
        this.createTime = reader.read(this.createTime, 12, true);
        this.modifyTime = reader.read(this.modifyTime, 13, true);
        // createFrom alone is optional: a payload lacking tag 14 still decodes and leaves
        // createFrom at its current value, 0 for a new instance.
        this.createFrom = reader.read(this.createFrom, 14, false);
    }
}
