package com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * @notes: 更新游戏数据标志回复
 */
public final class SUpdateGameDataFlagRsp extends g_2 {

    private static final long serialVersionUID = 0L;

    @i0
    public String empty = "";

    public SUpdateGameDataFlagRsp() {
    }

    public SUpdateGameDataFlagRsp(String empty) {
        this.empty = empty;
    }

    @Override
    public void readFrom(e_2 _os) {
        empty = _os.b(0, false);
    }

    /**
     * Only a null empty is skipped; the default "" is still written under number 0.
     */
    @Override
    public void writeTo(f_2 _os) {
        if (null != empty) {
            _os.a(empty, 0);
        }
    }
}
