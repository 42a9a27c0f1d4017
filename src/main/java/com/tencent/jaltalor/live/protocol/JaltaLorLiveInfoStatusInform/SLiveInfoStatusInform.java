package com.tencent.jaltalor.live.protocol.JaltaLorLiveInfoStatusInform;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SLiveInfoStatusInform extends g_2 {

    /**
     * Starts null, so a fresh message writes nothing until info is set.
     */
    public SLiveRoomUpdateInfo info = null;

    public SLiveInfoStatusInform() {
    }

    public SLiveInfoStatusInform(SLiveRoomUpdateInfo info) {
        this.info = info;
    }

    @Override
    public void readFrom(e_2 _ois) {
        this.info = (SLiveRoomUpdateInfo) _ois.b(cache_info, 0, false);
    }

    @Override
    public void writeTo(f_2 _oos) {
        if (null != this.info) {
            _oos.a(this.info, 0);
        }
    }

    /**
     * Shared static instance passed on every read of tag 0; it is never assigned to info here.
     */
    static SLiveRoomUpdateInfo cache_info = new SLiveRoomUpdateInfo();

}
