package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Carries only follow_uid, under number 0. readFrom and writeTo must agree on that number.
 */
public final class SPayAttentionForAssistReq extends g_2 {
    /**
     * Equals the class name without the Req suffix.
     */
    public static final java.lang.String WNS_COMMAND = "SPayAttentionForAssist";
    private static final long serialVersionUID = 0L;
    public long follow_uid;

    public SPayAttentionForAssistReq() {
        this.follow_uid = 0;
    }

    @Override
    public void readFrom(e_2 _os) {
        this.follow_uid = _os.a(this.follow_uid, 0, false);
    }

    @Override
    public void writeTo(f_2 _os) {
        _os.a(this.follow_uid, 0);
    }

    public SPayAttentionForAssistReq(long follow_uid) {
        this.follow_uid = 0;
        this.follow_uid = follow_uid;
    }
}
