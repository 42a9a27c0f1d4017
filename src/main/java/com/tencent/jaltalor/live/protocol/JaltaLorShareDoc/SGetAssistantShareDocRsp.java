package com.tencent.jaltalor.live.protocol.JaltaLorShareDoc;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetAssistantShareDocRsp extends g_2 {
    public String ark_info = "";
    /**
     * Defaults to true, so a fresh response reports support unless set false.
     */
    public boolean support_ark = true;

    public SGetAssistantShareDocRsp() {
    }

    public void readFrom(e_2 input) {
        this.support_ark = input.a(this.support_ark, 0, false);
        this.ark_info = input.b(1, false);
    }

    public void writeTo(f_2 output) {
        output.a(this.support_ark, 0);
        String ark_info = this.ark_info;
        // A null ark_info is skipped; support_ark is always written.
        if (ark_info != null) {
            output.a(ark_info, 1);
        }
    }

    public SGetAssistantShareDocRsp(boolean support_ark, String ark_info) {
        this.support_ark = support_ark;
        this.ark_info = ark_info;
    }
}
