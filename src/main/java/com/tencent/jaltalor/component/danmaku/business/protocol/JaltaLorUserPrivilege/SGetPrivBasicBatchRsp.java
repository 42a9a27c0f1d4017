/*
 * Batch response message mapping a long key to an SPrivBaseBatchInfo struct under JCE tag 0; a
 * static sample map gives the decoder the key and value types.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetPrivBasicBatchRsp extends JceStruct {
    static Map<Long, SPrivBaseBatchInfo> cache_priv_base_list = new HashMap<Long, SPrivBaseBatchInfo>();

    public Map<Long, SPrivBaseBatchInfo> priv_base_list = null;

    public SGetPrivBasicBatchRsp() {}

    static {
        // The sample entry, key 0 with a default SPrivBaseBatchInfo, only fixes the map's types
        // for decoding.
        SPrivBaseBatchInfo info = new SPrivBaseBatchInfo();
        cache_priv_base_list.put(Long.valueOf(0), info);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.priv_base_list = (Map)jceInputStream.read((Object) cache_priv_base_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // When the map is null, nothing is written for tag 0.
        if (this.priv_base_list != null) {
            jceOutputStream.write(this.priv_base_list, 0);
        }
    }

    public SGetPrivBasicBatchRsp(Map<Long, SPrivBaseBatchInfo> trace_priv_base_list) {
        this.priv_base_list = trace_priv_base_list;
    }
}
