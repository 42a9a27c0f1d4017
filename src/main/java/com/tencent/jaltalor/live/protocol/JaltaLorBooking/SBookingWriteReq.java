/*
 * A write request for one slot. readFrom and writeTo move appid, package_id, write_type and a
 * nested SBookingItem through tags 0 to 3 in the same order. The static cache_item tells the
 * decoder which struct type sits at tag 3.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBooking;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 写词槽请求包
 */

public final class SBookingWriteReq extends JceStruct {
    public String appid = "";

    public String package_id = "";

    /**
     写入类型
     */
    public int write_type = 0;

    /**
     词槽键值对
     */
    public SBookingItem item = null;

    public SBookingWriteReq() {
    }

    /**
     * Readfrom.
     *
     * @param _is input stream.
     */
    public void readFrom(JceInputStream _is) {
        this.appid = _is.readString(0, false);
        this.package_id = _is.readString(1, false);
        // The current write_type is passed as the default, so if tag 2 is absent the field keeps
        // its value.
        this.write_type = _is.read(this.write_type, 2, false);
        this.item = ((SBookingItem) _is.read(cache_item, 3, false));
    }

    /**
     * Writeto.
     *
     * @param _os output stream.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.appid) {
            _os.write(this.appid, 0);
        }
        if (null != this.package_id) {
            _os.write(this.package_id, 1);
        }
        // write_type is a primitive and is always written, unlike the nullable fields around it.
        _os.write(this.write_type, 2);
        if (null != this.item) {
            _os.write(this.item, 3);
        }
    }

    public SBookingWriteReq(String appid, String package_id, int write_type, SBookingItem item) {
        this.appid = appid;
        this.package_id = package_id;
        this.write_type = write_type;
        this.item = item;
    }

    /**
     * Serves readFrom as the type template for tag 3; writeTo never sends it.
     */
    static SBookingItem cache_item = new SBookingItem();
}
