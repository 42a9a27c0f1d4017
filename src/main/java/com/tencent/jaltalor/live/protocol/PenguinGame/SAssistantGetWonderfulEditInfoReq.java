/*
 * Request carrying a single string pid as optional JCE tag 0; writeTo omits the tag when pid is
 * null, so a receiver sees no pid rather than an empty one.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAssistantGetWonderfulEditInfoReq extends JceStruct {

    public String pid = "";

    public SAssistantGetWonderfulEditInfoReq() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.pid = input.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        String pidValue = this.pid;
        if (pidValue != null) {
            output.write(pidValue, 0);
        }
    }

    public SAssistantGetWonderfulEditInfoReq(String pid) {
        this.pid = pid;
    }
}
