/*
 * Response holding two ints, switch_stat at JCE tag 0 and check_gap at tag 1. writeTo always emits
 * both, and readFrom reads them back in tag order.
 */
package com.tencent.jaltalor.component.common.protocol.JaltaLorContentSwitch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCheckSwitchRsp
        extends JceStruct {
    public int check_gap = 0;
    public int switch_stat = 0;

    public SCheckSwitchRsp() {
    }

    /**
     * Argument order follows tag order (switch_stat, then check_gap), not the order the fields are
     * declared in.
     */
    public SCheckSwitchRsp(int switch_stat, int check_gap) {
        this.switch_stat = switch_stat;
        this.check_gap = check_gap;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // The current field value is passed as the fallback, so a message without the tag keeps
        // what the field held, which is 0 on a fresh instance.
        this.switch_stat = inputStream.read(this.switch_stat, 0, false);
        this.check_gap = inputStream.read(this.check_gap, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.switch_stat, 0);
        outputStream.write(this.check_gap, 1);
    }
}
