package com.tencent.jaltalor.live.protocol.JaltaLorPushFlowReport;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Carries one item under number 0, with count at number 1 and uid at number 2.
 */
public final class SPushFlowReportReq extends g_2 {

    public int count;
    public SPushFlowReportItem data;
    public long uid;
    static SPushFlowReportItem cache_data;

    /**
     * data defaults to null, so a default request writes only numbers 1 and 2.
     */
    public SPushFlowReportReq() {
        this.data = null;
        this.count = 0;
        this.uid = 0;
    }

    public SPushFlowReportReq(SPushFlowReportItem data, int count, long uid) {
        this.data = null;
        this.count = 0;
        this.uid = 0;
        this.data = data;
        this.count = count;
        this.uid = uid;
    }

    static {
        // This item is shared by every readFrom call. It is built with the default constructor, so
        // its ext is null.
        cache_data = new SPushFlowReportItem();
    }

    @Override
    public void readFrom(e_2 jceInputStream) {
        this.data = (SPushFlowReportItem)jceInputStream.b(cache_data,0,false);
        this.count = jceInputStream.a(this.count,1,false);
        this.uid = jceInputStream.a(this.uid,2,false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        SPushFlowReportItem data = this.data;
        if (data != null) {
            jceOutputStream.a(data,0);
        }
        jceOutputStream.a(this.count,1);
        jceOutputStream.a(this.uid,2);
    }
}
