/*
 * Response message holding one string-to-string map under JCE tag 0; a static sample map tells the
 * decoder which key and value types to expect.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetPggUserByIdfaRsp extends JceStruct {
    static Map<String, String> cache_map_result;

    public Map<String, String> map_result = null;

    public SGetPggUserByIdfaRsp() {}

    static {
        Map<String, String> tmp = new HashMap<String, String>();
        tmp.put("", "");
        cache_map_result = tmp;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.map_result = (Map)jceInputStream.read((Object) cache_map_result, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null map is left out of the encoding entirely.
        if (this.map_result != null) {
            jceOutputStream.write(this.map_result, 0);
        }
    }

    public SGetPggUserByIdfaRsp(Map<String, String> trace_map_result) {
        this.map_result = trace_map_result;
    }
}
