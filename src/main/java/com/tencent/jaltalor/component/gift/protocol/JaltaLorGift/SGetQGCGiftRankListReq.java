package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Request with four numbered fields. readFrom and writeTo must use the same numbers, 0 to 3, for
 * each field.
 */
public final class SGetQGCGiftRankListReq extends g_2 {
    public int tt = 0;
    public int start = 0;
    public int num = 0;
    public String team = "";

    public SGetQGCGiftRankListReq() {
    }

    public SGetQGCGiftRankListReq(int tt, int start, int num, String team) {
        this.tt = tt;
        this.start = start;
        this.num = num;
        this.team = team;
    }

    @Override
    public void readFrom(e_2 jceInputStream) {
        this.tt = jceInputStream.a(this.tt, 0, false);
        this.start = jceInputStream.a(this.start, 1, false);
        this.num = jceInputStream.a(this.num, 2, false);
        this.team = jceInputStream.b(3, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        jceOutputStream.a(this.tt, 0);
        jceOutputStream.a(this.start, 1);
        jceOutputStream.a(this.num, 2);
        // A null team is left out of the output entirely. The three ints are always written.
        String team = this.team;
        if (team != null) {
            jceOutputStream.a(team, 3);
        }
    }
}
