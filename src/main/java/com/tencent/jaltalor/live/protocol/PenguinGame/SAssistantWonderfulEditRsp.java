/*
 * Response with one optional string, hint, at JCE tag 0, decoded by readFrom and written by
 * writeTo only when non-null; toString shows the hint in quotes.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAssistantWonderfulEditRsp extends JceStruct {

    public String hint = "";

    public SAssistantWonderfulEditRsp() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Replaces hint with the stream's result for tag 0; unlike the numeric reads in these
        // classes, readString is given no fallback value.
        this.hint = input.readString(0, false);
    }

    public String toString() {
        return "SAssistantWonderfulEditRsp{hint='" + this.hint + '\'' + '}';
    }

    @Override
    public void writeTo(JceOutputStream output) {
        String hintValue = this.hint;
        if (hintValue != null) {
            output.write(hintValue, 0);
        }
    }

    public SAssistantWonderfulEditRsp(String hint) {
        this.hint = hint;
    }
}
