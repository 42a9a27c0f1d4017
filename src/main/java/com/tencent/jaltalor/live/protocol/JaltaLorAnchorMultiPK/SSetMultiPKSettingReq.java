/*
 * Request that sets which invite type is allowed, serialized as a single int under JCE tag 0 and
 * paired with the WNS_COMMAND name.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 设置允许被邀请类型
 */
public final class SSetMultiPKSettingReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Defaults to -1 rather than 0. A default-constructed request writes -1, and readFrom keeps -1
     * when tag 0 is missing.
     */
    public int allow_invite_type = -1;                                  //允许被邀请的类型

    public SSetMultiPKSettingReq() {
    }

    public SSetMultiPKSettingReq(int allow_invite_type) {
        this.allow_invite_type = allow_invite_type;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(allow_invite_type, 0);

    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.allow_invite_type = _is.read(allow_invite_type, 0, false);

    }

    public static final String WNS_COMMAND = "SSetMultiPKSetting";
}
