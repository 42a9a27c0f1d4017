package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Request carrying three strings under numbers 0 to 2. readFrom and writeTo must use the same
 * number for each field.
 */
public final class SGetPggUserByIdfaReq extends g_2 {
    public String appid = "";

    public String idfa = "";

    public String from_company = "";

    public SGetPggUserByIdfaReq() {}

    @Override
    public void readFrom(e_2 jceInputStream) {
        this.appid = jceInputStream.b(0, false);
        this.idfa = jceInputStream.b(1, false);
        this.from_company = jceInputStream.b(2, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        // A null string is not written at all, so only non-null fields appear in the output.
        if (this.appid != null) {
            jceOutputStream.a(this.appid, 0);
        }
        if (this.idfa != null) {
            jceOutputStream.a(this.idfa, 1);
        }
        if (this.from_company != null) {
            jceOutputStream.a(this.from_company, 2);
        }
    }

    public SGetPggUserByIdfaReq(String trace_appid, String trace_idfa, String trace_from_company) {
        this.appid = trace_appid;
        this.idfa = trace_idfa;
        this.from_company = trace_from_company;
    }
}
