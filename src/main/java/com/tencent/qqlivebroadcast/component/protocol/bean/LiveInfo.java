package com.tencent.qqlivebroadcast.component.protocol.bean;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Shares field names with PidInfo but not their numbers. Here sid is 9 and chid is 10, while in
 * PidInfo sid is 8 and chid is 9, so the two cannot be mapped onto each other by number.
 */
public final class LiveInfo extends c {
    /**
     * A single Account instance is shared by all LiveInfo objects and passed to every readFrom.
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

    /**
     * Unlike DMComment, no field here is null-checked before writing, including account.
     */
    public void writeTo(h writer) {
        writer.a(this.pid, 0);
        writer.a(this.title, 1);
        writer.a(this.account, 2);
        writer.a(this.preSetBeginTime, 3);
        writer.a(this.liveBeginTime, 4);
        writer.a(this.liveEndTime, 5);
        writer.a(this.address, 6);
        writer.a(this.coverPic, 7);
        writer.a(this.vid, 8);
        writer.a(this.sid, 9);
        writer.a(this.chid, 10);
        writer.a(this.state, 11);
        writer.a(this.createTime, 12);
        writer.a(this.modifyTime, 13);
        writer.a(this.createFrom, 14);
    }

    public void readFrom(f reader) {
        this.pid = reader.a(0, true);
        this.title = reader.a(1, true);
        this.account = (Account) reader.a(cache_account, 2, true);
        this.preSetBeginTime = reader.a(this.preSetBeginTime, 3, true);
        this.liveBeginTime = reader.a(this.liveBeginTime, 4, true);
        this.liveEndTime = reader.a(this.liveEndTime, 5, true);
        this.address = reader.a(6, true);
        this.coverPic = reader.a(7, true);
        this.vid = reader.a(8, true);
        this.sid = reader.a(9, true);
        this.chid = reader.a(10, true);
        this.state = reader.a(this.state, 11, true);
        this.createTime = reader.a(this.createTime, 12, true);
        this.modifyTime = reader.a(this.modifyTime, 13, true);
        // createFrom is the only field read with false. Every other field passes true.
        this.createFrom = reader.a(this.createFrom, 14, false);
    }
}
