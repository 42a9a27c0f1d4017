/*
 * Request carrying tt as an int at tag 0 and appid as a string at tag 1; tt is always written, and
 * appid only when it is non-null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// 拉取游戏直播标签
public final class SGetGameLiveTabReq extends JceStruct {

    public int tt = 0;

    // 游戏appid
    public String appid = "";

    public SGetGameLiveTabReq() {
    }

    @Override
    public void readFrom(JceInputStream inputReader) {
        // tt falls back to its current value when tag 0 is absent, while appid is read without a
        // fallback argument.
        tt = inputReader.read(tt, 0, false);
        appid = inputReader.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputWriter) {
        outputWriter.write(tt, 0);
        if (appid != null) {
            outputWriter.write(appid, 1);
        }
    }

    public SGetGameLiveTabReq(int var_tt, String var_appid) {
        tt = var_tt;
        appid = var_appid;
    }
}
