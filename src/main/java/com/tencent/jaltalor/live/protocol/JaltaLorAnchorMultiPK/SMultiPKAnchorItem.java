package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * One anchor entry in the list. readFrom and writeTo must pair each field with the same number:
 * anchor_id with 0, name with 1.
 */
public final class SMultiPKAnchorItem extends g_2 {

    private static final long serialVersionUID = 0L;

    public long anchor_id = 0L;

    @i0
    public String name = "";

    public SMultiPKAnchorItem() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.anchor_id = input.a(this.anchor_id, 0, false);
        this.name = input.b(1, false);
    }

    @Override
    public void writeTo(f_2 output) {
        output.a(this.anchor_id, 0);
        String name = this.name;
        // A null name is left out of the output, but anchor_id is always written, even when 0.
        if (name != null) {
            output.a(name, 1);
        }
    }

    public SMultiPKAnchorItem(long anchor_id) {
        this.anchor_id = anchor_id;
    }

    public SMultiPKAnchorItem(long anchor_id, String name) {
        this.anchor_id = anchor_id;
        this.name = name;
    }
}
