/*
 * Holds an event's payload as a JCE struct of eight tagged fields: the id, a message type, a
 * string list, a string map, start and end times, a byte-array list and a sequence number.
 * SWSEventContent and SWSEventItem embed it at tag 1. readFrom and writeTo use tags 0 through 7 in
 * the same order. Primitive fields are always written, while references are written only when
 * non-null.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SWSEventData extends JceStruct {
    /**
     * Element prototypes for decoding tags 2, 3 and 6: the static block gives each one sample
     * entry (an empty string, an empty-string key and value, a one-byte array) so the reader can
     * tell the element types.
     */
    static ArrayList<String> cache_bin_data;
    static ArrayList<byte[]> cache_data_list;
    static Map<String, String> cache_params;
    public ArrayList<String> bin_data = null;
    public ArrayList<byte[]> data_list = null;
    public long end_tm = 0;
    public String event_id = "";
    public long message_seq = 0;
    public int msg_type = 0;
    public Map<String, String> params = null;
    public long start_tm = 0;

    static {
        ArrayList<String> binData = new ArrayList<>();
        cache_bin_data = binData;
        binData.add("");
        cache_params = new HashMap<>();
        cache_params.put("", "");
        ArrayList<byte[]> dataList = new ArrayList<>();
        cache_data_list = dataList;
        dataList.add(new byte[]{0});
    }

    public SWSEventData() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.event_id = input.readString(0, false);
        // Primitive reads pass the current field as the default, so an absent optional tag keeps
        // the present value; on a fresh instance msg_type stays 0.
        this.msg_type = input.read(this.msg_type, 1, false);
        this.bin_data = (ArrayList) input.read((Object) cache_bin_data, 2, false);
        this.params = (Map) input.read((Object) cache_params, 3, false);
        this.start_tm = input.read(this.start_tm, 4, false);
        this.end_tm = input.read(this.end_tm, 5, false);
        this.data_list = (ArrayList) input.read((Object) cache_data_list, 6, false);
        this.message_seq = input.read(this.message_seq, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        String event_id = this.event_id;
        if (event_id != null) {
            output.write(event_id, 0);
        }
        // msg_type, start_tm, end_tm and message_seq have no null case and are written on every
        // call, even when 0.
        output.write(this.msg_type, 1);
        ArrayList<String> bin_data = this.bin_data;
        if (bin_data != null) {
            output.write(bin_data, 2);
        }
        Map<String, String> params = this.params;
        if (params != null) {
            output.write(params, 3);
        }
        output.write(this.start_tm, 4);
        output.write(this.end_tm, 5);
        ArrayList<byte[]> data_list = this.data_list;
        if (data_list != null) {
            output.write(data_list, 6);
        }
        output.write(this.message_seq, 7);
    }

    public SWSEventData(String event_id, int msg_type, ArrayList<String> bin_data, Map<String, String> params, long start_tm, long end_tm, ArrayList<byte[]> data_list, long message_seq) {
        this.event_id = event_id;
        this.msg_type = msg_type;
        this.bin_data = bin_data;
        this.params = params;
        this.start_tm = start_tm;
        this.end_tm = end_tm;
        this.data_list = data_list;
        this.message_seq = message_seq;
    }
}
