/*
 * Request to update the gray setup of one section, encoded as JCE tags 0 to 5. It carries a
 * section string, a list of SGrayFeatureInfo, the longs start_ts and end_ts, a global flag and a
 * list of SGrayBookingInfo. The two static lists each hold one default element as decoding
 * templates, filled once by the static block. readFrom and writeTo walk the tags in the same
 * order, 0 to 5, and null strings and lists are left out of the output.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorFeatureGray;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SUpdateGrayBusinessReq extends JceStruct {
    static ArrayList<SGrayFeatureInfo> cacheFeatureVec = new ArrayList<>();
    static ArrayList<SGrayBookingInfo> cacheBookingVec = new ArrayList<>();
    /**
     * Field declaration order differs from wire order; only the tag numbers in readFrom and
     * writeTo fix the layout.
     */
    public long end_ts = 0;
    public String section = "";
    public ArrayList<SGrayFeatureInfo> feature_vec = null;
    public long start_ts = 0;
    public boolean global = false;
    public ArrayList<SGrayBookingInfo> booking_vec = null;

    static {
        cacheFeatureVec.add(new SGrayFeatureInfo());
        cacheBookingVec.add(new SGrayBookingInfo());
    }

    public SUpdateGrayBusinessReq() {
    }

    public SUpdateGrayBusinessReq(String section, ArrayList<SGrayFeatureInfo> feature_vec, long start_ts, long end_ts, boolean global, ArrayList<SGrayBookingInfo> booking_vec) {
        this.section = section;
        this.feature_vec = feature_vec;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.global = global;
        this.booking_vec = booking_vec;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.section = jceInputStream.readString(0, false);
        this.feature_vec = (ArrayList) jceInputStream.read((Object) cacheFeatureVec, 1, false);
        this.start_ts = jceInputStream.read(this.start_ts, 2, false);
        this.end_ts = jceInputStream.read(this.end_ts, 3, false);
        this.global = jceInputStream.read(this.global, 4, false);
        this.booking_vec = (ArrayList) jceInputStream.read((Object) cacheBookingVec, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.section;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
        ArrayList<SGrayFeatureInfo> arrayList = this.feature_vec;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 1);
        }
        // start_ts, end_ts and global are primitives and are always written, even at their zero
        // defaults.
        jceOutputStream.write(this.start_ts, 2);
        jceOutputStream.write(this.end_ts, 3);
        jceOutputStream.write(this.global, 4);
        ArrayList<SGrayBookingInfo> arrayList2 = this.booking_vec;
        if (arrayList2 != null) {
            jceOutputStream.write(arrayList2, 5);
        }
    }
}
