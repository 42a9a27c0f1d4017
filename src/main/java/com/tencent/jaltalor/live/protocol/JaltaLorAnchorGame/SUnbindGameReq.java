/*
 * Describes which game binding to remove: game ID (tag 0), bound WeChat openid (tag 1) and two
 * anchor account numbers (tags 2 and 3). Each constructor fills fields in tag order, so any field
 * not passed keeps its default of an empty string or 0. readFrom and writeTo use the same tags,
 * and every tag is read as optional.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * @notes: 解绑游戏请求
 */
public final class SUnbindGameReq extends JceStruct {

    public static final String WNS_COMMAND = "SUnbindGame";
    private static final long serialVersionUID = 0L;

    // 游戏ID
    @Nullable
    public String game_id = "";

    // 绑定的微信openid
    @Nullable
    public String bind_wx_openid = "";

    // 游戏绑定的Q号主播
    public long bind_uin = 0L;

    // 游戏绑定的QGame主播
    public long bind_uid = 0L;

    public SUnbindGameReq() {
    }

    public SUnbindGameReq(String game_id) {
        this.game_id = game_id;
    }

    public SUnbindGameReq(String game_id, String bind_wx_openid) {
        this.game_id = game_id;
        this.bind_wx_openid = bind_wx_openid;
    }

    public SUnbindGameReq(String game_id, String bind_wx_openid, long bind_uin) {
        this.game_id = game_id;
        this.bind_wx_openid = bind_wx_openid;
        this.bind_uin = bind_uin;
    }

    public SUnbindGameReq(String game_id, String bind_wx_openid, long bind_uin, long bind_uid) {
        this.game_id = game_id;
        this.bind_wx_openid = bind_wx_openid;
        this.bind_uin = bind_uin;
        this.bind_uid = bind_uid;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        game_id = _os.readString(0, false);
        bind_wx_openid = _os.readString(1, false);
        // Each long read is given the field's current value as the default for an absent tag, so a
        // missing tag 2 or 3 leaves 0 on a new object.
        bind_uin = _os.read(bind_uin, 2, false);
        bind_uid = _os.read(bind_uid, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != game_id) {
            _os.write(game_id, 0);
        }
        // Null strings are skipped, but the two longs below are written unconditionally, so 0 is
        // sent for an anchor field that was never set.
        if (null != bind_wx_openid) {
            _os.write(bind_wx_openid, 1);
        }
        _os.write(bind_uin, 2);
        _os.write(bind_uid, 3);
    }
}
