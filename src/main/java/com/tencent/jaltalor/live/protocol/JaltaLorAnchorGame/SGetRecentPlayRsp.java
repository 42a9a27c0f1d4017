package com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

/**
 * @notes: 获取游戏最近使用信息回复
 */
public final class SGetRecentPlayRsp extends g_2 {

    private static final long serialVersionUID = 0L;
    /**
     * Static list with one default SGamePlayInfo, passed to every readFrom, so it must stay
     * unchanged.
     */
    static ArrayList<SGamePlayInfo> cache_game_sort = new ArrayList<SGamePlayInfo>();

    static {
        SGamePlayInfo vTmp = new SGamePlayInfo();
        cache_game_sort.add(vTmp);
    }

    // 游戏排序列表
    @i0
    public ArrayList<SGamePlayInfo> game_sort = null;

    /**
     * game_sort starts null, so writeTo on a new object writes nothing.
     */
    public SGetRecentPlayRsp() {
    }

    public SGetRecentPlayRsp(ArrayList<SGamePlayInfo> game_sort) {
        this.game_sort = game_sort;
    }

    @Override
    public void readFrom(e_2 _os) {
        game_sort = (ArrayList<SGamePlayInfo>) _os.a((Object) cache_game_sort, 0, false);
    }

    @Override
    public void writeTo(f_2 _os) {
        if (null != game_sort) {
            _os.a(game_sort, 0);
        }
    }
}
