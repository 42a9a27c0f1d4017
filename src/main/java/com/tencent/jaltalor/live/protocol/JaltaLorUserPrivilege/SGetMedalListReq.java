package com.tencent.jaltalor.live.protocol.JaltaLorUserPrivilege;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetMedalListReq extends g_2 {
    /**
     * Fixed command string for this request type. SGetPrivListReq has the same fields and numbers
     * but its own command.
     */
    public static final String WNS_COMMAND = "SGetMedalList";
    private static final long serialVersionUID = 0;
    public long uid = 0;
    public long ver_time = 0;

    public SGetMedalListReq() {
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
    public SGetMedalListReq(long uid) {
        this.uid = uid;
    }

    public SGetMedalListReq(long uid, long ver_time) {
        this.uid = uid;
        this.ver_time = ver_time;
    }
}
