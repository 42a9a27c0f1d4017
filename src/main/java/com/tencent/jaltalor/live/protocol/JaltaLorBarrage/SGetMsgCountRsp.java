/*
 * JCE response mapping pid strings to integer message counts at tag 0, and a null map is not
 * written.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetMsgCountRsp extends JceStruct {
    public Map<String, Integer> msg_counts = null;

    public SGetMsgCountRsp() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        // The prototype map, with one empty-string key and a 0 count, supplies the
        // String-to-Integer types for decoding.
        this.msg_counts = (Map)input.read((Object) cache_msg_counts, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.msg_counts != null) {
            output.write(this.msg_counts, 0);
        }

    }

    public SGetMsgCountRsp(Map<String, Integer> msg_counts) {
        this.msg_counts = msg_counts;
    }

    static Map<String, Integer> cache_msg_counts;

    static {
        // Built once at class load, and used only as the type sample passed to readFrom.
        cache_msg_counts = new HashMap();
        String pid = "";
        Integer count = 0;
        cache_msg_counts.put(pid, count);
    }
}
