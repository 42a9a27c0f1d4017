/*
 * Serializes one task entry as a JCE struct with eleven tagged fields, numbered 0 to 10 in
 * declaration order. readFrom and writeTo use the same tag for each field, so an item written by
 * one side reads back field for field on the other. Every tag is optional on read, and numeric
 * fields keep their current value when their tag is absent.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPresent;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAnchorTaskItem  extends JceStruct
{
    public int id = 0;
    public int task_id = 0;
    public String name = "";
    public int status = 0;
    public String status_desc = "";
    public String task_desc = "";
    public int have_gift = 0;
    public String self_gift_desc = "";
    public int capacity = 0;
    public int scramble_count = 0;
    public String scramble_gift_desc = "";

    public SAnchorTaskItem()
    {
    }

    @Override
    public void readFrom(JceInputStream rs)
    {
        // Each numeric read passes the field's current value as the fallback and false as the
        // required flag, so a stream lacking that tag leaves the field unchanged.
        this.id = rs.read(this.id, 0, false);
        this.task_id = rs.read(this.task_id, 1, false);
        // readString takes no fallback, so an absent tag sets name to whatever the stream returns
        // instead of keeping the initial empty string.
        this.name = rs.readString(2, false);
        this.status = rs.read(this.status, 3, false);
        this.status_desc = rs.readString(4, false);
        this.task_desc = rs.readString(5, false);
        this.have_gift = rs.read(this.have_gift, 6, false);
        this.self_gift_desc = rs.readString(7, false);
        this.capacity = rs.read(this.capacity, 8, false);
        this.scramble_count = rs.read(this.scramble_count, 9, false);
        this.scramble_gift_desc = rs.readString(10, false);
    }

    @Override
    public void writeTo(JceOutputStream ws)
    {
        // Ints are always written, even when zero, so tags 0 and 1 appear in every encoded item.
        ws.write(this.id, 0);
        ws.write(this.task_id, 1);
        // Null strings are skipped rather than written, so their tags drop out of the output; for
        // example, an item whose name is null emits tags 0, 1 and 3 to 10.
        if(this.name != null)
                ws.write(this.name, 2);
        ws.write(this.status, 3);
        if(this.status_desc != null)
                ws.write(this.status_desc, 4);
        if(this.task_desc != null)
                ws.write(this.task_desc, 5);
        ws.write(this.have_gift, 6);
        if(this.self_gift_desc != null)
                ws.write(this.self_gift_desc, 7);
        ws.write(this.capacity, 8);
        ws.write(this.scramble_count, 9);
        if(this.scramble_gift_desc != null)
                ws.write(this.scramble_gift_desc, 10);
    }

    /**
     * Stores the arguments as given, with no null checks; any null string passed here is later
     * left out by writeTo.
     */
    public SAnchorTaskItem(int id, int task_id, String name, int status, String status_desc, String task_desc, int have_gift, String self_gift_desc, int capacity, int scramble_count, String scramble_gift_desc)
    {
        this.id = id;
        this.task_id = task_id;
        this.name = name;
        this.status = status;
        this.status_desc = status_desc;
        this.task_desc = task_desc;
        this.have_gift = have_gift;
        this.self_gift_desc = self_gift_desc;
        this.capacity = capacity;
        this.scramble_count = scramble_count;
        this.scramble_gift_desc = scramble_gift_desc;
    }
}
