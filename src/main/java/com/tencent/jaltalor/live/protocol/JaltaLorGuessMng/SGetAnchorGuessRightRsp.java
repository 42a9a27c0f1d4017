/*
 * Response carrying one boolean at JCE tag 0, which writeTo always writes and readFrom reads back.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGuessMng;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取主播能否发起竞猜信息
 */
public final class SGetAnchorGuessRightRsp extends JceStruct {
    // 是否有权限
    public boolean has_right = true;

    public SGetAnchorGuessRightRsp() {
    }

    public SGetAnchorGuessRightRsp(boolean has_right) {
        this.has_right = has_right;
    }

    @Override
    public void readFrom(JceInputStream tafInputStream) {
        // Passing the current has_right as the default means a message without tag 0 keeps the
        // prior value, which is true on a fresh object.
        this.has_right = tafInputStream.read(has_right, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream tafOutputStream) {
        tafOutputStream.write(has_right, 0);
    }
}
