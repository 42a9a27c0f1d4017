/*
 * Asks to set a game-data flag for one binding, identified by app ID (tag 0), bound openid (tag 1)
 * and anchor UID (tag 2), with the flag value under tag 3. Each constructor fills fields in tag
 * order and leaves the rest at an empty string or 0. Encoding skips null strings but always emits
 * the long and the int.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * @notes: 更新游戏数据标志请求
 */
public final class SUpdateGameDataFlagReq extends JceStruct {

    public static final String WNS_COMMAND = "SUpdateGameDataFlag";
    private static final long serialVersionUID = 0L;

    // 游戏ID
    @Nullable
    public String appid = "";

    // 绑定openID
    @Nullable
    public String bind_openid = "";

    // 主播UID
    public long uid = 0L;

    /**
     * The flag value is carried as a plain int, and the code places no range on it.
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
    public void readFrom(JceInputStream _os) {
        appid = _os.readString(0, false);
        bind_openid = _os.readString(1, false);
        uid = _os.read(uid, 2, false);
        // The current uid and game_data_flag are passed in as defaults, so absent tags 2 and 3
        // keep the values already held.
        game_data_flag = _os.read(game_data_flag, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != appid) {
            _os.write(appid, 0);
        }
        if (null != bind_openid) {
            _os.write(bind_openid, 1);
        }
        _os.write(uid, 2);
        _os.write(game_data_flag, 3);
    }
}
