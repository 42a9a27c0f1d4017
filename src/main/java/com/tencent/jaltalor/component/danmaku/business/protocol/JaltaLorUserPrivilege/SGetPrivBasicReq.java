/*
 * Request message of one long and four ints under JCE tags 0 through 4; every field is primitive,
 * so writeTo emits all five and readFrom needs no sample objects.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPrivBasicReq extends JceStruct {
    public long uid = 0;

    public int page_source = 0;

    public int need_fans_guardian_medal = 0;

    public int level_icon_type = 0;

    public int need_cache = 0;

    public SGetPrivBasicReq() {}

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read gets the field's current value as its default, so a tag missing from the input
        // keeps that value; a newly built instance therefore ends with 0.
        this.uid = jceInputStream.read(this.uid, 0, false);
        this.page_source = jceInputStream.read(this.page_source, 1, false);
        this.need_fans_guardian_medal = jceInputStream.read(this.need_fans_guardian_medal, 2, false);
        this.level_icon_type = jceInputStream.read(this.level_icon_type, 3, false);
        this.need_cache = jceInputStream.read(this.need_cache, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Fields are written in ascending tag order, 0 to 4, matching readFrom; renumbering any
        // tag would break decoding on the other side.
        jceOutputStream.write(this.uid, 0);
        jceOutputStream.write(this.page_source, 1);
        jceOutputStream.write(this.need_fans_guardian_medal, 2);
        jceOutputStream.write(this.level_icon_type, 3);
        jceOutputStream.write(this.need_cache, 4);
    }

    public SGetPrivBasicReq(long trace_uid, int trace_page_source, int trace_need_fans_guardian_medal, int trace_level_icon_type, int trace_need_cache) {
        this.uid = trace_uid;
        this.page_source = trace_page_source;
        this.need_fans_guardian_medal = trace_need_fans_guardian_medal;
        this.level_icon_type = trace_level_icon_type;
        this.need_cache = trace_need_cache;
    }
}
