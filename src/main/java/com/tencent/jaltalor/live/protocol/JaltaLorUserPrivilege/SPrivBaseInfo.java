package com.tencent.jaltalor.live.protocol.JaltaLorUserPrivilege;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SPrivBaseInfo extends g_2 {
    private static final long serialVersionUID = 0;
    public int level = 0;
    @i0
    public String level_pic = "";

    public SPrivBaseInfo() {
    }

    /**
     * level is numbered 0 and level_pic 1, in both readFrom and writeTo.
     */
    public void readFrom(e_2 input) {
        this.level = input.a(this.level, 0, false);
        this.level_pic = input.b(1, false);
    }

    public void writeTo(f_2 output) {
        output.a(this.level, 0);
        String level_pic = this.level_pic;
        // A null level_pic is omitted; level is always written.
        if (level_pic != null) {
            output.a(level_pic, 1);
        }
    }

    public SPrivBaseInfo(int level) {
        this.level = level;
    }

    public SPrivBaseInfo(int level, String level_pic) {
        this.level = level;
        this.level_pic = level_pic;
    }
}
