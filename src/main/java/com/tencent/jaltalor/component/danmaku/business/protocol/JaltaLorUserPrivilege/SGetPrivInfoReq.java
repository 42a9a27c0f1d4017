/*
 * Request message of one long (uid) and three int options under JCE tags 0 to 3; all four are
 * primitive and are therefore always encoded.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPrivInfoReq extends JceStruct {
    public long uid = 0;

    public int only_base = 0;

    public int page_source = 0;

    public int with_growthfund = 0;

    public SGetPrivInfoReq() {}

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // An absent tag leaves the field at the value passed in as the default, which is 0 on a
        // new instance.
        this.uid = jceInputStream.read(this.uid, 0, false);
        this.only_base = jceInputStream.read(this.only_base, 1, false);
        this.page_source = jceInputStream.read(this.page_source, 2, false);
        this.with_growthfund = jceInputStream.read(this.with_growthfund, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags are written in ascending order to match readFrom; the peer relies on these numbers,
        // not on field names.
        jceOutputStream.write(this.uid, 0);
        jceOutputStream.write(this.only_base, 1);
        jceOutputStream.write(this.page_source, 2);
        jceOutputStream.write(this.with_growthfund, 3);
    }

    public SGetPrivInfoReq(long trace_uid, int trace_only_base, int trace_page_source, int trace_with_growthfund) {
        this.uid = trace_uid;
        this.only_base = trace_only_base;
        this.page_source = trace_page_source;
        this.with_growthfund = trace_with_growthfund;
    }
}
