/*
 * Request holding one long user id under JCE tag 0 alongside a command name constant; writeTo
 * writes the id even when it is 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPayAttentionForAssistReq extends JceStruct {
    /**
     * Command name constant kept with this request; writeTo does not encode it.
     */
    public static final java.lang.String WNS_COMMAND = "SPayAttentionForAssist";
    private static final long serialVersionUID = 0L;
    public long follow_uid;

    public SPayAttentionForAssistReq() {
        this.follow_uid = 0;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // Optional read that falls back to the current follow_uid, so input without tag 0 keeps
        // the existing value.
        this.follow_uid = _os.read(this.follow_uid, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.follow_uid, 0);
    }

    public SPayAttentionForAssistReq(long follow_uid) {
        this.follow_uid = 0;
        this.follow_uid = follow_uid;
    }
}
