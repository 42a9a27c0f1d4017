/*
 * Encodes one radar entry as a JCE struct: three strings at tags 0, 2 and 4, interleaved with two
 * floats at tags 1 and 3. writeTo skips null strings but always writes both floats, and readFrom
 * reads the same tags in the same ascending order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorRadarMeter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAnchorRadarItem  extends JceStruct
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
    public void readFrom(JceInputStream rs)
    {
        this.name = rs.readString(0, false);
        // The float read falls back to the field's current value, 0.0F by default, when tag 1 is
        // missing.
        this.value = rs.read(this.value, 1, false);
        this.desc = rs.readString(2, false);
        this.mid_value = rs.read(this.mid_value, 3, false);
        this.tips = rs.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream ws)
    {
        // A null name leaves tag 0 out, so the first tag in the output is then tag 1, the float.
        if(this.name != null)
                ws.write(this.name, 0);
        ws.write(this.value, 1);
        if(this.desc != null)
                ws.write(this.desc, 2);
        ws.write(this.mid_value, 3);
        if(this.tips != null)
                ws.write(this.tips, 4);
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
