package com.tencent.jaltalor.live.protocol.JaltaLorLiveInfoStatusInform;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Four fields use tags 0 to 3 in declaration order, and both methods must keep that numbering.
 */
public final class SLiveRoomUpdateInfo extends g_2 {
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
    public void readFrom(e_2 _ois) {
        this.online = _ois.a(online, 0, false);
        this.status = _ois.a(status, 1, false);
        this.pid = _ois.b(2, false);
        this.aid = _ois.a(aid, 3, false);
    }

    @Override
    public void writeTo(f_2 _oos) {
        _oos.a(this.online, 0);
        _oos.a(this.status, 1);
        // Only pid can be skipped, at tag 2; online, status and aid are always written, even when
        // 0.
        if (null != this.pid) {
            _oos.a(this.pid, 2);
        }
        _oos.a(this.aid, 3);
    }

}
