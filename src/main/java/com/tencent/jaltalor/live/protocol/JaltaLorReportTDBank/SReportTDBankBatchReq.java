/*
 * Wraps a list of SReportTDBankDataItem records at JCE tag 0 for a batch report. readFrom decodes
 * the list through a static prototype list, and writeTo sends the field as it is.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorReportTDBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * TDBank批量上报请求
 *
 */
public final class SReportTDBankBatchReq extends JceStruct {
    /**
     * Prototype list holding one default item. The JCE list read takes its element type from this
     * first entry, so an empty prototype would leave the element type unknown.
     */
    static ArrayList<SReportTDBankDataItem> cache_data_list;

    static {
        cache_data_list = new ArrayList<>();
        cache_data_list.add(new SReportTDBankDataItem());
    }

    public ArrayList<SReportTDBankDataItem> data_list = null;

    public SReportTDBankBatchReq() {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is marked required, so a request without a list fails to decode instead of leaving
        // data_list null.
        data_list = jceInputStream
                .read(cache_data_list, 0, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(data_list, 0);
    }

    public SReportTDBankBatchReq(ArrayList<SReportTDBankDataItem> data_list) {
        this.data_list = data_list;
    }
}
