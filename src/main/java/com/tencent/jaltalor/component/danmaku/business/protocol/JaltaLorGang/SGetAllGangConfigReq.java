/*
 * Request holding only reserved_field as JCE tag 0. Its default is a non-null empty string, so
 * writeTo emits the tag unless the field is set to null, in which case the encoded request carries
 * no fields.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorGang;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetAllGangConfigReq extends JceStruct {

    public String reserved_field = "";

    public SGetAllGangConfigReq() {}

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        reserved_field = jceInputStream.readString(0,false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != reserved_field) {
            jceOutputStream.write(reserved_field, 0);
        }
    }

    public SGetAllGangConfigReq(String reserved_field) {
        this.reserved_field = reserved_field;
    }

}
