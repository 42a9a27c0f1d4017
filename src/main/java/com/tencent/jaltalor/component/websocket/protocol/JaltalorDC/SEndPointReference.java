/*
 * A JCE reference struct shared by both keepalive messages: seq (tag 0), tm (1), context (2),
 * seq_list as a String-to-Long map (3) and auto_incre_seq (4). The three longs are always written,
 * while context and seq_list are written only when non-null. For example, a default instance
 * writes 0, 0, "" and 0 at tags 0, 1, 2 and 4, and leaves out tag 3.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltalorDC;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SEndPointReference extends JceStruct
{

    public SEndPointReference()
    {
        seq = 0L;
        tm = 0L;
        context = "";
        seq_list = null;
        auto_incre_seq = 0L;
    }

    @Override
    public void readFrom(JceInputStream input)
    {
        // The long reads fall back to each field's present value when a tag is missing.
        seq = input.read(seq, 0, false);
        tm = input.read(tm, 1, false);
        context = input.readString(2, false);
        // The cache map's ("", 0L) entry tells the reader the key type is String and the value
        // type is Long.
        seq_list = (Map)input.read((Object) cache_seq_list, 3, false);
        auto_incre_seq = input.read(auto_incre_seq, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream output)
    {
        output.write(seq, 0);
        output.write(tm, 1);
        if(context != null){
            output.write(context, 2);
        }
        if(seq_list != null){
            output.write(seq_list, 3);
        }
        output.write(auto_incre_seq, 4);
    }

    /**
     * All arguments are stored as given, so a null contextValue or seqMap drops tag 2 or 3 from
     * the output.
     */
    public SEndPointReference(long seqValue, long time, String contextValue, Map<String, Long> seqMap, long autoIncreSeq)
    {
        seq = 0L;
        tm = 0L;
        context = "";
        seq_list = null;
        auto_incre_seq = 0L;
        seq = seqValue;
        tm = time;
        context = contextValue;
        seq_list = seqMap;
        auto_incre_seq = autoIncreSeq;
    }

    public long seq;
    public long tm;
    public String context;
    public Map<String, Long> seq_list;
    public long auto_incre_seq;
    static Map<String, Long> cache_seq_list;

    static 
    {
        cache_seq_list = new HashMap<String, Long>();
        Long defaultValue = Long.valueOf(0L);
        cache_seq_list.put("", defaultValue);
    }
}
