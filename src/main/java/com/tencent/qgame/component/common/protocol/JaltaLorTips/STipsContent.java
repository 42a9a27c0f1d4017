/*
 * Describes one tip as a JCE struct of twelve fields: title, info text, start and end times,
 * position, target, uid, show, id, begin and end version strings and update time. readFrom and
 * writeTo walk tags 0 to 11 in the same field order, and readFrom reads every tag with the
 * required flag set, so there are no optional fields here. writeTo has no null checks, which is
 * why the default constructor fills every String.
 */
package com.tencent.qgame.component.common.protocol.JaltaLorTips;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STipsContent extends JceStruct {
    public String beginVer;
    public String endVer;
    public long endTime;
    public String info;
    public long id;
    public int pos;
    public int show;
    public long startTime;
    public String target;
    public String title;
    public long uid;
    public long updateTime;

    /**
     * Sets every String to an empty string and every number to zero, so a default-built instance
     * has no null field to hand to writeTo.
     */
    public STipsContent() {
        this.title = "";
        this.info = "";
        this.startTime = 0;
        this.endTime = 0;
        this.pos = 0;
        this.target = "";
        this.uid = 0;
        this.show = 0;
        this.id = 0;
        this.beginVer = "";
        this.endVer = "";
        this.updateTime = 0;
    }

    /**
     * Parameters run in tag order, 0 for title through 11 for updateTime, not in field declaration
     * order.
     */
    public STipsContent(String title, String info, long startTime, long endTime, int pos, String target, long uid,
            int show, long id, String beginVer, String endVer, long updateTime) {
        this.title = title;
        this.info = info;
        this.startTime = startTime;
        this.endTime = endTime;
        this.pos = pos;
        this.target = target;
        this.uid = uid;
        this.show = show;
        this.id = id;
        this.beginVer = beginVer;
        this.endVer = endVer;
        this.updateTime = updateTime;
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Each tag number here must stay equal to the one writeTo uses for the same field, or
        // values land in the wrong fields.
        this.title = input.readString(0, true);
        this.info = input.readString(1, true);
        this.startTime = input.read(this.startTime, 2, true);
        this.endTime = input.read(this.endTime, 3, true);
        this.pos = input.read(this.pos, 4, true);
        this.target = input.readString(5, true);
        this.uid = input.read(this.uid, 6, true);
        this.show = input.read(this.show, 7, true);
        this.id = input.read(this.id, 8, true);
        this.beginVer = input.readString(9, true);
        this.endVer = input.readString(10, true);
        this.updateTime = input.read(this.updateTime, 11, true);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.title, 0);
        output.write(this.info, 1);
        output.write(this.startTime, 2);
        output.write(this.endTime, 3);
        output.write(this.pos, 4);
        output.write(this.target, 5);
        output.write(this.uid, 6);
        output.write(this.show, 7);
        output.write(this.id, 8);
        output.write(this.beginVer, 9);
        output.write(this.endVer, 10);
        output.write(this.updateTime, 11);
    }
}
