/*
 * Request message carrying three strings (appid, idfa, from_company), encoded under JCE tags 0, 1
 * and 2 and decoded back from the same tags.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPggUserByIdfaReq extends JceStruct {
    public String appid = "";

    public String idfa = "";

    public String from_company = "";

    public SGetPggUserByIdfaReq() {}

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each string is read as optional (false), so a message lacking one of these tags still
        // decodes; the tag numbers must stay matched with writeTo and with the peer.
        this.appid = jceInputStream.readString(0, false);
        this.idfa = jceInputStream.readString(1, false);
        this.from_company = jceInputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null string is skipped rather than written, so its tag is simply absent from the
        // encoded message.
        if (this.appid != null) {
            jceOutputStream.write(this.appid, 0);
        }
        if (this.idfa != null) {
            jceOutputStream.write(this.idfa, 1);
        }
        if (this.from_company != null) {
            jceOutputStream.write(this.from_company, 2);
        }
    }

    public SGetPggUserByIdfaReq(String trace_appid, String trace_idfa, String trace_from_company) {
        this.appid = trace_appid;
        this.idfa = trace_idfa;
        this.from_company = trace_from_company;
    }
}
