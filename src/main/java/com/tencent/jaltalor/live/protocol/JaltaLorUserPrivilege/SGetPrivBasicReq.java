/*
 * Request struct, named by WNS_COMMAND, with a long uid at tag 0 and four int options at tags 1 to
 * 4. Every field is primitive, so writeTo emits all five tags unconditionally. readFrom reads them
 * back in the same ascending tag order and keeps the current value for any tag that is absent.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPrivBasicReq extends JceStruct {
    public static final String WNS_COMMAND = "SGetPrivBasic";
    private static final long serialVersionUID = 0;
    public int level_icon_type = 0;
    public int need_cache = 0;
    public int need_fans_guardian_medal = 0;
    public int page_source = 0;
    public long uid = 0;

    public SGetPrivBasicReq() {
    }

    /**
     * Each read passes the field's own value as the default, so a missing tag leaves that field at
     * its prior value, 0 on a fresh instance.
     */
    public void readFrom(JceInputStream input) {
        this.uid = input.read(this.uid, 0, false);
        this.page_source = input.read(this.page_source, 1, false);
        this.need_fans_guardian_medal = input.read(this.need_fans_guardian_medal, 2, false);
        this.level_icon_type = input.read(this.level_icon_type, 3, false);
        this.need_cache = input.read(this.need_cache, 4, false);
    }

    /**
     * Tag numbers here must stay identical to those in readFrom, or values would land in the wrong
     * fields on decode.
     */
    public void writeTo(JceOutputStream output) {
        output.write(this.uid, 0);
        output.write(this.page_source, 1);
        output.write(this.need_fans_guardian_medal, 2);
        output.write(this.level_icon_type, 3);
        output.write(this.need_cache, 4);
    }

    /**
     * The overloads each set one more field in tag order and leave the rest at 0. For example, new
     * SGetPrivBasicReq(7L, 2) sends uid 7, page_source 2 and zeros for tags 2 to 4.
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
