/*
 * Reports when a game was last played: the game ID under JCE tag 0 and the last-use timestamp
 * under tag 1, both optional on decode.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * @notes: 上报游戏最近使用信息请求
 */
public final class SReportRecentPlayReq extends JceStruct {

    public static final String WNS_COMMAND = "SReportRecentPlay";
    private static final long serialVersionUID = 0L;

    // 游戏ID
    @Nullable
    public String game_id = "";

    // 游戏最后一次使用时间
    public long update_ts = 0L;

    public SReportRecentPlayReq() {
    }

    public SReportRecentPlayReq(String game_id) {
        this.game_id = game_id;
    }

    public SReportRecentPlayReq(String game_id, long update_ts) {
        this.game_id = game_id;
        this.update_ts = update_ts;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        game_id = _os.readString(0, false);
        // The current update_ts is passed in as the fallback, so a missing tag 1 leaves it
        // unchanged, which is 0 on a fresh object.
        update_ts = _os.read(update_ts, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != game_id) {
            _os.write(game_id, 0);
        }
        // Unlike the string, the long is always written, even when it is 0.
        _os.write(update_ts, 1);
    }
}
