/*
 * Reply wrapping a list of SSimpleGameListItem at tag 0. It is decoded against the static
 * one-element cache_list template and skipped on write when null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// 简要游戏列表响应
public final class SGetSimpleGameListRsp extends JceStruct {

    // 游戏列表
    public ArrayList<SSimpleGameListItem> list = null;

    public SGetSimpleGameListRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputReader) {
        list = inputReader.read(cache_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputWriter) {
        if (list != null) {
            outputWriter.write(list, 0);
        }
    }

    public SGetSimpleGameListRsp(ArrayList<SSimpleGameListItem> var_list) {
        list = var_list;
    }

    /**
     * Shared by every instance and filled once at class load; its single default
     * SSimpleGameListItem only sets the decoded element type.
     */
    static ArrayList<SSimpleGameListItem> cache_list = new ArrayList<SSimpleGameListItem>();

    static {
        SSimpleGameListItem item = new SSimpleGameListItem();
        cache_list.add(item);
    }
}
