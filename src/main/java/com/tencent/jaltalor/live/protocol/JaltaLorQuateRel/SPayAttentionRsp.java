package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Here the string field empty takes number 0, which pushes result to 1 and reason to 2. In
 * SPayAttentionForAssistRsp, by contrast, result is number 0.
 */
public final class SPayAttentionRsp extends g_2 {
    static int cache_result;
    private static final long serialVersionUID = 0L;
    @i0
    public String empty;
    public int result;
    @i0
    public String reason;

    public SPayAttentionRsp() {
        this.empty = "";
        this.result = 0;
        this.reason = "";
    }

    @Override
    public void readFrom(e_2 _os) {
        this.empty = _os.b(0, false);
        this.result = _os.a(this.result, 1, false);
        this.reason = _os.b(2, false);
    }

    @Override
    public void writeTo(f_2 _os) {
        // Only the int result is written unconditionally. Either string is omitted when it is
        // null.
        if (this.empty != null) {
            _os.a(this.empty, 0);
        }
        _os.a(this.result, 1);
        if (this.reason != null) {
            _os.a(this.reason, 2);
        }
    }

    public SPayAttentionRsp(String empty) {
        this.empty = "";
        this.result = 0;
        this.reason = "";
        this.empty = empty;
    }

    public SPayAttentionRsp(String empty, int result) {
        this.empty = "";
        this.result = 0;
        this.reason = "";
        this.empty = empty;
        this.result = result;
    }

    public SPayAttentionRsp(String empty, int result, String reason) {
        this.empty = "";
        this.result = 0;
        this.reason = "";
        this.empty = empty;
        this.result = result;
        this.reason = reason;
    }
}
