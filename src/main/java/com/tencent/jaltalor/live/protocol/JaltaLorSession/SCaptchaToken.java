/*
 * Carries two optional strings, rand_str at tag 0 and ticket at tag 1, as a JCE struct; writeTo
 * skips either one when it is null, and readFrom reads both tags back.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorSession;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCaptchaToken extends JceStruct {
    private static final long serialVersionUID = 0L;
    @Nullable
    public String rand_str = "";
    @Nullable
    public String ticket = "";

    public SCaptchaToken() {
    }

    public SCaptchaToken(String rand_str) {
        this.rand_str = rand_str;
    }

    public SCaptchaToken(String rand_str, String ticket) {
        this.rand_str = rand_str;
        this.ticket = ticket;
    }

    /**
     * Both reads pass false for required, so input lacking either tag decodes without error.
     */
    public void readFrom(JceInputStream _ix) {
        this.rand_str = _ix.readString(0, false);
        this.ticket = _ix.readString(1, false);
    }

    public void writeTo(JceOutputStream _ox) {
        if (null != this.rand_str) {
            _ox.write(this.rand_str, 0);
        }
        if (null != this.ticket) {
            _ox.write(this.ticket, 1);
        }
    }
}
