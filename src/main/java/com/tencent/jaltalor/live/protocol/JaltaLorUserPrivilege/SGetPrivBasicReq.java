package com.tencent.jaltalor.live.protocol.JaltaLorUserPrivilege;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetPrivBasicReq extends g_2 {
    public static final String WNS_COMMAND = "SGetPrivBasic";
    private static final long serialVersionUID = 0;
    public int level_icon_type = 0;
    public int need_cache = 0;
    public int need_fans_guardian_medal = 0;
    public int page_source = 0;
    /**
     * Fields are declared alphabetically, but readFrom and writeTo number them uid 0, page_source
     * 1, need_fans_guardian_medal 2, level_icon_type 3, need_cache 4. Those numbers tie reads to
     * writes.
     */
    public long uid = 0;

    public SGetPrivBasicReq() {
    }

    /**
     * Each read passes the field's current value and the same number writeTo uses.
     */
    public void readFrom(e_2 input) {
        this.uid = input.a(this.uid, 0, false);
        this.page_source = input.a(this.page_source, 1, false);
        this.need_fans_guardian_medal = input.a(this.need_fans_guardian_medal, 2, false);
        this.level_icon_type = input.a(this.level_icon_type, 3, false);
        this.need_cache = input.a(this.need_cache, 4, false);
    }

    public void writeTo(f_2 output) {
        output.a(this.uid, 0);
        output.a(this.page_source, 1);
        output.a(this.need_fans_guardian_medal, 2);
        output.a(this.level_icon_type, 3);
        output.a(this.need_cache, 4);
    }

    /**
     * Each longer constructor adds the next field in numbered order, and fields left out stay 0.
     */
    public SGetPrivBasicReq(long uid) {
        this.uid = uid;
    }

    public SGetPrivBasicReq(long uid, int page_source) {
        this.uid = uid;
        this.page_source = page_source;
    }

    public SGetPrivBasicReq(long uid, int page_source, int need_fans_guardian_medal) {
        this.uid = uid;
        this.page_source = page_source;
        this.need_fans_guardian_medal = need_fans_guardian_medal;
    }

    public SGetPrivBasicReq(long uid, int page_source, int need_fans_guardian_medal, int level_icon_type) {
        this.uid = uid;
        this.page_source = page_source;
        this.need_fans_guardian_medal = need_fans_guardian_medal;
        this.level_icon_type = level_icon_type;
    }

    public SGetPrivBasicReq(long uid, int page_source, int need_fans_guardian_medal, int level_icon_type, int need_cache) {
        this.uid = uid;
        this.page_source = page_source;
        this.need_fans_guardian_medal = need_fans_guardian_medal;
        this.level_icon_type = level_icon_type;
        this.need_cache = need_cache;
    }
}
