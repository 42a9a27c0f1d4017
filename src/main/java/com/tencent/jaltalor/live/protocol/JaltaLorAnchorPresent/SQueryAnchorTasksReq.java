package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPresent;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Both integer tags, 0 and 1, are always written, so a zero value is still sent.
 */
public final class SQueryAnchorTasksReq  extends g_2
{
    public int dummy = 0;
    public int task_type = 0;
    public SQueryAnchorTasksReq()
    {
    }

    @Override
    public void readFrom(e_2 rs)
    {
        this.dummy = rs.a(this.dummy, 0, false);
        this.task_type = rs.a(this.task_type, 1, false);
    }

    @Override
    public void writeTo(f_2 ws)
    {
        ws.a(this.dummy, 0);
        ws.a(this.task_type, 1);
    }

    public SQueryAnchorTasksReq(int dummy, int task_type)
    {
        this.dummy = dummy;
        this.task_type = task_type;
    }
}
