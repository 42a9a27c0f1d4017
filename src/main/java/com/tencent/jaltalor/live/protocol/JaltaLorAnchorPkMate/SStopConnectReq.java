/*
 * Wraps a single optional string at tag 0 under the command name in WNS_COMMAND. The no-argument
 * constructor sets it to an empty string, so writeTo sends tag 0 unless the field is set to null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SStopConnectReq extends JceStruct
{

    public SStopConnectReq()
    {
        empty = "";
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        empty = jceinputstream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Only a null value is skipped; an empty string is still written at tag 0.
        if(empty != null)
        {
            jceoutputstream.write(empty, 0);
        }
    }

    public SStopConnectReq(String emptyValue)
    {
        empty = "";
        empty = emptyValue;
    }

    @Nullable
    public String empty;
    public static final String WNS_COMMAND = "SStopConnect";
    private static final long serialVersionUID = 0L;

}
