/*
 * Game list reply that wraps one list of SGameListItem at JCE tag 0. readFrom decodes it against
 * the static one-element cache_list template, and writeTo omits the tag entirely when the list is
 * null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// 游戏列表响应
public final class SGetGameListRsp extends JceStruct {

    // 游戏列表
    public ArrayList<SGameListItem> list = null;

    public SGetGameListRsp() {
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

    public SGetGameListRsp(ArrayList<SGameListItem> var_list) {
        list = var_list;
    }

    /**
     * Shared template whose one default SGameListItem only fixes the element type the reader
     * decodes; it is filled once at class load.
     */
    static ArrayList<SGameListItem> cache_list = new ArrayList<SGameListItem>();

    static {
        SGameListItem item = new SGameListItem();
        cache_list.add(item);
    }
}
