/*
 * Request for a game's live or video tags, with appid as a string at tag 0 and scene as an int at
 * tag 1. A null appid is skipped on write, while scene is always written and on read falls back to
 * its current value.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// 拉取直播(视频)tag请求
public final class SGetLiveTagReq extends JceStruct {

    static int cache_scene;

    // 游戏appid
    public String appid = "";

    // 场景
    public int scene = 0;

    public SGetLiveTagReq() {
    }

    @Override
    public void readFrom(JceInputStream inputReader) {
        appid = inputReader.readString(0, false);
        // scene is read with its current value as the fallback, so an absent tag 1 leaves 0 after
        // the no-argument constructor.
        scene = inputReader.read(scene, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputWriter) {
        if (appid != null) {
            outputWriter.write(appid, 0);
        }
        outputWriter.write(scene, 1);
    }

    public SGetLiveTagReq(String var_appid, int var_scene) {
        appid = var_appid;
        scene = var_scene;
    }
}
