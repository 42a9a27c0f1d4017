package com.tencent.jaltalor.live.protocol.PenguinGame;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Tags 0 to 4 must be numbered the same in readFrom and writeTo. Renumbering one side alone would
 * put every later value into the wrong field.
 */
public final class SGetContractInfoRsp extends g_2 {
    private static final long serialVersionUID = 0;
    static SContractExtInfo cache_contract_ext_info;
    public int anchor_type = 0;
    public long sdk_first_live_ts = 0;
    public long contract_first_live_ts = 0;
    public long contract_ts = 0;
    @i0
    public SContractExtInfo contract_ext_info = null;

    static {
        // Template instance passed to the read of tag 4. It is static, so it is built once at
        // class load and shared by every read of this class.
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
    public void readFrom(e_2 jceInputStream) {
        this.anchor_type = jceInputStream.a(this.anchor_type, 0, false);
        this.sdk_first_live_ts = jceInputStream.a(this.sdk_first_live_ts, 1, false);
        this.contract_first_live_ts = jceInputStream.a(this.contract_first_live_ts, 2, false);
        this.contract_ts = jceInputStream.a(this.contract_ts, 3, false);
        // The returned record replaces contract_ext_info outright. An earlier value is not merged
        // with the incoming one.
        this.contract_ext_info = (SContractExtInfo) jceInputStream.b(cache_contract_ext_info, 4, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        jceOutputStream.a(this.anchor_type, 0);
        jceOutputStream.a(this.sdk_first_live_ts, 1);
        jceOutputStream.a(this.contract_first_live_ts, 2);
        jceOutputStream.a(this.contract_ts, 3);
        // contract_ext_info starts null, so tag 4 is written only after a caller sets it. The four
        // numeric tags always go out, even at 0.
        SContractExtInfo contract_ext_info = this.contract_ext_info;
        if (contract_ext_info != null) {
            jceOutputStream.a(contract_ext_info, 4);
        }
    }
}
