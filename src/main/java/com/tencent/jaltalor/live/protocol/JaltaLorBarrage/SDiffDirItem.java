/*
 * JCE pair of an int local_total at tag 0 and a string last_one at tag 1, used as the value type
 * of the map in SDiffDirReq.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDiffDirItem extends JceStruct {
    public int local_total = 0;
    public String last_one = "";

    public SDiffDirItem() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.local_total = input.read(this.local_total, 0, false);
        this.last_one = input.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.local_total, 0);
        // A null last_one is left out of the output, while local_total is always written, even at
        // 0.
        if (this.last_one != null) {
            output.write(this.last_one, 1);
        }

    }

    public SDiffDirItem(int local_total, String last_one) {
        this.local_total = local_total;
        this.last_one = last_one;
    }
}
