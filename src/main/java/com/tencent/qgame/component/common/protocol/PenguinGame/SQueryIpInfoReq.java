package com.tencent.qgame.component.common.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SQueryIpInfoReq extends g_2 {
    public String ip = "";

    /**
     * Defaults to true and is always written, unlike ip, which is skipped when null.
     */
    public boolean is_json_rsp = true;

    public SQueryIpInfoReq() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.ip = input.b(0, false);
        this.is_json_rsp = input.a(this.is_json_rsp, 1, false);
    }

    @Override
    public void writeTo(f_2 output) {
        if (this.ip != null) {
            output.a(this.ip, 0);
        }
        output.a(this.is_json_rsp, 1);
    }

    public SQueryIpInfoReq(String ip, boolean is_json_rsp) {
        this.ip = ip;
        this.is_json_rsp = is_json_rsp;
    }
}
