package com.tencent.jaltalor.live.protocol.PenguinGame;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Request body sent under the command name in WNS_COMMAND. On the wire, fields are known only by
 * the tag numbers 0 to 2, which must match between readFrom and writeTo.
 */
public final class SGetContractInfoReq extends g_2 {
    public static final String WNS_COMMAND = "SGetContractInfo";
    private static final long serialVersionUID = 0;
    static int cache_contract_ext_type;
    @i0
    public String empty = "";
    public long anchor_uid = 0;
    public int contract_ext_type = 0;

    public SGetContractInfoReq() {
    }

    public SGetContractInfoReq(String empty) {
        this.empty = empty;
    }

    public SGetContractInfoReq(String empty, long anchor_uid) {
        this.empty = empty;
        this.anchor_uid = anchor_uid;
    }

    public SGetContractInfoReq(String empty, long anchor_uid, int contract_ext_type) {
        this.empty = empty;
        this.anchor_uid = anchor_uid;
        this.contract_ext_type = contract_ext_type;
    }

    @Override
    public void readFrom(e_2 jceInputStream) {
        // Unlike the numeric reads, the string read gets no current value passed in, so whatever
        // it returns replaces the "" default.
        this.empty = jceInputStream.b(0, false);
        this.anchor_uid = jceInputStream.a(this.anchor_uid, 1, false);
        this.contract_ext_type = jceInputStream.a(this.contract_ext_type, 2, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        String empty = this.empty;
        // A null string leaves tag 0 out of the stream. The two numeric tags are always written,
        // zero included.
        if (empty != null) {
            jceOutputStream.a(empty, 0);
        }
        jceOutputStream.a(this.anchor_uid, 1);
        jceOutputStream.a(this.contract_ext_type, 2);
    }
}
