package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.HashMap;
import java.util.Map;

public final class SGetPrivBasicBatchRsp extends g_2 {
    static Map<Long, SPrivBaseBatchInfo> cache_priv_base_list = new HashMap<Long, SPrivBaseBatchInfo>();

    public Map<Long, SPrivBaseBatchInfo> priv_base_list = null;

    public SGetPrivBasicBatchRsp() {}

    static {
        // The shared cache map holds a single entry: key 0 mapped to an empty SPrivBaseBatchInfo,
        // built once at class load.
        SPrivBaseBatchInfo info = new SPrivBaseBatchInfo();
        cache_priv_base_list.put(Long.valueOf(0), info);
    }

    @Override
    public void readFrom(e_2 jceInputStream) {
        this.priv_base_list = (Map)jceInputStream.a((Object) cache_priv_base_list, 0, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        if (this.priv_base_list != null) {
            jceOutputStream.a(this.priv_base_list, 0);
        }
    }

    /**
     * Stores the caller's map itself; no copy is made.
     */
    public SGetPrivBasicBatchRsp(Map<Long, SPrivBaseBatchInfo> trace_priv_base_list) {
        this.priv_base_list = trace_priv_base_list;
    }
}
