/*
 * Pairs an int gift id with an int count as JCE tags 0 and 1. It is the element type of the gifts
 * list in SBuyGraffitiGiftsReq, whose decoder uses a default instance of it as the sample element.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBuyGraffitiGiftItem extends JceStruct {
    public int gift_id = 0;
    public int gift_num = 0;

    public SBuyGraffitiGiftItem() {
    }

    public SBuyGraffitiGiftItem(int gift_id, int gift_num) {
        this.gift_id = gift_id;
        this.gift_num = gift_num;
    }

    public void readFrom(JceInputStream _os) {
        this.gift_id = _os.read(this.gift_id, 0, false);
        this.gift_num = _os.read(this.gift_num, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.gift_id, 0);
        _os.write(this.gift_num, 1);
    }
}
