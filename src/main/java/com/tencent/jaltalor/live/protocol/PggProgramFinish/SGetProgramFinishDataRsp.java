/*
 * Holds two longs, one int and two strings on JCE tags 0 to 4 in declaration order, read and
 * written in the same ascending order. Numbers are always written, and strings only when non-null.
 */
package com.tencent.jaltalor.live.protocol.PggProgramFinish;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetProgramFinishDataRsp extends JceStruct
{

    public SGetProgramFinishDataRsp()
    {
        diamond_num = 0L;
        gold_num = 0L;
        inc_fans = 0;
        max_grade = "";
        msg = "";
    }

    /**
     * Every field is reset and then replaced by its argument, so all five end as passed; the
     * parameter message goes into msg.
     */
    public SGetProgramFinishDataRsp(long diamondNum, long goldNum, int incFans, String maxGrade, String message)
    {
        diamond_num = 0L;
        gold_num = 0L;
        inc_fans = 0;
        max_grade = "";
        msg = "";
        diamond_num = diamondNum;
        gold_num = goldNum;
        inc_fans = incFans;
        max_grade = maxGrade;
        msg = message;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // A missing numeric tag keeps the current value, so diamond_num stays 0 on a fresh
        // instance; the string fields get no fallback.
        diamond_num = jceinputstream.read(diamond_num, 0, false);
        gold_num = jceinputstream.read(gold_num, 1, false);
        inc_fans = jceinputstream.read(inc_fans, 2, false);
        max_grade = jceinputstream.readString(3, false);
        msg = jceinputstream.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(diamond_num, 0);
        jceoutputstream.write(gold_num, 1);
        jceoutputstream.write(inc_fans, 2);
        if (max_grade != null)
        {
            jceoutputstream.write(max_grade, 3);
        }
        if (msg != null)
        {
            jceoutputstream.write(msg, 4);
        }
    }

    public long diamond_num;
    public long gold_num;
    public int inc_fans;
    public String max_grade;
    public String msg;
}
