/*
 * Encodes and decodes an int is_multi_color under JCE tag 0 and a color_url string under tag 1.
 * writeTo always writes the int and writes the string only when non-null, and readFrom reads both
 * tags back.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGiftGraffitiConfInfo extends JceStruct {
    public int is_multi_color = 0;
    public String color_url = "";

    public SGiftGraffitiConfInfo() {
    }

    public SGiftGraffitiConfInfo(int is_multi_color, String color_url) {
        this.is_multi_color = is_multi_color;
        this.color_url = color_url;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The int read keeps its current value, 0 on a fresh object, when tag 0 is absent, whereas
        // color_url at tag 1 is read without any fallback.
        this.is_multi_color = jceInputStream.read(this.is_multi_color, 0, false);
        this.color_url = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.is_multi_color, 0);
        String color_url = this.color_url;
        if (color_url != null) {
            jceOutputStream.write(color_url, 1);
        }
    }
}
