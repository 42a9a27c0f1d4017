package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * All four fields are strings numbered 0 to 3; each defaults to "" and is written unless null.
 */
public final class SPushStreamCallBackReq extends g_2 {

    public static final String WNS_COMMAND = "SPushStreamCallBack";
    private static final long serialVersionUID = 0L;
    @i0
    public String push_url = "";
    @i0
    public String push_domain = "";
    @i0
    public String user_ip = "";
    @i0
    public String oc_ip = "";

    public SPushStreamCallBackReq() {
    }

    @Override
    public void readFrom(e_2 io) {
        this.push_url = io.b(0, false);
        this.push_domain = io.b(1, false);
        this.user_ip = io.b(2, false);
        this.oc_ip = io.b(3, false);
    }

    /**
     * Each field is checked on its own, so a null push_url does not stop push_domain, user_ip or
     * oc_ip from being written.
     */
    @Override
    public void writeTo(f_2 os) {
        if (null != this.push_url) {
            os.a(this.push_url, 0);
        }
        if (null != this.push_domain) {
            os.a(this.push_domain, 1);
        }
        if (null != this.user_ip) {
            os.a(this.user_ip, 2);
        }
        if (null != this.oc_ip) {
            os.a(this.oc_ip, 3);
        }
    }

    /**
     * Constructors fill fields in number order; fields not passed keep their "" default.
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
