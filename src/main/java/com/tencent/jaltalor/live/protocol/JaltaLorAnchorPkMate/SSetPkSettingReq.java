/*
 * Carries one int, allow_invited, at tag 0. Both constructors start it at -1 rather than the Java
 * default of 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetPkSettingReq extends JceStruct
{

    public SSetPkSettingReq()
    {
        allow_invited = -1;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // When tag 0 is missing the passed default is kept, so a fresh struct that reads an empty
        // message still holds -1.
        allow_invited = jceinputstream.read(allow_invited, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        // The value is written every time, so a struct whose value was never set sends -1.
        jceoutputstream.write(allow_invited, 0);
    }

    public SSetPkSettingReq(int allowInvited)
    {
        allow_invited = -1;
        allow_invited = allowInvited;
    }

    public int allow_invited;
    public static final String WNS_COMMAND = "SSetPkSetting";
    private static final long serialVersionUID = 0L;

}
