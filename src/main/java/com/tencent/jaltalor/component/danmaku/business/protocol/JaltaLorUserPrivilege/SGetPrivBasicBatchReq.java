/*
 * Batch request message: a list of user ids at tag 0 plus two int settings at tags 1 and 2,
 * encoded and decoded in the JCE tagged format.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetPrivBasicBatchReq extends JceStruct {
    /**
     * Static sample list shared by all instances; readFrom passes it to describe the element type,
     * not to supply values.
     */
    static ArrayList<Long> cache_uid_list = new ArrayList<Long>();

    public ArrayList<Long> uid_list = null;

    public int page_source = 0;

    public int need_cache = 0;

    public SGetPrivBasicBatchReq() {}

    static {
        // One Long element tells the decoder that the list holds longs.
        cache_uid_list.add(Long.valueOf(0));
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.uid_list = (ArrayList)jceInputStream.read((Object) cache_uid_list, 0, false);
        // The current value is passed as the default, so an absent tag leaves the int unchanged,
        // which is 0 on a freshly built instance.
        this.page_source = jceInputStream.read(this.page_source, 1, false);
        this.need_cache = jceInputStream.read(this.need_cache, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.uid_list != null) {
            jceOutputStream.write(this.uid_list, 0);
        }
        // The ints are always written, unlike uid_list, because a primitive cannot be null.
        jceOutputStream.write(this.page_source, 1);
        jceOutputStream.write(this.need_cache, 2);
    }

    public SGetPrivBasicBatchReq(ArrayList<Long> trace_uid_list, int trace_page_source, int trace_need_cache) {
        this.uid_list = trace_uid_list;
        this.page_source = trace_page_source;
        this.need_cache = trace_need_cache;
    }
}
