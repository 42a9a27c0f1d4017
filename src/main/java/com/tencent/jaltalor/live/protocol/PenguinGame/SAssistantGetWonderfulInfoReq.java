package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SAssistantGetWonderfulInfoReq extends g_2 {

    public String pid = "";

    public SAssistantGetWonderfulInfoReq() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.pid = input.b(0, false);
    }

    @Override
    public void writeTo(f_2 output) {
        // A null pid writes nothing, so the output then carries no tag 0 at all.
        String pidValue = this.pid;
        if (pidValue != null) {
            output.a(pidValue, 0);
        }
    }

    public SAssistantGetWonderfulInfoReq(String pid) {
        this.pid = pid;
    }
}
