/*
 * Describes one config entry as four strings (medal icon, small and big flag icons, colour),
 * serialized as JCE tags 0 to 3 in both directions. It is the value type of the map in
 * SGetAllGangConfigRsp, whose readFrom decodes these items. writeTo writes only non-null strings,
 * so an item whose fields were set to null encodes with those tags missing.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorGang;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGangConfigItem extends JceStruct {

    public String medal_icon = "";
    public String small_flag_icon = "";
    public String big_flag_icon = "";
    public String colour = "";

    public SGangConfigItem() {}

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        medal_icon = jceInputStream.readString(0,false);
        small_flag_icon = jceInputStream.readString(1,false);
        big_flag_icon = jceInputStream.readString(2,false);
        colour = jceInputStream.readString(3,false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != medal_icon) {
            jceOutputStream.write(medal_icon, 0);
        }
        if (null != small_flag_icon) {
            jceOutputStream.write(small_flag_icon, 1);
        }
        if (null != big_flag_icon) {
            jceOutputStream.write(big_flag_icon, 2);
        }
        if (null != colour) {
            jceOutputStream.write(colour, 3);
        }
    }

    /**
     * Keeps the arguments as given, nulls included, so each null here removes one tag from the
     * encoded item.
     */
    public SGangConfigItem(String medal_icon, String small_flag_icon, String big_flag_icon, String colour) {
        this.medal_icon = medal_icon;
        this.small_flag_icon = small_flag_icon;
        this.big_flag_icon = big_flag_icon;
        this.colour = colour;
    }

}
