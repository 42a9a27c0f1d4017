/*
 * Response for the allow-invite setting, holding one optional string at JCE tag 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 设置允许被邀请响应
 */
public final class SSetMultiPKSettingRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    public SSetMultiPKSettingRsp() {
    }

    @Nullable
    public String empty = "";                                  //返回

    public SSetMultiPKSettingRsp(String empty) {
        this.empty = empty;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != empty) {
            _os.write(empty, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // With isRequire false, readString yields null when tag 0 is absent and replaces the
        // initial value. writeTo then skips the field.
        this.empty = _is.readString(0, false);
    }

}
