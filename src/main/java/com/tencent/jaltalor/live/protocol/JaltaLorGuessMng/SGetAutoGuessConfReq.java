package com.tencent.jaltalor.live.protocol.JaltaLorGuessMng;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetAutoGuessConfReq extends g_2 {
    @i0
    public String appid = "";
    public long anchor_id = 0L;

    /**
     * Public request name kept beside the message; SSetAutoGuessConfReq declares its own.
     */
    public static final String WNS_COMMAND = "SGetAutoGuessConf";
    private static final long serialVersionUID = 0L;

    public SGetAutoGuessConfReq() {
    }

    public SGetAutoGuessConfReq(String appid) {
        this.appid = appid;
    }

    public SGetAutoGuessConfReq(String appid, long anchor_id) {
        this.appid = appid;
        this.anchor_id = anchor_id;
    }

    @Override
    public void readFrom(e_2 _ois) {
        this.appid = _ois.b(0/*"appid"*/, false);
        this.anchor_id = _ois.a(anchor_id, 1/*"anchor_id"*/, false);
    }

    @Override
    public void writeTo(f_2 _oos) {
        // Only appid is skipped when null; anchor_id is always written under tag 1, even when 0.
        if (null != this.appid) {
            _oos.a(this.appid, 0);
        }
        _oos.a(this.anchor_id, 1);
    }

}
