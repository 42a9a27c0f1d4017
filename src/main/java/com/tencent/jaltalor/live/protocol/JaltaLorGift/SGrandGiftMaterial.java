package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGrandGiftMaterial
        extends g_2 {
    private static final long serialVersionUID = 0L;
    /**
     * Shared instances that readFrom passes along with tags 1 and 2. This class never changes
     * them.
     */
    static GrandGiftMaterialItem cache_hengping_item = new GrandGiftMaterialItem();
    static GrandGiftMaterialItem cache_shuping_item = new GrandGiftMaterialItem();

    @i0
    public String id = "";
    /**
     * Both items start null. writeTo leaves tags 1 and 2 out while they are null, and skips id
     * (tag 0) only when it is null.
     */
    @i0
    public GrandGiftMaterialItem hengping_item = null;
    @i0
    public GrandGiftMaterialItem shuping_item = null;

    public SGrandGiftMaterial() {
    }

    public SGrandGiftMaterial(String id) {
        this.id = id;
    }

    public SGrandGiftMaterial(String id, GrandGiftMaterialItem hengping_item) {
        this.id = id;
        this.hengping_item = hengping_item;
    }

    public SGrandGiftMaterial(String id, GrandGiftMaterialItem hengping_item, GrandGiftMaterialItem shuping_item) {
        this.id = id;
        this.hengping_item = hengping_item;
        this.shuping_item = shuping_item;
    }

    @Override
    public void readFrom(e_2 input) {
        this.id = input.b(0, false);
        this.hengping_item = ((GrandGiftMaterialItem) input.b(cache_hengping_item, 1, false));
        this.shuping_item = ((GrandGiftMaterialItem) input.b(cache_shuping_item, 2, false));
    }

    @Override
    public void writeTo(f_2 output) {
        String value = this.id;
        if (value != null) {
            output.a(value, 0);
        }
        GrandGiftMaterialItem item = this.hengping_item;
        if (item != null) {
            output.a(item, 1);
        }
        item = this.shuping_item;
        if (item != null) {
            output.a(item, 2);
        }
    }
}
