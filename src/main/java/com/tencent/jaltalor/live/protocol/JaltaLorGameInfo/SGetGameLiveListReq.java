/*
 * Paged request for a game's live list: appid and tag are strings at tags 0 and 1, and start and
 * num are ints at tags 2 and 3, read and written in that tag order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// 拉取游戏直播列表
public final class SGetGameLiveListReq extends JceStruct {

    // 游戏appid
    public String appid = "";

    // 标签
    public String tag = "";

    // 开始拉取的位置
    public int start = 0;

    // 拉取数量
    public int num = 0;

    public SGetGameLiveListReq() {
    }

    @Override
    public void readFrom(JceInputStream inputReader) {
        appid = inputReader.readString(0, false);
        tag = inputReader.readString(1, false);
        // start and num keep their current values when their tags are absent, which is 0 after the
        // no-argument constructor.
        start = inputReader.read(start, 2, false);
        num = inputReader.read(num, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream outputWriter) {
        // A null appid or tag is left out of the stream, while start and num are always written,
        // even when zero.
        if (appid != null) {
            outputWriter.write(appid, 0);
        }
        if (tag != null) {
            outputWriter.write(tag, 1);
        }
        outputWriter.write(start, 2);
        outputWriter.write(num, 3);
    }

    public SGetGameLiveListReq(String var_appid, String var_tag, int var_start
            , int var_num) {
        appid = var_appid;
        tag = var_tag;
        start = var_start;
        num = var_num;
    }
}
