/*
 * Carries a string id and two nested GrandGiftMaterialItem structs as JCE tags 0, 1 and 2.
 * readFrom decodes the nested items using the static cache instances as type templates, and
 * writeTo leaves out any field that is null. A new instance has both nested items null, so its
 * output holds only tag 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.qgame.component.gift.protocol.JaltaLorGift.GrandGiftMaterialItem;

public final class SGrandGiftMaterial
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Templates passed to the decoder for tags 1 and 2; readFrom does not assign them to this
     * object's fields.
     */
    static GrandGiftMaterialItem cache_hengping_item = new GrandGiftMaterialItem();
    static GrandGiftMaterialItem cache_shuping_item = new GrandGiftMaterialItem();

    @Nullable
    public String id = "";
    @Nullable
    public GrandGiftMaterialItem hengping_item = null;
    @Nullable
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
    public void readFrom(JceInputStream input) {
        this.id = input.readString(0, false);
        // The template's type tells the stream which struct to build for tag 1. The result is cast
        // back and replaces hengping_item.
        this.hengping_item = ((GrandGiftMaterialItem) input.read(cache_hengping_item, 1, false));
        this.shuping_item = ((GrandGiftMaterialItem) input.read(cache_shuping_item, 2, false));
    }

    /**
     * Tags are written in the same ascending order readFrom reads them. Each field is skipped when
     * null, so a reader sees it as absent.
     */
    @Override
    public void writeTo(JceOutputStream output) {
        String value = this.id;
        if (value != null) {
            output.write(value, 0);
        }
        GrandGiftMaterialItem item = this.hengping_item;
        if (item != null) {
            output.write(item, 1);
        }
        item = this.shuping_item;
        if (item != null) {
            output.write(item, 2);
        }
    }
}
