package com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * A single int named empty, under number 0. It is written every time, even when it is 0.
 */
public final class SChangeBindInfoRsp extends g_2 {
    private static final long serialVersionUID = 0L;
    public int empty;

    public SChangeBindInfoRsp() {
        this.empty = 0;
    }

    @Override
    public void readFrom(e_2 _os) {
        this.empty = _os.a(this.empty, 0, false);
    }

    @Override
    public void writeTo(f_2 _os) {
        _os.a(this.empty, 0);
    }

    public SChangeBindInfoRsp(int empty) {
        this.empty = 0;
        this.empty = empty;
    }
}
