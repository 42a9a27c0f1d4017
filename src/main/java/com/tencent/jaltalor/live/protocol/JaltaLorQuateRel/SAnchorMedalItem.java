/*
 * Holds two ints and one string on JCE tags 0, 1 and 2; the constructors set a growing prefix of
 * them and leave the rest at 0 or "", and readFrom and writeTo walk the tags in the same order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAnchorMedalItem extends JceStruct
{

    public SAnchorMedalItem()
    {
        medal_id = 0;
        medal_level = 0;
        medal_pic = "";
    }

    public SAnchorMedalItem(int medalId)
    {
        medal_id = 0;
        medal_level = 0;
        medal_pic = "";
        medal_id = medalId;
    }

    public SAnchorMedalItem(int medalId, int medalLevel)
    {
        medal_id = 0;
        medal_level = 0;
        medal_pic = "";
        medal_id = medalId;
        medal_level = medalLevel;
    }

    public SAnchorMedalItem(int medalId, int medalLevel, String medalPic)
    {
        medal_id = 0;
        medal_level = 0;
        medal_pic = "";
        medal_id = medalId;
        medal_level = medalLevel;
        medal_pic = medalPic;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        medal_id = jceinputstream.read(medal_id, 0, false);
        medal_level = jceinputstream.read(medal_level, 1, false);
        // medal_pic takes whatever readString returns, with no fallback to its prior value, unlike
        // the two int reads above.
        medal_pic = jceinputstream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(medal_id, 0);
        jceoutputstream.write(medal_level, 1);
        // A null medal_pic leaves tag 2 out, so the encoding then holds only tags 0 and 1.
        if (medal_pic != null)
        {
            jceoutputstream.write(medal_pic, 2);
        }
    }

    private static final long serialVersionUID = 0L;
    public int medal_id;
    public int medal_level;
    public String medal_pic;
}
