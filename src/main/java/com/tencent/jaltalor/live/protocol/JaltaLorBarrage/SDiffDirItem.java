package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SDiffDirItem extends g_2 {
    public int local_total = 0;
    public String last_one = "";

    public SDiffDirItem() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.local_total = input.a(this.local_total, 0, false);
        this.last_one = input.b(1, false);
    }

    /**
     * local_total is always written, zero included. last_one goes under number 1 only when it is
     * not null.
     */
    @Override
    public void writeTo(f_2 output) {
        output.a(this.local_total, 0);
        if (this.last_one != null) {
            output.a(this.last_one, 1);
        }

    }

    public SDiffDirItem(int local_total, String last_one) {
        this.local_total = local_total;
        this.last_one = last_one;
    }
}
