/*
 * Carries an int result at JCE tag 0 and an optional reason string at tag 1. writeTo writes the
 * result unconditionally and skips the reason when it is null. Constructors start from 0 and ""
 * before applying their arguments.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPayAttentionForAssistRsp extends JceStruct {
    static int cache_result;
    private static final long serialVersionUID = 0L;
    public int result;
    @Nullable
    public String reason;

    public SPayAttentionForAssistRsp() {
        this.result = 0;
        this.reason = "";
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // Both tags are read as optional; on a fresh instance, a missing tag 0 leaves result at 0
        // and a missing tag 1 yields whatever readString returns.
        this.result = _os.read(this.result, 0, false);
        this.reason = _os.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.result, 0);
        if (this.reason != null) {
            _os.write(this.reason, 1);
        }
    }

    /**
     * Leaves reason as "", so tag 1 is still written, as an empty string.
     */
    public SPayAttentionForAssistRsp(int result) {
        this.result = 0;
        this.reason = "";
        this.result = result;
    }

    public SPayAttentionForAssistRsp(int result, String reason) {
        this.result = 0;
        this.reason = "";
        this.result = result;
        this.reason = reason;
    }
}
