package com.tencent.qqlivebroadcast.component.protocol.bean;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * type is number 0 and id is number 1. The constructor takes them in that same order, type first.
 */
public final class Account extends c {
    public String id = "";
    public int type = 0;

    public Account() {
    }

    public Account(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public void writeTo(h writer) {
        writer.a(this.type, 0);
        writer.a(this.id, 1);
    }

    public void readFrom(f reader) {
        this.type = reader.a(this.type, 0, true);
        this.id = reader.a(1, true);
    }

    public String toString() {
        return "Account [type=" + this.type + ", id=" + this.id + "]";
    }
}
