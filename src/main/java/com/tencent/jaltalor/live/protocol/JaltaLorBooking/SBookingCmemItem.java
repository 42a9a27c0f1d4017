/*
 * A JCE-serialisable pair of strings: a slot key at tag 0 and its content at tag 1. readFrom
 * decodes them from a stream and writeTo encodes them using the same tag numbers.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBooking;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 内容项
 */

public final class SBookingCmemItem extends JceStruct {
    /**
     用于标识内容词槽
     */
    public String item_key = "";

    /**
     词槽内容
     */
    public String value = "";

    public SBookingCmemItem() {
    }

    /**
     * Readfrom.
     *
     * @param _is input stream.
     */
    public void readFrom(JceInputStream _is) {
        // Both tags are read as optional, so a stream that lacks one does not fail the decode.
        this.item_key = _is.readString(0, false);
        this.value = _is.readString(1, false);
    }

    /**
     * Writeto.
     *
     * @param _os output stream.
     */
    public void writeTo(JceOutputStream _os) {
        // A null field is skipped rather than written, so its tag is simply absent from the
        // output.
        if (null != this.item_key) {
            _os.write(this.item_key, 0);
        }
        if (null != this.value) {
            _os.write(this.value, 1);
        }
    }

    public SBookingCmemItem(String item_key, String value) {
        this.item_key = item_key;
        this.value = value;
    }

}
