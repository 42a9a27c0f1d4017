/*
 * Identifies an account by an int type and a string id, written under tags 0 and 1 and both
 * required on read; toString prints both values.
 */
package com.tencent.qqlivebroadcast.component.protocol.bean;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class Account extends JceStruct {
    public String id = "";
    public int type = 0;

    public Account() {
    }

    /**
     * Parameters are type first, then id, the same order as their tags.
     */
    public Account(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public void writeTo(JceOutputStream writer) {
        writer.write(this.type, 0);
        writer.write(this.id, 1);
    }

    public void readFrom(JceInputStream reader) {
        this.type = reader.read(this.type, 0, true);
        this.id = reader.readString(1, true);
    }

    public String toString() {
        return "Account [type=" + this.type + ", id=" + this.id + "]";
    }
}
