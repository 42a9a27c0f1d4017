package com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * @notes: 获取绑定信息请求
 */
public final class SGetBindInfoReq extends g_2 {

    /**
     * Equals the class name without its Req suffix, like the other request classes.
     */
    public static final String WNS_COMMAND = "SGetBindInfo";
    private static final long serialVersionUID = 0L;

    // 游戏ID
    @i0
    public String game_id = "";

    public SGetBindInfoReq() {
    }

    public SGetBindInfoReq(String game_id) {
        this.game_id = game_id;
    }

    @Override
    public void readFrom(e_2 _os) {
        game_id = _os.b(0, false);
    }

    /**
     * A null game_id is left out; the number 0 must match the one in readFrom.
     */
    @Override
    public void writeTo(f_2 _os) {
        if (null != game_id) {
            _os.a(game_id, 0);
        }
    }
}
