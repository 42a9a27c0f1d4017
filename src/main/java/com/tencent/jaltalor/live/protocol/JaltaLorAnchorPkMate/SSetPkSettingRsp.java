/*
 * Holds a single optional string at tag 0, which the no-argument constructor sets to an empty
 * string.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetPkSettingRsp extends JceStruct
{

    public SSetPkSettingRsp()
    {
        empty = "";
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // No default is passed in, so after reading the field holds whatever the reader returns
        // for tag 0. That may be null, as the annotation allows.
        empty = jceinputstream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        // A null string is left out of the output, so tag 0 is then missing.
        if(empty != null)
        {
            jceoutputstream.write(empty, 0);
        }
    }

    public SSetPkSettingRsp(String emptyValue)
    {
        empty = "";
        empty = emptyValue;
    }

    @Nullable
    public String empty;
    private static final long serialVersionUID = 0L;

}
