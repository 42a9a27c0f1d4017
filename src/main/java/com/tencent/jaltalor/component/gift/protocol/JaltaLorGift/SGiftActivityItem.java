package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * id under number 0 is always written, and name under 1 only when non-null. name defaults to
 * empty, so a default instance writes both.
 */
public final class SGiftActivityItem extends g_2 {
    public int id = 0;
    public String name = "";

    public SGiftActivityItem() {
    }

    public SGiftActivityItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public void readFrom(e_2 jceInputStream) {
        this.id = jceInputStream.a(this.id, 0, false);
        this.name = jceInputStream.b(1, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        jceOutputStream.a(this.id, 0);
        String name = this.name;
        if (name != null) {
            jceOutputStream.a(name, 1);
        }
    }
}
