/*
 * Request struct with a user uid under tag 0 and an anchor id under tag 1. writeTo and readFrom
 * use the same tags, and both longs are written even when 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 贵族隐身用户卡片请求
 */
public final class SGetNobleInvisibleUserCardReq extends JceStruct {
    /**
     * Command name kept beside the request; writeTo does not encode it.
     */
    public static final String WNS_COMMAND = "SGetNobleInvisibleUserCard";
    private static final long serialVersionUID = 0L;

    /**
     * 用户uid
     */
    public long user_uid = 0L;

    /**
     * 主播id
     */
    public long anchor_id = 0L;

    public SGetNobleInvisibleUserCardReq() {
    }

    public SGetNobleInvisibleUserCardReq(long user_uid) {
        this.user_uid = user_uid;
    }

    public SGetNobleInvisibleUserCardReq(long user_uid, long anchor_id) {
        this.user_uid = user_uid;
        this.anchor_id = anchor_id;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Neither read is required, so a missing tag keeps the field's current value.
        this.user_uid = _is.read(user_uid, 0, false);
        this.anchor_id = _is.read(anchor_id, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(user_uid, 0);
        _os.write(anchor_id, 1);
    }
}
