package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;
import com.tencent.jaltalor.live.protocol.JaltaLorSession.SAppInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorSession.SClientInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorSession.SUidSession;
import com.tencent.jaltalor.live.protocol.JaltaLorSession.SUidSessionExt;

/**
 * 发弹幕用户的信息
 */
public final class SBarrageUserInfo extends g_2 {
    public long uid = 0L;
    public SUidSession session = null;
    public SUidSessionExt session_ext = null;
    public SClientInfo client_info = null;
    public SAppInfo app_info = null;
    public int encode_type = 0;
    public String client_ip = "";

    public SBarrageUserInfo() {
    }

    /**
     * Numbers 0 to 6 match writeTo. uid and encode_type are always written; the four nested parts
     * and client_ip only when not null.
     */
    @Override
    public void readFrom(e_2 input) {
        this.uid = input.a(this.uid, 0, false);
        this.session = (SUidSession)input.b(cache_session, 1, false);
        this.session_ext = (SUidSessionExt)input.b(cache_session_ext, 2, false);
        this.client_info = (SClientInfo)input.b(cache_client_info, 3, false);
        this.app_info = (SAppInfo)input.b(cache_app_info, 4, false);
        this.encode_type = input.a(this.encode_type, 5, false);
        this.client_ip = input.b(6, false);
    }

    @Override
    public void writeTo(f_2 output) {
        output.a(this.uid, 0);
        if (this.session != null) {
            output.a(this.session, 1);
        }

        if (this.session_ext != null) {
            output.a(this.session_ext, 2);
        }

        if (this.client_info != null) {
            output.a(this.client_info, 3);
        }

        if (this.app_info != null) {
            output.a(this.app_info, 4);
        }

        output.a(this.encode_type, 5);
        if (this.client_ip != null) {
            output.a(this.client_ip, 6);
        }

    }

    /**
     * No argument is checked or copied. A null part is simply not written later.
     */
    public SBarrageUserInfo(long uid, SUidSession session, SUidSessionExt session_ext, SClientInfo client_info, SAppInfo app_info, int encode_type, String client_ip) {
        this.uid = uid;
        this.session = session;
        this.session_ext = session_ext;
        this.client_info = client_info;
        this.app_info = app_info;
        this.encode_type = encode_type;
        this.client_ip = client_ip;
    }

    /**
     * One shared default per nested type, made at class load, so loading this class also loads the
     * four session classes.
     */
    static SUidSession cache_session = new SUidSession();
    static SUidSessionExt cache_session_ext = new SUidSessionExt();
    static SClientInfo cache_client_info = new SClientInfo();
    static SAppInfo cache_app_info = new SAppInfo();


}
