package com.tencent.qqlivebroadcast.component.protocol.bean;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * modifyType is number 0 and modifyValue is number 1. The constructor takes the type first,
 * matching that order.
 */
public final class ModifyNode extends c {
    public String modifyValue = "";
    public int modifyType = 0;

    public ModifyNode() {
    }

    public ModifyNode(int modifyType, String modifyValue) {
        this.modifyType = modifyType;
        this.modifyValue = modifyValue;
    }

    public void writeTo(h writer) {
        writer.a(this.modifyType, 0);
        writer.a(this.modifyValue, 1);
    }

    public void readFrom(f reader) {
        this.modifyType = reader.a(this.modifyType, 0, true);
        this.modifyValue = reader.a(1, true);
    }
}
