/*
 * Holds three ints and two strings and maps them to JCE tags 0 to 4 in declaration order, with
 * readFrom and writeTo walking the same tags in ascending order. On read, a missing numeric tag
 * leaves that field at its current value, while each string field is always replaced by what
 * readString returns. writeTo leaves out the tag of a null string, and toString prints all five
 * values on one line.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAbgMng;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAbgAnchorQueryStatRsp extends JceStruct
{

    public SAbgAnchorQueryStatRsp()
    {
        stat_type = 0;
        stat_value = 0;
        stat_msg = "";
        time_gap = 0;
        package_name = "";
    }

    /**
     * Every field is reset first and then overwritten by the matching argument, so all five end up
     * as passed, nulls included.
     */
    public SAbgAnchorQueryStatRsp(int statType, int statValue, String statMsg, int timeGap, String packageName)
    {
        stat_type = 0;
        stat_value = 0;
        stat_msg = "";
        time_gap = 0;
        package_name = "";
        stat_type = statType;
        stat_value = statValue;
        stat_msg = statMsg;
        time_gap = timeGap;
        package_name = packageName;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        stat_type = jceinputstream.read(stat_type, 0, false);
        stat_value = jceinputstream.read(stat_value, 1, false);
        stat_msg = jceinputstream.readString(2, false);
        time_gap = jceinputstream.read(time_gap, 3, false);
        package_name = jceinputstream.readString(4, false);
    }

    @Override
    public String toString()
    {
        // String values sit in single quotes, so an empty stat_msg prints as stat_msg='' and a
        // null one as stat_msg='null'.
        return (new StringBuilder()).append("SAbgAnchorQueryStatRsp{stat_type=").append(stat_type).append(", stat_value=").append(stat_value).append(", stat_msg='").append(stat_msg).append('\'').append(", time_gap=").append(time_gap).append(", package_name='").append(package_name).append('\'').append('}').toString();
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(stat_type, 0);
        jceoutputstream.write(stat_value, 1);
        if (stat_msg != null)
        {
            jceoutputstream.write(stat_msg, 2);
        }
        jceoutputstream.write(time_gap, 3);
        if (package_name != null)
        {
            jceoutputstream.write(package_name, 4);
        }
    }

    public int stat_type;
    public int stat_value;
    public String stat_msg;
    public int time_gap;
    public String package_name;
}
