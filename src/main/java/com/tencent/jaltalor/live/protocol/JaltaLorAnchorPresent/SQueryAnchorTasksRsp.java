package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPresent;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

public final class SQueryAnchorTasksRsp  extends g_2
{
    static ArrayList<SAnchorTaskItem> cache_items;

    public ArrayList<SAnchorTaskItem> items = null;
    public int interval = 0;
    public String tips = "";

    public SQueryAnchorTasksRsp()
    {
    }

    @Override
    public void readFrom(e_2 rs)
    {
        // The static sample list is passed in, not this.items, and the result is assigned
        // directly. Any list set beforehand is replaced.
        this.items = (ArrayList)rs.a((Object)cache_items, 0, false);
        this.interval = rs.a(this.interval, 1, false);
        this.tips = rs.b(2, false);
    }

    @Override
    public void writeTo(f_2 ws)
    {
        // Items are null by default, so a fresh instance writes only tags 1 and 2.
        if(this.items != null)
                ws.a(this.items, 0);
        ws.a(this.interval, 1);
        if(this.tips != null)
                ws.a(this.tips, 2);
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
