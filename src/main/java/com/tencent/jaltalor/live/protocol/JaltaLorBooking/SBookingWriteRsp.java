/*
 * A single-field reply: one string at tag 0, decoded by readFrom and encoded by writeTo when it is
 * non-null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBooking;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 写词槽返回包
 */

public final class SBookingWriteRsp extends JceStruct {
    /**
     无返回字段
     */
    public String empty = "";

    public SBookingWriteRsp() {
    }

    /**
     * Readfrom.
     *
     * @param _is input stream.
     */
    public void readFrom(JceInputStream _is) {
        // Read as optional, so a reply stream without tag 0 still decodes.
        this.empty = _is.readString(0, false);
    }

    /**
     * Writeto.
     *
     * @param _os output stream.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.empty) {
            _os.write(this.empty, 0);
        }
    }

    public SBookingWriteRsp(String empty) {
        this.empty = empty;
    }

}
