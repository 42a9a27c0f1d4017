package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGiftPackItem
        extends g_2 {
    private static final long serialVersionUID = 0L;
    public int id = 0;
    @i0
    public String name = "";
    /**
     * Defaults to -1, not 0. writeTo always emits tag 2, so an item whose balance was never set
     * goes out as -1.
     */
    public long balance = -1L;

    public SGiftPackItem() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.id = input.a(this.id, 0, false);
        this.name = input.b(1, false);
        this.balance = input.a(this.balance, 2, false);
    }

    @Override
    public void writeTo(f_2 output) {
        output.a(this.id, 0);
        String value = this.name;
        if (value != null) {
            output.a(value, 1);
        }
        output.a(this.balance, 2);
    }

    public SGiftPackItem(int id) {
        this.id = id;
    }

    public SGiftPackItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public SGiftPackItem(int id, String name, long balance) {
        this.id = id;
        this.name = name;
        this.balance = balance;
    }
}
