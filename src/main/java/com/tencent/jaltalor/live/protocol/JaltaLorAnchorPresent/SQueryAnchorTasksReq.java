/*
 * Carries a two-int request, dummy at tag 0 and task_type at tag 1, in the JCE tagged format; both
 * are always written and both are optional on read.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPresent;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryAnchorTasksReq  extends JceStruct
{
    public int dummy = 0;
    public int task_type = 0;
    public SQueryAnchorTasksReq()
    {
    }

    @Override
    public void readFrom(JceInputStream rs)
    {
        this.dummy = rs.read(this.dummy, 0, false);
        this.task_type = rs.read(this.task_type, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream ws)
    {
        // With new SQueryAnchorTasksReq(0, 2), both tags are still written, including the zero,
        // because ints have no null case.
        ws.write(this.dummy, 0);
        ws.write(this.task_type, 1);
    }

    public SQueryAnchorTasksReq(int dummy, int task_type)
    {
        this.dummy = dummy;
        this.task_type = task_type;
    }
}
