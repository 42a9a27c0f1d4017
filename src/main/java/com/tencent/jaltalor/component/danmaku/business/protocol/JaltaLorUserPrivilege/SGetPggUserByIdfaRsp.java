package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.HashMap;
import java.util.Map;

public final class SGetPggUserByIdfaRsp extends g_2 {
    static Map<String, String> cache_map_result;

    public Map<String, String> map_result = null;

    public SGetPggUserByIdfaRsp() {}

    static {
        // The shared cache map always holds exactly one entry, an empty key mapped to an empty
        // value. It is built once when the class loads.
        Map<String, String> tmp = new HashMap<String, String>();
        tmp.put("", "");
        cache_map_result = tmp;
    }

    @Override
    public void readFrom(e_2 jceInputStream) {
        this.map_result = (Map)jceInputStream.a((Object) cache_map_result, 0, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        // A null map is skipped, so the output is then empty.
        if (this.map_result != null) {
            jceOutputStream.a(this.map_result, 0);
        }
    }

    public SGetPggUserByIdfaRsp(Map<String, String> trace_map_result) {
        this.map_result = trace_map_result;
    }
}
