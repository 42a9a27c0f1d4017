/*
 * Holds the reply to a recent-play query: a list of SGamePlayInfo entries under JCE tag 0, which
 * stays null until it is set or decoded.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * @notes: 获取游戏最近使用信息回复
 */
public final class SGetRecentPlayRsp extends JceStruct {

    private static final long serialVersionUID = 0L;
    /**
     * Decoding template whose single default SGamePlayInfo tells the reader which element type to
     * build for each list item.
     */
    static ArrayList<SGamePlayInfo> cache_game_sort = new ArrayList<SGamePlayInfo>();

    static {
        SGamePlayInfo vTmp = new SGamePlayInfo();
        cache_game_sort.add(vTmp);
    }

    // 游戏排序列表
    @Nullable
    public ArrayList<SGamePlayInfo> game_sort = null;

    public SGetRecentPlayRsp() {
    }

    public SGetRecentPlayRsp(ArrayList<SGamePlayInfo> game_sort) {
        this.game_sort = game_sort;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        game_sort = (ArrayList<SGamePlayInfo>) _os.read((Object) cache_game_sort, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list is skipped, while an empty list is still written as tag 0.
        if (null != game_sort) {
            _os.write(game_sort, 0);
        }
    }
}
