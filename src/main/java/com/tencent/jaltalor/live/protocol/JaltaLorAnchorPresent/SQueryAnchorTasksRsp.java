/*
 * Holds the reply to a task query: a list of task items at tag 0, an int at tag 1 and a string at
 * tag 2. readFrom decodes the list with a shared static sample list so the stream knows to build
 * SAnchorTaskItem elements. writeTo leaves out the list and the string when they are null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPresent;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SQueryAnchorTasksRsp  extends JceStruct
{
    /**
     * Shared by every instance and filled once in the static block below; readFrom passes it to
     * the stream as a type template in place of the field's value.
     */
    static ArrayList<SAnchorTaskItem> cache_items;

    public ArrayList<SAnchorTaskItem> items = null;
    public int interval = 0;
    public String tips = "";

    public SQueryAnchorTasksRsp()
    {
    }

    @Override
    public void readFrom(JceInputStream rs)
    {
        // The stream's result is cast to a raw ArrayList, so the element type depends on the
        // sample in cache_items rather than on a compile-time check.
        this.items = (ArrayList)rs.read((Object)cache_items, 0, false);
        this.interval = rs.read(this.interval, 1, false);
        this.tips = rs.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream ws)
    {
        if(this.items != null)
                ws.write(this.items, 0);
        ws.write(this.interval, 1);
        if(this.tips != null)
                ws.write(this.tips, 2);
    }

    public SQueryAnchorTasksRsp(ArrayList<SAnchorTaskItem> items, int interval, String tips)
    {
        this.items = items;
        this.interval = interval;
        this.tips = tips;
    }

    // Sample element that tells the reader which element type the list holds.
    static
    {
        cache_items = new ArrayList<>();
        SAnchorTaskItem item = new SAnchorTaskItem();
        cache_items.add(item);
    }

}
