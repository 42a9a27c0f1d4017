/*
 * Request whose only field, tt, travels as an int at JCE tag 0; it is always written, and on read
 * it keeps its current value when the tag is absent.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// 简要游戏列表请求
public final class SGetSimpleGameListReq extends JceStruct {

    public int tt = 0;

    public SGetSimpleGameListReq() {
    }

    @Override
    public void readFrom(JceInputStream inputReader) {
        tt = inputReader.read(tt, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputWriter) {
        outputWriter.write(tt, 0);
    }

    public SGetSimpleGameListReq(int var_tt) {
        tt = var_tt;
    }
}
