/*
 * Pairs a gift id with a long count in JCE form, under tags 0 and 1. Both are read as optional
 * with the current value as fallback, and both are always written.
 */
package com.tencent.qgame.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QGCTeamGiftCountItem extends JceStruct {
    public int gift_id;

    public long gift_count;

    public QGCTeamGiftCountItem() {
        this.gift_id = 0;
        this.gift_count = 0L;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.gift_id = jceInputStream.read(this.gift_id, 0, false);
        this.gift_count = jceInputStream.read(this.gift_count, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.gift_id, 0);
        jceOutputStream.write(this.gift_count, 1);
    }

    /**
     * Zeroes the fields and then assigns the arguments.
     */
    public QGCTeamGiftCountItem(int gift_id, long gift_count) {
        this.gift_id = 0;
        this.gift_count = 0L;
        this.gift_id = gift_id;
        this.gift_count = gift_count;
    }
}
