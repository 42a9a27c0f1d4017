/*
 * Holds two optional strings, empty at tag 0 and msg at tag 1. The no-argument and one-argument
 * constructors leave msg as an empty string rather than null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SStopPkRsp extends JceStruct
{

    public SStopPkRsp()
    {
        empty = "";
        msg = "";
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // The tags are read in the same order writeTo uses. Neither read passes a default, so each
        // value comes from the stream alone.
        empty = jceinputstream.readString(0, false);
        msg = jceinputstream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Each string is written only when it is non-null. For example, new SStopPkRsp("a") writes
        // both tags, because msg is "" rather than null.
        if(empty != null)
        {
            jceoutputstream.write(empty, 0);
        }
        if(msg != null)
        {
            jceoutputstream.write(msg, 1);
        }
    }

    public SStopPkRsp(String emptyValue)
    {
        empty = "";
        msg = "";
        empty = emptyValue;
    }

    public SStopPkRsp(String emptyValue, String message)
    {
        empty = "";
        msg = "";
        empty = emptyValue;
        msg = message;
    }

    @Nullable
    public String empty;
    @Nullable
    public String msg;
    private static final long serialVersionUID = 0L;

}
