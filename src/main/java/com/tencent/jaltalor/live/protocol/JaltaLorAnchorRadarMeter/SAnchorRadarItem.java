package com.tencent.jaltalor.live.protocol.JaltaLorAnchorRadarMeter;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * One radar entry. Strings and floats alternate across tags 0 to 4, and each field keeps the same
 * number in readFrom and writeTo.
 */
public final class SAnchorRadarItem  extends g_2
{
    public String name = "";
    public float value = 0.0F;
    public String desc = "";
    public float mid_value = 0.0F;
    public String tips = "";

    public SAnchorRadarItem()
    {
    }

    @Override
    public void readFrom(e_2 rs)
    {
        this.name = rs.b(0, false);
        this.value = rs.a(this.value, 1, false);
        this.desc = rs.b(2, false);
        this.mid_value = rs.a(this.mid_value, 3, false);
        this.tips = rs.b(4, false);
    }

    /**
     * The floats at tags 1 and 3 are always written, even at 0.0. Strings are written only when
     * non-null.
     */
    @Override
    public void writeTo(f_2 ws)
    {
        if(this.name != null)
                ws.a(this.name, 0);
        ws.a(this.value, 1);
        if(this.desc != null)
                ws.a(this.desc, 2);
        ws.a(this.mid_value, 3);
        if(this.tips != null)
                ws.a(this.tips, 4);
    }

    public SAnchorRadarItem(String name, float value, String desc, float mid_value, String tips)
    {
        this.name = name;
        this.value = value;
        this.desc = desc;
        this.mid_value = mid_value;
        this.tips = tips;
    }
}
