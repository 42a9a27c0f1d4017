package com.tencent.jaltalor.live.protocol.JaltaLorAnchorRadarMeter;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Same fields and tags as SAnchorRadarItem. Only SGetAnchorIndicatorV2Rsp holds this type in its
 * radar list, so changes here touch only that response.
 */
public final class SAnchorRadarItemV2  extends g_2
{
    public String name = "";
    public float value = 0.0F;
    public String desc = "";
    public float mid_value = 0.0F;
    public String tips = "";

    public SAnchorRadarItemV2()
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

    public SAnchorRadarItemV2(String name, float value, String desc, float mid_value, String tips)
    {
        this.name = name;
        this.value = value;
        this.desc = desc;
        this.mid_value = mid_value;
        this.tips = tips;
    }
}
