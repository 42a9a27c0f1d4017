/*
 * Single-field request that sends appid at JCE tag 0. When appid is null, writeTo writes nothing
 * at all, leaving an empty struct body.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// 服务器列表请求
public final class SGetServerListReq extends JceStruct {

    // 游戏appid
    public String appid = "";

    public SGetServerListReq() {
    }

    @Override
    public void readFrom(JceInputStream inputReader) {
        appid = inputReader.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputWriter) {
        if (appid != null) {
            outputWriter.write(appid, 0);
        }
    }

    public SGetServerListReq(String var_appid) {
        appid = var_appid;
    }
}
