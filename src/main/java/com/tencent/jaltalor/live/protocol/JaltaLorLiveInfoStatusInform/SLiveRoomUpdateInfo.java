/*
 * Struct of four fields at JCE tags 0 to 3 (two longs, an int and a string) that
 * SLiveInfoStatusInform carries at its tag 0. writeTo always emits the numbers and emits pid only
 * when non-null. readFrom reads the same tags, keeping a numeric field's current value when its
 * tag is missing.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveInfoStatusInform;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLiveRoomUpdateInfo extends JceStruct {
    public long online = 0;
    public int status = 0;
    public String pid = "";
    public long aid = 0;

    public SLiveRoomUpdateInfo() {
    }

    public SLiveRoomUpdateInfo(long online, int status, String pid, long aid) {
        this.online = online;
        this.status = status;
        this.pid = pid;
        this.aid = aid;
    }

    @Override
    public void readFrom(JceInputStream _ois) {
        this.online = _ois.read(online, 0, false);
        this.status = _ois.read(status, 1, false);
        this.pid = _ois.readString(2, false);
        this.aid = _ois.read(aid, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _oos) {
        _oos.write(this.online, 0);
        _oos.write(this.status, 1);
        if (null != this.pid) {
            _oos.write(this.pid, 2);
        }
        _oos.write(this.aid, 3);
    }

}
