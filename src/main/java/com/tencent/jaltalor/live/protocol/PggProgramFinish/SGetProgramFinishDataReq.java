/*
 * Holds one string, pid, on JCE tag 0; it starts as "" and is replaced by the constructor argument
 * when one is given.
 */
package com.tencent.jaltalor.live.protocol.PggProgramFinish;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetProgramFinishDataReq extends JceStruct
{

    public SGetProgramFinishDataReq()
    {
        pid = "";
    }

    public SGetProgramFinishDataReq(String programId)
    {
        pid = "";
        pid = programId;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        pid = jceinputstream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        // A null pid is skipped, so writeTo then emits no tags at all.
        if (pid != null)
        {
            jceoutputstream.write(pid, 0);
        }
    }

    public String pid;
}
