/*
 * Describes one batch entry as four strings, business_id, table_id, data and oper_id, at JCE tags
 * 0 to 3. Instances sit in the batch request's data_list, and that request also keeps a default
 * instance as its decoding prototype.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorReportTDBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 上报数据子结构
 *
 */
public final class SReportTDBankDataItem extends JceStruct {
    public String business_id = "";
    public String table_id = "";
    public String data = "";
    public String oper_id = "";

    public SReportTDBankDataItem() {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is required, so an entry lacking any of the four strings fails to decode
        // instead of keeping its empty default.
        business_id = jceInputStream.readString(0, true);
        table_id = jceInputStream.readString(1, true);
        data = jceInputStream.readString(2, true);
        oper_id = jceInputStream.readString(3, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(business_id, 0);
        jceOutputStream.write(table_id, 1);
        jceOutputStream.write(data, 2);
        jceOutputStream.write(oper_id, 3);
    }

    public SReportTDBankDataItem(String business_id, String table_id, String data, String oper_id) {
        this.business_id = business_id;
        this.table_id = table_id;
        this.data = data;
        this.oper_id = oper_id;
    }
}
