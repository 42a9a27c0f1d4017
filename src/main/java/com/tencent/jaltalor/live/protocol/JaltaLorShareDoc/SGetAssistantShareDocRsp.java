/*
 * Carries a boolean support_ark at tag 0 and an ark_info string at tag 1 as a JCE struct, with
 * support_ark starting at true.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorShareDoc;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetAssistantShareDocRsp extends JceStruct {
    public String ark_info = "";
    public boolean support_ark = true;

    public SGetAssistantShareDocRsp() {
    }

    public void readFrom(JceInputStream input) {
        // The current value is the fallback, so if tag 0 is missing support_ark stays true on a
        // fresh instance.
        this.support_ark = input.read(this.support_ark, 0, false);
        this.ark_info = input.readString(1, false);
    }

    public void writeTo(JceOutputStream output) {
        output.write(this.support_ark, 0);
        String ark_info = this.ark_info;
        // A null ark_info writes nothing for tag 1, while support_ark is always written.
        if (ark_info != null) {
            output.write(ark_info, 1);
        }
    }

    public SGetAssistantShareDocRsp(boolean support_ark, String ark_info) {
        this.support_ark = support_ark;
        this.ark_info = ark_info;
    }
}
