package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * This is the element type of SBuyGraffitiGiftsReq.gifts, with gift_id at number 0 and gift_num at
 * number 1. Both are always written.
 */
public final class SBuyGraffitiGiftItem extends g_2 {
    public int gift_id = 0;
    public int gift_num = 0;

    public SBuyGraffitiGiftItem() {
    }

    public SBuyGraffitiGiftItem(int gift_id, int gift_num) {
        this.gift_id = gift_id;
        this.gift_num = gift_num;
    }

    public void readFrom(e_2 _os) {
        this.gift_id = _os.a(this.gift_id, 0, false);
        this.gift_num = _os.a(this.gift_num, 1, false);
    }

    public void writeTo(f_2 _os) {
        _os.a(this.gift_id, 0);
        _os.a(this.gift_num, 1);
    }
}
