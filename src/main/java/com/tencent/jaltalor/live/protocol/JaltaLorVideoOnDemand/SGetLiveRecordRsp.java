/*
 * Encodes and decodes a response that holds a count under tag 0 and a list of SLiveRecordInfo
 * under tag 1. readFrom relies on the static prototype list to decode the list's elements.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorVideoOnDemand;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetLiveRecordRsp extends JceStruct{
    public int total_size = 0;
    public ArrayList<SLiveRecordInfo> record_list = null;

    public SGetLiveRecordRsp() { }

    public SGetLiveRecordRsp(int total_size, ArrayList<SLiveRecordInfo> record_list)
    {
        this.total_size = total_size;
        this.record_list = record_list;
    }

    // Element prototype used when decoding the list
    static ArrayList<SLiveRecordInfo> cache_record_list;
    static
    {
        // This list is built once at class load and shared by every instance, so nothing should
        // add to it or clear it after this block.
        cache_record_list = new ArrayList<SLiveRecordInfo>();
        SLiveRecordInfo info = new SLiveRecordInfo();
        cache_record_list.add(info);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.total_size = _is.read(this.total_size, 0, false);
        this.record_list = _is.read(cache_record_list, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.total_size, 0);
        // A null list is left out, so the message then carries only tag 0.
        if (this.record_list != null)
        {
            _os.write(this.record_list, 1);
        }
    }
}
