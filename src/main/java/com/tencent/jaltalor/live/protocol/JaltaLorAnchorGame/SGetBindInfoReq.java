/*
 * Carries a single game ID for a bind-info request, encoded with JCE under tag 0. readFrom and
 * writeTo must keep using the same tag so that both ends agree.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * @notes: 获取绑定信息请求
 */
public final class SGetBindInfoReq extends JceStruct {

    public static final String WNS_COMMAND = "SGetBindInfo";
    private static final long serialVersionUID = 0L;

    // 游戏ID
    @Nullable
    public String game_id = "";

    public SGetBindInfoReq() {
    }

    public SGetBindInfoReq(String game_id) {
        this.game_id = game_id;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        game_id = _os.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null game_id is left out of the stream instead of being written.
        if (null != game_id) {
            _os.write(game_id, 0);
        }
    }
}
