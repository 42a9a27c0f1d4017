/*
 * Reply holding a list of SGameVideoMod at tag 0. It is decoded against the static one-element
 * cache_mod_list and is omitted on write when null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// 拉取游戏视频标签响应
public final class SGetGameVideoTabRsp extends JceStruct {

    // 模块列表
    public ArrayList<SGameVideoMod> mod_list = null;

    public SGetGameVideoTabRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputReader) {
        mod_list = inputReader.read(cache_mod_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputWriter) {
        if (mod_list != null) {
            outputWriter.write(mod_list, 0);
        }
    }

    public SGetGameVideoTabRsp(ArrayList<SGameVideoMod> var_mod_list) {
        mod_list = var_mod_list;
    }

    /**
     * Shared template filled once at class load; its single SGameVideoMod tells the reader the
     * element type for mod_list.
     */
    static ArrayList<SGameVideoMod> cache_mod_list = new ArrayList<SGameVideoMod>();

    static {
        SGameVideoMod mod = new SGameVideoMod();
        cache_mod_list.add(mod);
    }
}
