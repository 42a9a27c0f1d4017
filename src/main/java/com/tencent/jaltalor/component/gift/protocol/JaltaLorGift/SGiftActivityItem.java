/*
 * Encodes and decodes an int id under JCE tag 0 and a name string under tag 1. writeTo always
 * writes id and writes name only when non-null, and readFrom reads both from the same tags.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGiftActivityItem extends JceStruct {
    public int id = 0;
    public String name = "";

    public SGiftActivityItem() {
    }

    public SGiftActivityItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.id = jceInputStream.read(this.id, 0, false);
        // name gets no fallback on read, unlike id, whose current value is returned for a missing
        // tag 0.
        this.name = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.id, 0);
        String name = this.name;
        if (name != null) {
            jceOutputStream.write(name, 1);
        }
    }
}
