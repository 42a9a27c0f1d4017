/*
 * Has the same layout as the other booking item, with a slot key at tag 0 and its content at tag 1
 * carried through JCE streams. SBookingWriteReq holds one of these as its payload.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBooking;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 内容项
 */

public final class SBookingItem extends JceStruct {
    /**
     用于标识内容词槽
     */
    public String item_key = "";

    /**
     词槽内容
     */
    public String value = "";

    public SBookingItem() {
    }

    /**
     * Readfrom.
     *
     * @param _is input stream.
     */
    public void readFrom(JceInputStream _is) {
        // Reads are optional, so a missing tag does not raise an error during decoding.
        this.item_key = _is.readString(0, false);
        this.value = _is.readString(1, false);
    }

    /**
     * Writeto.
     *
     * @param _os output stream.
     */
    public void writeTo(JceOutputStream _os) {
        // Null fields are left out of the output instead of being encoded.
        if (null != this.item_key) {
            _os.write(this.item_key, 0);
        }
        if (null != this.value) {
            _os.write(this.value, 1);
        }
    }

    public SBookingItem(String item_key, String value) {
        this.item_key = item_key;
        this.value = value;
    }

}
