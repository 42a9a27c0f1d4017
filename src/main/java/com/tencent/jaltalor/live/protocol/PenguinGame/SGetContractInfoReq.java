/*
 * Holds a three-field request message and converts it to and from JCE tagged binary form. writeTo
 * emits a string at tag 0, a long at tag 1 and an int at tag 2, and readFrom reads the same tags
 * back. The overloaded constructors each set a leading run of those fields in tag order and leave
 * the rest at their initial values.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetContractInfoReq extends JceStruct {
    public static final String WNS_COMMAND = "SGetContractInfo";
    private static final long serialVersionUID = 0;
    static int cache_contract_ext_type;
    @Nullable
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
    public void readFrom(JceInputStream jceInputStream) {
        this.empty = jceInputStream.readString(0, false);
        // Passing the current value as the fallback keeps it when tag 1 is missing from the input,
        // so a fresh instance stays at 0.
        this.anchor_uid = jceInputStream.read(this.anchor_uid, 1, false);
        this.contract_ext_type = jceInputStream.read(this.contract_ext_type, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null string is left out of the output entirely, so the reader sees tag 0 as absent
        // rather than empty.
        String empty = this.empty;
        if (empty != null) {
            jceOutputStream.write(empty, 0);
        }
        jceOutputStream.write(this.anchor_uid, 1);
        jceOutputStream.write(this.contract_ext_type, 2);
    }
}
