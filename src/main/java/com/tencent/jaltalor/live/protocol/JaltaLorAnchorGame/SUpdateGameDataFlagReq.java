package com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * @notes: 更新游戏数据标志请求
 */
public final class SUpdateGameDataFlagReq extends g_2 {

    public static final String WNS_COMMAND = "SUpdateGameDataFlag";
    private static final long serialVersionUID = 0L;

    // 游戏ID
    @i0
    public String appid = "";

    // 绑定openID
    @i0
    public String bind_openid = "";

    // 主播UID
    public long uid = 0L;

    /**
     * Sent under number 3 and always written, even when 0.
     */
    public int game_data_flag = 0;

    public SUpdateGameDataFlagReq() {
    }

    public SUpdateGameDataFlagReq(String appid) {
        this.appid = appid;
    }

    public SUpdateGameDataFlagReq(String appid, String bind_openid) {
        this.appid = appid;
        this.bind_openid = bind_openid;
    }

    /**
     * game_data_flag stays 0 with this constructor and the shorter ones.
     */
    public SUpdateGameDataFlagReq(String appid, String bind_openid, long uid) {
        this.appid = appid;
        this.bind_openid = bind_openid;
        this.uid = uid;
    }

    public SUpdateGameDataFlagReq(String appid, String bind_openid, long uid, int game_data_flag) {
        this.appid = appid;
        this.bind_openid = bind_openid;
        this.uid = uid;
        this.game_data_flag = game_data_flag;
    }

    @Override
    public void readFrom(e_2 _os) {
        appid = _os.b(0, false);
        bind_openid = _os.b(1, false);
        uid = _os.a(uid, 2, false);
        game_data_flag = _os.a(game_data_flag, 3, false);
    }

    /**
     * appid and bind_openid are skipped only when null. uid and game_data_flag are always written,
     * with numbers matching readFrom.
     */
    @Override
    public void writeTo(f_2 _os) {
        if (null != appid) {
            _os.a(appid, 0);
        }
        if (null != bind_openid) {
            _os.a(bind_openid, 1);
        }
        _os.a(uid, 2);
        _os.a(game_data_flag, 3);
    }
}
