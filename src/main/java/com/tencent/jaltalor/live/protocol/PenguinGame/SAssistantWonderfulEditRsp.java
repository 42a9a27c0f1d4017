package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SAssistantWonderfulEditRsp extends g_2 {

    public String hint = "";

    public SAssistantWonderfulEditRsp() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.hint = input.b(0, false);
    }

    public String toString() {
        return "SAssistantWonderfulEditRsp{hint='" + this.hint + '\'' + '}';
    }

    @Override
    public void writeTo(f_2 output) {
        // A null hint omits tag 0 entirely, so the written data is then empty.
        String hintValue = this.hint;
        if (hintValue != null) {
            output.a(hintValue, 0);
        }
    }

    public SAssistantWonderfulEditRsp(String hint) {
        this.hint = hint;
    }
}
