/*
 * Pairs a session with its extension struct as a JCE struct at tags 0 and 1, both optional and
 * null by default. writeTo skips a null member, and readFrom decodes each tag using a shared
 * static template of the matching type.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorSession;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUidSessionContent extends JceStruct {
    private static final long serialVersionUID = 0L;
    @Nullable
    public SUidSession session = null;
    @Nullable
    public SUidSessionExt session_ext = null;

    public SUidSessionContent() {
    }

    public SUidSessionContent(SUidSession session) {
        this.session = session;
    }

    public SUidSessionContent(SUidSession session, SUidSessionExt session_ext) {
        this.session = session;
        this.session_ext = session_ext;
    }

    /**
     * Each cast holds only while its template's class matches the field; the templates are passed
     * to the decoder and never changed here.
     */
    public void readFrom(JceInputStream _ix) {
        this.session = (SUidSession) _ix.read(cacheSession, 0, false);
        this.session_ext = (SUidSessionExt) _ix.read(cacheSessionExt, 1, false);
    }

    public void writeTo(JceOutputStream _ox) {
        if (null != this.session) {
            _ox.write(this.session, 0);
        }
        if (null != this.session_ext) {
            _ox.write(this.session_ext, 1);
        }
    }

    static SUidSession cacheSession = new SUidSession();
    static SUidSessionExt cacheSessionExt = new SUidSessionExt();
}
