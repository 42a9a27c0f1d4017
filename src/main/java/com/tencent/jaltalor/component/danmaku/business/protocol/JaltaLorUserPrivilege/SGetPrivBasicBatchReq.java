package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

/**
 * Batch request with uid_list under 0, page_source under 1 and need_cache under 2. The numbers
 * must stay identical in readFrom and writeTo.
 */
public final class SGetPrivBasicBatchReq extends g_2 {
    static ArrayList<Long> cache_uid_list = new ArrayList<Long>();

    public ArrayList<Long> uid_list = null;

    public int page_source = 0;

    public int need_cache = 0;

    public SGetPrivBasicBatchReq() {}

    static {
        // Gives the shared cache list exactly one element, the value 0.
        cache_uid_list.add(Long.valueOf(0));
    }

    @Override
    public void readFrom(e_2 jceInputStream) {
        this.uid_list = (ArrayList)jceInputStream.a((Object) cache_uid_list, 0, false);
        this.page_source = jceInputStream.a(this.page_source, 1, false);
        this.need_cache = jceInputStream.a(this.need_cache, 2, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        if (this.uid_list != null) {
            jceOutputStream.a(this.uid_list, 0);
        }
        // Both ints are always written, even when 0. Only a null uid_list is left out.
        jceOutputStream.a(this.page_source, 1);
        jceOutputStream.a(this.need_cache, 2);
    }

    public SGetPrivBasicBatchReq(ArrayList<Long> trace_uid_list, int trace_page_source, int trace_need_cache) {
        this.uid_list = trace_uid_list;
        this.page_source = trace_page_source;
        this.need_cache = trace_need_cache;
    }
}
