package com.tencent.jaltalor.live.protocol.JaltaLorUserPrivilege;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Same fields and numbers as SGetMedalListReq; only the command string differs.
 */
public final class SGetPrivListReq extends g_2 {
    public static final String WNS_COMMAND = "SGetPrivList";
    private static final long serialVersionUID = 0;
    public long uid = 0;
    public long ver_time = 0;

    public SGetPrivListReq() {
    }

    public void readFrom(e_2 input) {
        this.uid = input.a(this.uid, 0, false);
        this.ver_time = input.a(this.ver_time, 1, false);
    }

    public void writeTo(f_2 output) {
        output.a(this.uid, 0);
        output.a(this.ver_time, 1);
    }

    /**
     * ver_time stays 0.
     */
    public SGetPrivListReq(long uid) {
        this.uid = uid;
    }

    public SGetPrivListReq(long uid, long ver_time) {
        this.uid = uid;
        this.ver_time = ver_time;
    }
}
