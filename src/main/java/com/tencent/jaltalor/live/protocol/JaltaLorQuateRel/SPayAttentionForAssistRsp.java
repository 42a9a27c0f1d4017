package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * result sits under number 0 and reason under 1, with the same numbers for reading and writing.
 */
public final class SPayAttentionForAssistRsp extends g_2 {
    static int cache_result;
    private static final long serialVersionUID = 0L;
    public int result;
    @i0
    public String reason;

    public SPayAttentionForAssistRsp() {
        this.result = 0;
        this.reason = "";
    }

    @Override
    public void readFrom(e_2 _os) {
        this.result = _os.a(this.result, 0, false);
        this.reason = _os.b(1, false);
    }

    @Override
    public void writeTo(f_2 _os) {
        _os.a(this.result, 0);
        // A null reason is left out of the output entirely, while result is always written.
        if (this.reason != null) {
            _os.a(this.reason, 1);
        }
    }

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
