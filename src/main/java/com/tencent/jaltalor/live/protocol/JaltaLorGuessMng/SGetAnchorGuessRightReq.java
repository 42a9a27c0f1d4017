/*
 * Request body with one optional string at JCE tag 0; writeTo and readFrom must use the same tag
 * so the field round-trips.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGuessMng;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取主播权限请求
 */
public final class SGetAnchorGuessRightReq extends JceStruct {
    public String empty = "";

    public SGetAnchorGuessRightReq() {
    }

    public SGetAnchorGuessRightReq(String empty) {
        this.empty = empty;
    }

    @Override
    public void readFrom(JceInputStream tafInputStream) {
        this.empty = tafInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream tafOutputStream) {
        // A null string is left out of the encoding rather than written.
        if (null != empty) {
            tafOutputStream.write(empty, 0);
        }
    }
}
