package com.tencent.jaltalor.live.protocol.JaltaLorUserPrivilege;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SMedalBaseInfo extends g_2 {
    private static final long serialVersionUID = 0;
    public int medal_id = 0;
    @i0
    public String medal_small_pic = "";
    public int medal_level = 0;

    public SMedalBaseInfo() {
    }

    /**
     * Numbering is medal_id 0, medal_level 1, medal_small_pic 2, which differs from declaration
     * order.
     */
    public void readFrom(e_2 input) {
        this.medal_id = input.a(this.medal_id, 0, false);
        this.medal_level = input.a(this.medal_level, 1, false);
        this.medal_small_pic = input.b(2, false);
    }

    public void writeTo(f_2 output) {
        output.a(this.medal_id, 0);
        output.a(this.medal_level, 1);
        String medal_small_pic = this.medal_small_pic;
        // A null medal_small_pic is not written; the two ints always are.
        if (medal_small_pic != null) {
            output.a(medal_small_pic, 2);
        }
    }

    public SMedalBaseInfo(int medal_id) {
        this.medal_id = medal_id;
    }

    public SMedalBaseInfo(int medal_id, int medal_level) {
        this.medal_id = medal_id;
        this.medal_level = medal_level;
    }

    public SMedalBaseInfo(int medal_id, int medal_level, String medal_small_pic) {
        this.medal_id = medal_id;
        this.medal_level = medal_level;
        this.medal_small_pic = medal_small_pic;
    }
}
