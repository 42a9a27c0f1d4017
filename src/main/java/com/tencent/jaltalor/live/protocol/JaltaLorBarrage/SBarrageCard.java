/*
 * JCE message for one barrage card: a code string, an int card_id and a long end_ts at tags 0 to
 * 2, read and written in the same tag order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 弹幕卡片信息
 */
public final class SBarrageCard extends JceStruct {
    public String code = "";
    public int card_id = 0;
    public long end_ts = 0L;

    public SBarrageCard() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.code = input.readString(0, false);
        // The current field value is passed in as the fallback for an optional tag that is missing
        // from the input.
        this.card_id = input.read(this.card_id, 1, false);
        this.end_ts = input.read(this.end_ts, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // A null code is skipped, so tag 0 is absent, while the two numeric fields are always
        // written, even at 0.
        if (this.code != null) {
            output.write(this.code, 0);
        }

        output.write(this.card_id, 1);
        output.write(this.end_ts, 2);
    }

    public SBarrageCard(String code, int card_id, long end_ts) {
        this.code = code;
        this.card_id = card_id;
        this.end_ts = end_ts;
    }
}
