/*
 * Describes one feature by name and value strings, a list of SGrayBookingInfo and a global flag,
 * as JCE tags 0 to 3. readFrom decodes the list using the static cacheBookingVec, whose one
 * default element shows the decoder the element type. writeTo skips each null string or list but
 * always writes global.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorFeatureGray;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGrayFeatureInfo extends JceStruct {
    static ArrayList<SGrayBookingInfo> cacheBookingVec = new ArrayList<>();

    static {
        cacheBookingVec.add(new SGrayBookingInfo());
    }

    public String name = "";
    public String value = "";
    public ArrayList<SGrayBookingInfo> booking_vec = null;
    public boolean global = false;

    public SGrayFeatureInfo() {
    }

    public SGrayFeatureInfo(String name, String value, ArrayList<SGrayBookingInfo> booking_vec, boolean global) {
        this.name = name;
        this.value = value;
        this.booking_vec = booking_vec;
        this.global = global;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.name = jceInputStream.readString(0, false);
        this.value = jceInputStream.readString(1, false);
        // booking_vec is read as optional, and the unchecked cast relies on the decoder building
        // elements of the template's type.
        this.booking_vec = (ArrayList) jceInputStream.read((Object) cacheBookingVec, 2, false);
        this.global = jceInputStream.read(this.global, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.name;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
        String str2 = this.value;
        if (str2 != null) {
            jceOutputStream.write(str2, 1);
        }
        ArrayList<SGrayBookingInfo> arrayList = this.booking_vec;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 2);
        }
        // global is a primitive, so tag 3 is written even when it is false.
        jceOutputStream.write(this.global, 3);
    }
}
