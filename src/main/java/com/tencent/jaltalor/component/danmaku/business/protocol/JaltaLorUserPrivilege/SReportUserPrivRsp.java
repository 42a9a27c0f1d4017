/*
 * Response holding a map from integer type to integer result at JCE tag 0, written only when the
 * map is not null.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SReportUserPrivRsp extends JceStruct {
    static Map<Integer, Integer> cache_type_to_ret;
    public Map<Integer, Integer> type_to_ret = null;

    static {
        // The sample entry 0 to 0 tells the map decoder that keys and values are integers; adding
        // it after the static field is assigned still works, since both names refer to the same
        // map.
        HashMap<Integer, Integer> hashMap = new HashMap<>();
        cache_type_to_ret = hashMap;
        hashMap.put(0, 0);
    }

    public SReportUserPrivRsp() {
    }

    @Override
    public void readFrom(JceInputStream protocolReader) {
        this.type_to_ret = (Map) protocolReader.read((Object) cache_type_to_ret, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream protocolWriter) {
        Map<Integer, Integer> type_to_ret = this.type_to_ret;
        if (type_to_ret != null) {
            protocolWriter.write(type_to_ret, 0);
        }
    }

    public SReportUserPrivRsp(Map<Integer, Integer> type_to_ret) {
        this.type_to_ret = type_to_ret;
    }
}
