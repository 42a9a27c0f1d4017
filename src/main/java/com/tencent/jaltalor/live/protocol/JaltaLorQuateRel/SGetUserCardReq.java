/*
 * Single-field request: writeTo encodes user_uid under tag 0, and readFrom reads it back from tag
 * 0, keeping the current value when that tag is missing.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取用户卡片信息请求
 */
public final class SGetUserCardReq extends JceStruct {
    /**
     * Command name held alongside the request, not part of its encoding.
     */
    public static final String WNS_COMMAND = "SGetUserCard";
    private static final long serialVersionUID = 0L;

    /**
     * 用户uid
     */
    public long user_uid = 0L;

    public SGetUserCardReq() {
    }

    public SGetUserCardReq(long user_uid) {
        this.user_uid = user_uid;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.user_uid = _is.read(user_uid, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(user_uid, 0);
    }
}
