package com.tencent.jaltalor.live.protocol.JaltaLorLiveRead;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

// 获主播的pid信息
public final class SGetPidInfoReq extends g_2 {
    public long anchor_id = 0L;
    public String vid = "";

    public SGetPidInfoReq() {
    }

    public SGetPidInfoReq(long anchor_id, String vid) {
        this.anchor_id = anchor_id;
        this.vid = vid;
    }

    @Override
    public void readFrom(e_2 _ois) {
        // Tags 0 and 1 must match writeTo.
        this.anchor_id = _ois.a(anchor_id, 0/*"anchor_id"*/, false);
        this.vid = _ois.b(1/*"vid"*/, false);
    }

    @Override
    public void writeTo(f_2 _oos) {
        _oos.a(this.anchor_id, 0);
        // anchor_id is always written under tag 0; vid is skipped when null.
        if (null != this.vid) {
            _oos.a(this.vid, 1);
        }
    }

}
