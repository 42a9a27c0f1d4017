/*
 * Carries one int, is_has_permission, at JCE tag 0. writeTo always emits it, and readFrom passes
 * the current value to the reader as the default, which is 1 after the no-arg constructor.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SVerifySpecificAppidPermissionRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    public int is_has_permission;

    public SVerifySpecificAppidPermissionRsp() {
        this.is_has_permission = 1;
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.is_has_permission = input.read(this.is_has_permission, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.is_has_permission, 0);
    }

    /**
     * The default of 1 is overwritten at once, so the argument alone decides the field, including
     * when it is 0.
     */
    public SVerifySpecificAppidPermissionRsp(int is_has_permission) {
        this.is_has_permission = 1;
        this.is_has_permission = is_has_permission;
    }
}
