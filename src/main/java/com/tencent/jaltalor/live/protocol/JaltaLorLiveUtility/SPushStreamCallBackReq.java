/*
 * Request of four optional strings at JCE tags 0 to 3, sent under the WNS_COMMAND name. Every
 * field is a string, so writeTo null-checks each one, and a null field leaves a gap in the tag
 * sequence. readFrom reads all four with isRequire false, so such gaps decode without error. Each
 * constructor sets a leading run of fields in tag order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPushStreamCallBackReq extends JceStruct {

    public static final String WNS_COMMAND = "SPushStreamCallBack";
    private static final long serialVersionUID = 0L;
    @Nullable
    public String push_url = "";
    @Nullable
    public String push_domain = "";
    @Nullable
    public String user_ip = "";
    @Nullable
    public String oc_ip = "";

    public SPushStreamCallBackReq() {
    }

    @Override
    public void readFrom(JceInputStream io) {
        this.push_url = io.readString(0, false);
        this.push_domain = io.readString(1, false);
        this.user_ip = io.readString(2, false);
        this.oc_ip = io.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.push_url) {
            os.write(this.push_url, 0);
        }
        if (null != this.push_domain) {
            os.write(this.push_domain, 1);
        }
        if (null != this.user_ip) {
            os.write(this.user_ip, 2);
        }
        if (null != this.oc_ip) {
            os.write(this.oc_ip, 3);
        }
    }

    /**
     * Fields not passed keep their empty-string defaults, and writeTo still sends them because
     * they are not null.
     */
    public SPushStreamCallBackReq(String push_url) {
        this.push_url = push_url;
    }

    public SPushStreamCallBackReq(String push_url, String push_domain) {
        this.push_url = push_url;
        this.push_domain = push_domain;
    }

    public SPushStreamCallBackReq(String push_url, String push_domain, String user_ip) {
        this.push_url = push_url;
        this.push_domain = push_domain;
        this.user_ip = user_ip;
    }

    public SPushStreamCallBackReq(String push_url, String push_domain, String user_ip, String oc_ip) {
        this.push_url = push_url;
        this.push_domain = push_domain;
        this.user_ip = user_ip;
        this.oc_ip = oc_ip;
    }
}
