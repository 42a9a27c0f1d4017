package com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * @notes: 上报游戏最近使用信息请求
 */
public final class SReportRecentPlayReq extends g_2 {

    public static final String WNS_COMMAND = "SReportRecentPlay";
    private static final long serialVersionUID = 0L;

    // 游戏ID
    @i0
    public String game_id = "";

    // 游戏最后一次使用时间
    public long update_ts = 0L;

    public SReportRecentPlayReq() {
    }

    /**
     * update_ts stays 0 with this constructor.
     */
    public SReportRecentPlayReq(String game_id) {
        this.game_id = game_id;
    }

    public SReportRecentPlayReq(String game_id, long update_ts) {
        this.game_id = game_id;
        this.update_ts = update_ts;
    }

    @Override
    public void readFrom(e_2 _os) {
        game_id = _os.b(0, false);
        update_ts = _os.a(update_ts, 1, false);
    }

    /**
     * update_ts is always written, even when 0, while game_id is skipped only when null. The
     * numbers 0 and 1 match readFrom.
     */
    @Override
    public void writeTo(f_2 _os) {
        if (null != game_id) {
            _os.a(game_id, 0);
        }
        _os.a(update_ts, 1);
    }
}
