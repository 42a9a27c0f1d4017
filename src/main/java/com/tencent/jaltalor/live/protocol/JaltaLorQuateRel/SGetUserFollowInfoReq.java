/*
 * Request struct with a numeric uin at tag 0 and a string egame_id at tag 1. writeTo always writes
 * uin but leaves out a null egame_id, and readFrom reads both tags back, neither of them required.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 卡片关注信息请求
 */
public final class SGetUserFollowInfoReq extends JceStruct {
    /**
     * Command name stored with the request, outside its encoding.
     */
    public static final String WNS_COMMAND = "SGetUserFollowInfo";
    private static final long serialVersionUID = 0L;

    public long uin = 0L;

    @Nullable
    public String egame_id = "";

    public SGetUserFollowInfoReq() {
    }

    public SGetUserFollowInfoReq(long uin) {
        this.uin = uin;
    }

    public SGetUserFollowInfoReq(long uin, String egame_id) {
        this.uin = uin;
        this.egame_id = egame_id;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // A missing tag 0 keeps the current uin value.
        this.uin = _is.read(uin, 0, false);
        // With no fallback argument, egame_id is replaced by whatever the read returns for tag 1,
        // even if it held a value before.
        this.egame_id = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(uin, 0);
        if (null != egame_id) {
            _os.write(egame_id, 1);
        }
    }
}
