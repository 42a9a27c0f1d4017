/*
 * JCE message describing one colored-barrage style, with twelve fields at tags 0 to 11, including
 * a nested list of SBarrageCard and an optional SNobleBarrageItem. readFrom and writeTo walk the
 * tags in ascending order and give each field the same tag in both directions, so renumbering a
 * tag on only one side would break decoding. The static prototype fields give the reader the
 * element and struct types for the container and nested tags.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 彩色弹幕
 */
public final class SBarrageColorItem extends JceStruct {
    public int level = 0;
    public String value = "";
    public String name = "";
    public String desc = "";
    public int status = 0;
    public int quota = 0;
    public int total = 0;
    public int type = 0;
    public ArrayList<SBarrageCard> barrage_card = null;
    public int privilege = 0;
    public int show_type = 0;
    public SNobleBarrageItem noble_barrage_item = null;

    public SBarrageColorItem() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.level = input.read(this.level, 0, false);
        this.value = input.readString(1, false);
        this.name = input.readString(2, false);
        this.desc = input.readString(3, false);
        this.status = input.read(this.status, 4, false);
        this.quota = input.read(this.quota, 5, false);
        this.total = input.read(this.total, 6, false);
        this.type = input.read(this.type, 7, false);
        // The one-element cache list tells the reader that each element is an SBarrageCard,
        // because the raw cast leaves element typing to that prototype.
        this.barrage_card = (ArrayList) input.read((Object) cache_barrage_card, 8, false);
        this.privilege = input.read(this.privilege, 9, false);
        this.show_type = input.read(this.show_type, 10, false);
        // The static default SNobleBarrageItem supplies the nested struct type for tag 11, and the
        // cast depends on it matching the field.
        this.noble_barrage_item = (SNobleBarrageItem)input.read(cache_noble_barrage_item, 11, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.level, 0);
        // Strings, the card list and the noble item are written only when non-null, so a null
        // field becomes an absent tag, whereas every int is always emitted, even at 0.
        if (this.value != null) {
            output.write(this.value, 1);
        }

        if (this.name != null) {
            output.write(this.name, 2);
        }

        if (this.desc != null) {
            output.write(this.desc, 3);
        }

        output.write(this.status, 4);
        output.write(this.quota, 5);
        output.write(this.total, 6);
        output.write(this.type, 7);
        if (this.barrage_card != null) {
            output.write(this.barrage_card, 8);
        }

        output.write(this.privilege, 9);
        output.write(this.show_type, 10);
        if (this.noble_barrage_item != null) {
            output.write(this.noble_barrage_item, 11);
        }

    }

    /**
     * Stores the given references as they are, so the caller keeps sharing the same card list and
     * nested item.
     */
    public SBarrageColorItem(int level, String value, String name, String desc, int status, int quota, int total, int type, ArrayList<SBarrageCard> barrage_card, int privilege, int show_type, SNobleBarrageItem noble_barrage_item) {
        this.level = level;
        this.value = value;
        this.name = name;
        this.desc = desc;
        this.status = status;
        this.quota = quota;
        this.total = total;
        this.type = type;
        this.barrage_card = barrage_card;
        this.privilege = privilege;
        this.show_type = show_type;
        this.noble_barrage_item = noble_barrage_item;
    }

    static ArrayList<SBarrageCard> cache_barrage_card;
    static SNobleBarrageItem cache_noble_barrage_item;

    static {
        // Prototypes are built once per class load: a list holding a single default SBarrageCard,
        // and a default SNobleBarrageItem.
        cache_barrage_card = new ArrayList();
        SBarrageCard card = new SBarrageCard();
        cache_barrage_card.add(card);

        cache_noble_barrage_item = new SNobleBarrageItem();

    }
}
