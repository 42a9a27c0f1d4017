/*
 * Pairs an int modifyType with a string modifyValue at tags 0 and 1, both required when reading.
 */
package com.tencent.qqlivebroadcast.component.protocol.bean;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class ModifyNode extends JceStruct {
    public String modifyValue = "";
    public int modifyType = 0;

    public ModifyNode() {
    }

    /**
     * The constructor takes type before value, matching their tag order.
     */
    public ModifyNode(int modifyType, String modifyValue) {
        this.modifyType = modifyType;
        this.modifyValue = modifyValue;
    }

    public void writeTo(JceOutputStream writer) {
        writer.write(this.modifyType, 0);
        writer.write(this.modifyValue, 1);
    }

    public void readFrom(JceInputStream reader) {
        // Tag 0 is read before tag 1, the same ascending order writeTo uses.
        this.modifyType = reader.read(this.modifyType, 0, true);
        this.modifyValue = reader.readString(1, true);
    }
}
