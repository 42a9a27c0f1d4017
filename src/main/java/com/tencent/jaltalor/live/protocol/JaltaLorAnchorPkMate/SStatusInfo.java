/*
 * Describes one status with an int code at tag 0, a long at tag 1 and an optional description
 * string at tag 2. It is the value nested in the pk_status and match_status fields of the response
 * structs. The no-argument constructor sets the description to an empty string, and the static
 * prototypes in those responses start in that state.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SStatusInfo extends JceStruct
{

    public SStatusInfo()
    {
        status_desc = "";
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        cur_status = jceinputstream.read(cur_status, 0, false);
        status_ts = jceinputstream.read(status_ts, 1, false);
        // Unlike the two numbers, the description has no default passed in, so its value after
        // reading comes only from tag 2.
        status_desc = jceinputstream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Both numbers are always written. For example, new SStatusInfo(3) writes 3 at tag 0, 0 at
        // tag 1 and an empty description at tag 2.
        jceoutputstream.write(cur_status, 0);
        jceoutputstream.write(status_ts, 1);
        if(status_desc != null)
        {
            jceoutputstream.write(status_desc, 2);
        }
    }

    public SStatusInfo(int curStatus)
    {
        cur_status = 0;
        status_ts = 0L;
        status_desc = "";
        cur_status = curStatus;
    }

    public SStatusInfo(int curStatus, long statusTs)
    {
        cur_status = 0;
        status_ts = 0L;
        status_desc = "";
        cur_status = curStatus;
        status_ts = statusTs;
    }

    public SStatusInfo(int curStatus, long statusTs, String statusDesc)
    {
        cur_status = 0;
        status_ts = 0L;
        status_desc = "";
        cur_status = curStatus;
        status_ts = statusTs;
        status_desc = statusDesc;
    }

    public int cur_status;
    public long status_ts;
    @Nullable
    public String status_desc;
    private static final long serialVersionUID = 0L;

}
