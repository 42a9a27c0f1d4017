/*
 * Reply holding a list of SGameLiveMod at tag 0. It is decoded against the static one-element
 * cache_live_mod_list and is skipped on write when null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// 拉取游戏直播标签
public final class SGetGameLiveTabRsp extends JceStruct {

    // 直播模块列表
    public ArrayList<SGameLiveMod> live_mod_list = null;

    public SGetGameLiveTabRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputReader) {
        live_mod_list = inputReader.read(cache_live_mod_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputWriter) {
        if (live_mod_list != null) {
            outputWriter.write(live_mod_list, 0);
        }
    }

    public SGetGameLiveTabRsp(ArrayList<SGameLiveMod> var_live_mod_list) {
        live_mod_list = var_live_mod_list;
    }

    /**
     * Shared by all instances and filled once at class load, so it already holds its one
     * SGameLiveMod when readFrom first uses it as the element template.
     */
    static ArrayList<SGameLiveMod> cache_live_mod_list = new ArrayList<SGameLiveMod>();

    static {
        SGameLiveMod mod = new SGameLiveMod();
        cache_live_mod_list.add(mod);
    }
}
