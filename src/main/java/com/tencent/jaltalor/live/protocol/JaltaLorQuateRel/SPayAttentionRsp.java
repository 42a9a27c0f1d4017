/*
 * Response with a string at JCE tag 0, an int result at tag 1 and a reason string at tag 2.
 * writeTo writes the int unconditionally and each string only when it is non-null. readFrom reads
 * the three tags as optional in the same order. Constructors reset fields to "" and 0, then apply
 * their arguments in tag order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPayAttentionRsp extends JceStruct {
    static int cache_result;
    private static final long serialVersionUID = 0L;
    @Nullable
    public String empty;
    public int result;
    @Nullable
    public String reason;

    public SPayAttentionRsp() {
        this.empty = "";
        this.result = 0;
        this.reason = "";
    }

    @Override
    public void readFrom(JceInputStream _os) {
        this.empty = _os.readString(0, false);
        // Passing the current result as the fallback keeps 0 on a fresh instance when tag 1 is
        // absent.
        this.result = _os.read(this.result, 1, false);
        this.reason = _os.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null value here drops tag 0, yet tags 1 and 2 are still written with their own
        // numbers.
        if (this.empty != null) {
            _os.write(this.empty, 0);
        }
        _os.write(this.result, 1);
        if (this.reason != null) {
            _os.write(this.reason, 2);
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

    /**
     * Full constructor and the only overload that sets reason.
     */
    public SPayAttentionRsp(String empty, int result, String reason) {
        this.empty = "";
        this.result = 0;
        this.reason = "";
        this.empty = empty;
        this.result = result;
        this.reason = reason;
    }
}
