/*
 * Carries a user id and an optional medal record as a JCE struct. writeTo puts uid under tag 0,
 * and puts the medal under tag 1 only when it is set. readFrom reads the same two tags back, so
 * both methods must keep the same tag numbers.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SClearRedMsgReq extends JceStruct {
    /**
     * Shared by all instances and used only as the type template that tells the decoder which
     * struct to build for tag 1.
     */
    static SMedalBaseInfo cache_medal_info = new SMedalBaseInfo();
    public long uid = 0;
    public SMedalBaseInfo medal_info = null;

    public SClearRedMsgReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.uid = inputStream.read(this.uid, 0, false);
        this.medal_info = (SMedalBaseInfo) inputStream.read(cache_medal_info, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.uid, 0);
        // A null medal is left out entirely, so the peer sees no tag 1 rather than an empty
        // struct.
        if (this.medal_info != null) {
            outputStream.write(this.medal_info, 1);
        }

    }

    public SClearRedMsgReq(long uid, SMedalBaseInfo medal_info) {
        this.uid = uid;
        this.medal_info = medal_info;
    }
}
