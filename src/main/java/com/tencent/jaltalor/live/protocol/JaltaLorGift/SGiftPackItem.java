/*
 * Encodes and decodes a gift-pack entry of id, name and balance through the JCE tags 0, 1 and 2.
 * Only name can be left out of the output.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGiftPackItem
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int id = 0;
    @Nullable
    public String name = "";
    /**
     * Starts at -1, so a readFrom without tag 2 keeps -1. writeTo always writes it, including the
     * -1.
     */
    public long balance = -1L;

    public SGiftPackItem() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.id = input.read(this.id, 0, false);
        this.name = input.readString(1, false);
        this.balance = input.read(this.balance, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.id, 0);
        String value = this.name;
        if (value != null) {
            output.write(value, 1);
        }
        // Written last as tag 2, matching the order readFrom uses.
        output.write(this.balance, 2);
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
