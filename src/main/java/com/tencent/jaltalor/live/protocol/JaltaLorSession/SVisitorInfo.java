/*
 * Wraps a single optional nick string at tag 0 as a JCE struct; writeTo omits it when it is null,
 * and readFrom reads it back as not required.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorSession;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SVisitorInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    @Nullable
    public String nick = "";

    public SVisitorInfo() {
    }

    public SVisitorInfo(String nick) {
        this.nick = nick;
    }

    public void readFrom(JceInputStream _ix) {
        this.nick = _ix.readString(0, false);
    }

    public void writeTo(JceOutputStream _ox) {
        if (null != this.nick) {
            _ox.write(this.nick, 0);
        }
    }
}
