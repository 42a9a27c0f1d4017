package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * 弹幕卡片信息
 */
public final class SBarrageCard extends g_2 {
    public String code = "";
    public int card_id = 0;
    public long end_ts = 0L;

    public SBarrageCard() {
    }

    /**
     * Field numbers 0 to 2 here must stay paired with the same fields in writeTo.
     */
    @Override
    public void readFrom(e_2 input) {
        this.code = input.b(0, false);
        this.card_id = input.a(this.card_id, 1, false);
        this.end_ts = input.a(this.end_ts, 2, false);
    }

    @Override
    public void writeTo(f_2 output) {
        // A null code is left out. card_id and end_ts are always written, zeros included.
        if (this.code != null) {
            output.a(this.code, 0);
        }

        output.a(this.card_id, 1);
        output.a(this.end_ts, 2);
    }

    public SBarrageCard(String code, int card_id, long end_ts) {
        this.code = code;
        this.card_id = card_id;
        this.end_ts = end_ts;
    }
}
