/*
 * Response with a single int at tag 0 whose default is -1, so a fresh object that decodes input
 * without tag 0 reports -1 instead of 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPkSettingRsp extends JceStruct {

    private static final long serialVersionUID = 0L;
    public int allow_invited;

    public SGetPkSettingRsp() {
        this.allow_invited = -1;
    }

    public SGetPkSettingRsp(int allow_invited2) {
        this.allow_invited = -1;
        this.allow_invited = allow_invited2;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // The current value is the fallback when the tag is missing.
        this.allow_invited = _os.read(this.allow_invited, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Always written, including the -1 default.
        _os.write(this.allow_invited, 0);
    }
}
