package com.tencent.jaltalor.live.protocol.JaltaLorSession;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Pairs a session with its extension. Both start as null, so a default-built instance writes
 * nothing.
 */
public final class SUidSessionContent extends g_2 {
    private static final long serialVersionUID = 0L;
    @i0
    public SUidSession session = null;
    @i0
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
     * Numbers 0 and 1 must match writeTo. The static caches passed here are shared by every read
     * of this class.
     */
    public void readFrom(e_2 _ix) {
        this.session = (SUidSession) _ix.b(cacheSession, 0, false);
        this.session_ext = (SUidSessionExt) _ix.b(cacheSessionExt, 1, false);
    }

    public void writeTo(f_2 _ox) {
        if (null != this.session) {
            _ox.a(this.session, 0);
        }
        if (null != this.session_ext) {
            _ox.a(this.session_ext, 1);
        }
    }

    static SUidSession cacheSession = new SUidSession();
    static SUidSessionExt cacheSessionExt = new SUidSessionExt();
}
