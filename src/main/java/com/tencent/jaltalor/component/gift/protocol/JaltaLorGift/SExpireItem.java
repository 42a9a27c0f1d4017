package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * This pairs a long expire_ts with an int num at numbers 0 and 1. Both are always written.
 */
public final class SExpireItem extends g_2 {
    public long expire_ts = 0;
    public int num = 0;

    public SExpireItem() {
    }

    public SExpireItem(long expire_ts, int num) {
        this.expire_ts = expire_ts;
        this.num = num;
    }

    public void readFrom(e_2 _os) {
        this.expire_ts = _os.a(this.expire_ts, 0, false);
        this.num = _os.a(this.num, 1, false);
    }

    public void writeTo(f_2 _os) {
        _os.a(this.expire_ts, 0);
        _os.a(this.num, 1);
    }
}
