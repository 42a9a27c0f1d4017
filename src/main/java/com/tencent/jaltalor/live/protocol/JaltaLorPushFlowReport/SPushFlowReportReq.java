/*
 * Wraps one SPushFlowReportItem with a count and a uid as a JCE struct under tags 0, 1 and 2.
 * writeTo always writes count and uid but skips data when it is null. readFrom decodes data
 * through the static cache_data template, so loading this class also initialises
 * SPushFlowReportItem and its SPushFlowReportExt template.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPushFlowReport;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPushFlowReportReq extends JceStruct {

    public int count;
    public SPushFlowReportItem data;
    public long uid;
    static SPushFlowReportItem cache_data;

    /**
     * A default request has null data, so writeTo emits only tags 1 and 2.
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
        cache_data = new SPushFlowReportItem();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.data = (SPushFlowReportItem)jceInputStream.read(cache_data,0,false);
        this.count = jceInputStream.read(this.count,1,false);
        this.uid = jceInputStream.read(this.uid,2,false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        SPushFlowReportItem data = this.data;
        if (data != null) {
            jceOutputStream.write(data,0);
        }
        jceOutputStream.write(this.count,1);
        jceOutputStream.write(this.uid,2);
    }
}
