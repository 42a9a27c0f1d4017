package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGiftGraffitiConfInfo extends g_2 {
    /**
     * Held as an int, not a boolean, and always written under number 0. color_url is written under
     * 1 only when non-null.
     */
    public int is_multi_color = 0;
    public String color_url = "";

    public SGiftGraffitiConfInfo() {
    }

    public SGiftGraffitiConfInfo(int is_multi_color, String color_url) {
        this.is_multi_color = is_multi_color;
        this.color_url = color_url;
    }

    @Override
    public void readFrom(e_2 jceInputStream) {
        this.is_multi_color = jceInputStream.a(this.is_multi_color, 0, false);
        this.color_url = jceInputStream.b(1, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        jceOutputStream.a(this.is_multi_color, 0);
        String color_url = this.color_url;
        if (color_url != null) {
            jceOutputStream.a(color_url, 1);
        }
    }
}
