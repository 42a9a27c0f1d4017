package com.tencent.jaltalor.live.protocol.JaltaLorGuessMng;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * 获取主播能否发起竞猜信息
 */
public final class SGetAnchorGuessRightRsp extends g_2 {
    // 是否有权限
    public boolean has_right = true;

    public SGetAnchorGuessRightRsp() {
    }

    public SGetAnchorGuessRightRsp(boolean has_right) {
        this.has_right = has_right;
    }

    @Override
    public void readFrom(e_2 tafInputStream) {
        this.has_right = tafInputStream.a(has_right, 0, false);
    }

    @Override
    public void writeTo(f_2 tafOutputStream) {
        // The flag is always written under tag 0, whether true or false, matching the tag readFrom
        // uses.
        tafOutputStream.a(has_right, 0);
    }
}
