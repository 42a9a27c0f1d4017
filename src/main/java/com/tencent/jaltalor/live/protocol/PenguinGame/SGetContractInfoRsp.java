/*
 * Response message with four numeric fields at tags 0 to 3 and an optional nested SContractExtInfo
 * at tag 4, serialized and parsed through JCE. writeTo always emits the numeric tags but skips tag
 * 4 when contract_ext_info is null. readFrom reads every tag as optional. The static cache
 * instance is built once at class load and is shared by all readFrom calls as the decode template
 * for tag 4.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetContractInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    static SContractExtInfo cache_contract_ext_info;
    public int anchor_type = 0;
    public long sdk_first_live_ts = 0;
    public long contract_first_live_ts = 0;
    public long contract_ts = 0;
    @Nullable
    public SContractExtInfo contract_ext_info = null;

    static {
        // Built in the static initializer so the template exists before the first readFrom passes
        // it to the stream.
        SContractExtInfo defaultExtInfo = new SContractExtInfo();
        cache_contract_ext_info = defaultExtInfo;
    }

    public SGetContractInfoRsp() {
    }

    public SGetContractInfoRsp(int anchor_type) {
        this.anchor_type = anchor_type;
    }

    public SGetContractInfoRsp(int anchor_type, long sdk_first_live_ts) {
        this.anchor_type = anchor_type;
        this.sdk_first_live_ts = sdk_first_live_ts;
    }

    public SGetContractInfoRsp(int anchor_type, long sdk_first_live_ts, long contract_first_live_ts) {
        this.anchor_type = anchor_type;
        this.sdk_first_live_ts = sdk_first_live_ts;
        this.contract_first_live_ts = contract_first_live_ts;
    }

    public SGetContractInfoRsp(int anchor_type, long sdk_first_live_ts, long contract_first_live_ts, long contract_ts) {
        this.anchor_type = anchor_type;
        this.sdk_first_live_ts = sdk_first_live_ts;
        this.contract_first_live_ts = contract_first_live_ts;
        this.contract_ts = contract_ts;
    }

    public SGetContractInfoRsp(int anchor_type, long sdk_first_live_ts, long contract_first_live_ts, long contract_ts, SContractExtInfo contract_ext_info) {
        this.anchor_type = anchor_type;
        this.sdk_first_live_ts = sdk_first_live_ts;
        this.contract_first_live_ts = contract_first_live_ts;
        this.contract_ts = contract_ts;
        this.contract_ext_info = contract_ext_info;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the field's current value as the fallback, so a missing tag
        // leaves that field unchanged rather than zeroing it. For example, a stream holding only
        // tag 0 updates anchor_type and keeps the three timestamps as they were.
        this.anchor_type = jceInputStream.read(this.anchor_type, 0, false);
        this.sdk_first_live_ts = jceInputStream.read(this.sdk_first_live_ts, 1, false);
        this.contract_first_live_ts = jceInputStream.read(this.contract_first_live_ts, 2, false);
        this.contract_ts = jceInputStream.read(this.contract_ts, 3, false);
        // The shared cache object is given to the stream as the type template for the nested
        // struct, and the result is cast back to the concrete type.
        this.contract_ext_info = (SContractExtInfo) jceInputStream.read(cache_contract_ext_info, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.anchor_type, 0);
        jceOutputStream.write(this.sdk_first_live_ts, 1);
        jceOutputStream.write(this.contract_first_live_ts, 2);
        jceOutputStream.write(this.contract_ts, 3);
        // Copying the field to a local means the null check and the write see the same reference;
        // a null value drops tag 4 from the output.
        SContractExtInfo contract_ext_info = this.contract_ext_info;
        if (contract_ext_info != null) {
            jceOutputStream.write(contract_ext_info, 4);
        }
    }
}
