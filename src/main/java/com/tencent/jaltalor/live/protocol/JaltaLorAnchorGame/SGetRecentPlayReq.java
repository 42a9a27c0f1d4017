/*
 * Carries the list of game IDs whose recent-play info is wanted, encoded as a string list under
 * JCE tag 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * @notes: 获取游戏最近使用信息请求
 */
public final class SGetRecentPlayReq extends JceStruct {

    public static final String WNS_COMMAND = "SGetRecentPlay";
    private static final long serialVersionUID = 0L;
    /**
     * Decoding template: the one empty string tells the JCE reader that the list holds strings.
     */
    static ArrayList<String> cache_game_list = new ArrayList<String>();

    static {
        cache_game_list.add("");
    }

    // 要查询的游戏列表
    @Nullable
    public ArrayList<String> game_list = null;

    public SGetRecentPlayReq() {
    }

    public SGetRecentPlayReq(ArrayList<String> game_list) {
        this.game_list = game_list;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        game_list = (ArrayList<String>) _os.read((Object) cache_game_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list is omitted entirely, so tag 0 does not appear in the encoded bytes; an empty
        // list is still written.
        if (null != game_list) {
            _os.write(game_list, 0);
        }
    }
}
