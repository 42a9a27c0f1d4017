/*
 * Holds pk status and match status as optional SStatusInfo structs at tags 0 and 1. readFrom fills
 * each field from its own prototype, and writeTo writes back only the non-null fields.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SStartPkLiveRsp extends JceStruct
{

    public SStartPkLiveRsp()
    {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // pk_status is read before match_status, following the ascending tag order that writeTo
        // also uses.
        pk_status = (SStatusInfo)jceinputstream.read(cache_pk_status, 0, false);
        match_status = (SStatusInfo)jceinputstream.read(cache_match_status, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(pk_status != null)
        {
            jceoutputstream.write(pk_status, 0);
        }
        if(match_status != null)
        {
            jceoutputstream.write(match_status, 1);
        }
    }

    /**
     * This constructor leaves match_status null, so writeTo then emits only tag 0.
     */
    public SStartPkLiveRsp(SStatusInfo pkStatus)
    {
        pk_status = null;
        match_status = null;
        pk_status = pkStatus;
    }

    public SStartPkLiveRsp(SStatusInfo pkStatus, SStatusInfo matchStatus)
    {
        pk_status = null;
        match_status = null;
        pk_status = pkStatus;
        match_status = matchStatus;
    }

    @Nullable
    public SStatusInfo pk_status;
    @Nullable
    public SStatusInfo match_status;
    private static final long serialVersionUID = 0L;
    // prototypes handed to the reader when decoding the status fields
    static SStatusInfo cache_pk_status = new SStatusInfo();
    static SStatusInfo cache_match_status = new SStatusInfo();

}
