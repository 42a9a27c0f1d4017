/*
 * Pairs a long expiry timestamp at tag 0 with an int count at tag 1. Both are primitives, so
 * writeTo always writes both tags and readFrom falls back to the current values.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SExpireItem extends JceStruct {
    public long expire_ts = 0;
    public int num = 0;

    public SExpireItem() {
    }

    public SExpireItem(long expire_ts, int num) {
        this.expire_ts = expire_ts;
        this.num = num;
    }

    public void readFrom(JceInputStream _os) {
        this.expire_ts = _os.read(this.expire_ts, 0, false);
        this.num = _os.read(this.num, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.expire_ts, 0);
        _os.write(this.num, 1);
    }
}
