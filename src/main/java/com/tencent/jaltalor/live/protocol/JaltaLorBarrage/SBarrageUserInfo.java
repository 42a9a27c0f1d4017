/*
 * JCE message describing the user who sends a barrage: uid, session, extended session, client info
 * and app info from the session protocol, plus an encode type and the client IP string, at tags 0
 * to 6. Nested structs are decoded through their own JCE methods, with the static default
 * instances as prototypes. writeTo mirrors readFrom tag for tag and drops any reference field that
 * is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.jaltalor.live.protocol.JaltaLorSession.SAppInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorSession.SClientInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorSession.SUidSession;
import com.tencent.jaltalor.live.protocol.JaltaLorSession.SUidSessionExt;

/**
 * 发弹幕用户的信息
 */
public final class SBarrageUserInfo extends JceStruct {
    public long uid = 0L;
    public SUidSession session = null;
    public SUidSessionExt session_ext = null;
    public SClientInfo client_info = null;
    public SAppInfo app_info = null;
    public int encode_type = 0;
    public String client_ip = "";

    public SBarrageUserInfo() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.uid = input.read(this.uid, 0, false);
        // Session, session ext, client info and app info are optional, and each cast relies on the
        // prototype at that tag matching the field's type.
        this.session = (SUidSession)input.read(cache_session, 1, false);
        this.session_ext = (SUidSessionExt)input.read(cache_session_ext, 2, false);
        this.client_info = (SClientInfo)input.read(cache_client_info, 3, false);
        this.app_info = (SAppInfo)input.read(cache_app_info, 4, false);
        this.encode_type = input.read(this.encode_type, 5, false);
        this.client_ip = input.readString(6, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // uid and encode_type are primitives and are always written, so a receiver sees 0 rather
        // than an absent tag when they are unset.
        output.write(this.uid, 0);
        if (this.session != null) {
            output.write(this.session, 1);
        }

        if (this.session_ext != null) {
            output.write(this.session_ext, 2);
        }

        if (this.client_info != null) {
            output.write(this.client_info, 3);
        }

        if (this.app_info != null) {
            output.write(this.app_info, 4);
        }

        output.write(this.encode_type, 5);
        // client_ip starts as an empty string, so it is skipped only when a caller sets it to
        // null.
        if (this.client_ip != null) {
            output.write(this.client_ip, 6);
        }

    }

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
     * Default instances are built once at class load and handed to readFrom as type prototypes.
     */
    static SUidSession cache_session = new SUidSession();
    static SUidSessionExt cache_session_ext = new SUidSessionExt();
    static SClientInfo cache_client_info = new SClientInfo();
    static SAppInfo cache_app_info = new SAppInfo();


}
