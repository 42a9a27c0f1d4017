package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.HashMap;
import java.util.Map;

public final class SGetMsgCountRsp extends g_2 {
    public Map<String, Integer> msg_counts = null;

    public SGetMsgCountRsp() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.msg_counts = (Map)input.a((Object) cache_msg_counts, 0, false);
    }

    /**
     * With msg_counts null, the output has no field at all. An empty map is still written.
     */
    @Override
    public void writeTo(f_2 output) {
        if (this.msg_counts != null) {
            output.a(this.msg_counts, 0);
        }

    }

    public SGetMsgCountRsp(Map<String, Integer> msg_counts) {
        this.msg_counts = msg_counts;
    }

    static Map<String, Integer> cache_msg_counts;

    static {
        // One placeholder entry, an empty pid mapped to 0, shared across all instances.
        cache_msg_counts = new HashMap();
        String pid = "";
        Integer count = 0;
        cache_msg_counts.put(pid, count);
    }
}
