package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetGuardianEmojiReq extends g_2 {
    public long anchor_id = 0;

    public SGetGuardianEmojiReq() {
    }

    @Override
    public void readFrom(e_2 _os) {
        // anchor_id is the only field, under number 0 in both readFrom and writeTo.
        this.anchor_id = _os.a(this.anchor_id,0,false);
    }

    @Override
    public void writeTo(f_2 _os) {
        _os.a(this.anchor_id,0);
    }

    public SGetGuardianEmojiReq(long anchor_id) {
        this.anchor_id = anchor_id;
    }
}
