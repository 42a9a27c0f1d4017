/*
 * Wraps one appid string as JCE tag 0 of a request, and writeTo leaves the tag out when appid is
 * null. WNS_COMMAND is static, so it is never encoded.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SVerifySpecificAppidPermissionReq extends JceStruct {

    private static final long serialVersionUID = 0L;

    @Nullable
    public String appid;
    public static final String WNS_COMMAND = "SVerifySpecificAppidPermission";

    public SVerifySpecificAppidPermissionReq() {
        this.appid = "";
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.appid = input.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        String value = this.appid;
        if(value != null) {
            output.write(value, 0);
        }
    }

    /**
     * The empty-string default is assigned and then replaced, so a null argument ends up null and
     * drops tag 0.
     */
    public SVerifySpecificAppidPermissionReq(String appid) {
        this.appid = "";
        this.appid = appid;
    }
}
