package com.tencent.jaltalor.live.protocol.JaltaLorArea;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetTotalAreaReq extends g_2 {

    public String game_id = "";

    public SGetTotalAreaReq() {
    }

    @Override
    public void readFrom(e_2 _ios) {
        this.game_id = _ios.b(0, false);
    }

    @Override
    public void writeTo(f_2 _oos) {
        // A null game_id is skipped on write. Index 0 here must equal the one readFrom uses.
        if (this.game_id != null) {
            _oos.a(this.game_id, 0);
        }

    }

    public SGetTotalAreaReq(String game_id) {
        this.game_id = game_id;
    }
}
