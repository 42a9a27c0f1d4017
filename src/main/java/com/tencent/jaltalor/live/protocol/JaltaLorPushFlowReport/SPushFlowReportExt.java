/*
 * Carries twenty-one optional string slots as a JCE struct, each extN stored under JCE tag N. Both
 * constructors start every slot at the empty string, and the second then copies its 21 arguments
 * over them in order. writeTo walks tags 0 to 20 in ascending order and skips any null slot, and
 * readFrom reads the same tags back. SPushFlowReportItem nests this struct under its tag 33.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPushFlowReport;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPushFlowReportExt extends JceStruct {

    /**
     * Fields are declared in string-sort order (ext0, ext1, ext10, ...), but each field's tag is
     * the number in its name, as readFrom and writeTo show.
     */
    public String ext0;
    public String ext1;
    public String ext10;
    public String ext11;
    public String ext12;
    public String ext13;
    public String ext14;
    public String ext15;
    public String ext16;
    public String ext17;
    public String ext18;
    public String ext19;
    public String ext2;
    public String ext20;
    public String ext3;
    public String ext4;
    public String ext5;
    public String ext6;
    public String ext7;
    public String ext8;
    public String ext9;

    /**
     * Empty strings rather than null mean a default instance writes all 21 tags, each holding an
     * empty string.
     */
    public SPushFlowReportExt() {
        this.ext0 = "";
        this.ext1 = "";
        this.ext2 = "";
        this.ext3 = "";
        this.ext4 = "";
        this.ext5 = "";
        this.ext6 = "";
        this.ext7 = "";
        this.ext8 = "";
        this.ext9 = "";
        this.ext10 = "";
        this.ext11 = "";
        this.ext12 = "";
        this.ext13 = "";
        this.ext14 = "";
        this.ext15 = "";
        this.ext16 = "";
        this.ext17 = "";
        this.ext18 = "";
        this.ext19 = "";
        this.ext20 = "";
    }

    /**
     * All 21 parameters are positional Strings, so the compiler cannot catch two swapped
     * arguments. The empty-string assignments are all overwritten by the argument copies below, so
     * a null argument stays null and writeTo then leaves that slot out.
     */
    public SPushFlowReportExt(String ext0, String ext1, String ext2, String ext3, String ext4, String ext5, String ext6, String ext7, String ext8, String ext9, String ext10, String ext11, String ext12, String ext13, String ext14, String ext15, String ext16, String ext17, String ext18, String ext19, String ext20) {
        this.ext0 = "";
        this.ext1 = "";
        this.ext2 = "";
        this.ext3 = "";
        this.ext4 = "";
        this.ext5 = "";
        this.ext6 = "";
        this.ext7 = "";
        this.ext8 = "";
        this.ext9 = "";
        this.ext10 = "";
        this.ext11 = "";
        this.ext12 = "";
        this.ext13 = "";
        this.ext14 = "";
        this.ext15 = "";
        this.ext16 = "";
        this.ext17 = "";
        this.ext18 = "";
        this.ext19 = "";
        this.ext20 = "";
        this.ext0 = ext0;
        this.ext1 = ext1;
        this.ext2 = ext2;
        this.ext3 = ext3;
        this.ext4 = ext4;
        this.ext5 = ext5;
        this.ext6 = ext6;
        this.ext7 = ext7;
        this.ext8 = ext8;
        this.ext9 = ext9;
        this.ext10 = ext10;
        this.ext11 = ext11;
        this.ext12 = ext12;
        this.ext13 = ext13;
        this.ext14 = ext14;
        this.ext15 = ext15;
        this.ext16 = ext16;
        this.ext17 = ext17;
        this.ext18 = ext18;
        this.ext19 = ext19;
        this.ext20 = ext20;
    }

    /**
     * Each slot is replaced by readString's result for its tag with isRequire false. No current
     * value is passed as a fallback, so a slot absent from the input does not keep its previous
     * content, and no tag is mandatory.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.ext0 = jceInputStream.readString(0, false);
        this.ext1 = jceInputStream.readString(1, false);
        this.ext2 = jceInputStream.readString(2, false);
        this.ext3 = jceInputStream.readString(3, false);
        this.ext4 = jceInputStream.readString(4, false);
        this.ext5 = jceInputStream.readString(5, false);
        this.ext6 = jceInputStream.readString(6, false);
        this.ext7 = jceInputStream.readString(7, false);
        this.ext8 = jceInputStream.readString(8, false);
        this.ext9 = jceInputStream.readString(9, false);
        this.ext10 = jceInputStream.readString(10, false);
        this.ext11 = jceInputStream.readString(11, false);
        this.ext12 = jceInputStream.readString(12, false);
        this.ext13 = jceInputStream.readString(13, false);
        this.ext14 = jceInputStream.readString(14, false);
        this.ext15 = jceInputStream.readString(15, false);
        this.ext16 = jceInputStream.readString(16, false);
        this.ext17 = jceInputStream.readString(17, false);
        this.ext18 = jceInputStream.readString(18, false);
        this.ext19 = jceInputStream.readString(19, false);
        this.ext20 = jceInputStream.readString(20, false);
    }

    /**
     * Writes in ascending tag order, the order readFrom reads them. Each slot is copied to a local
     * and null-checked, and a null slot leaves a gap in the tag sequence: with only ext5 null the
     * output carries tags 0 to 4 and then 6 to 20.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String ext0 = this.ext0;
        if (ext0 != null) {
            jceOutputStream.write(ext0, 0);
        }
        String ext1 = this.ext1;
        if (ext1 != null) {
            jceOutputStream.write(ext1, 1);
        }
        String ext2 = this.ext2;
        if (ext2 != null) {
            jceOutputStream.write(ext2, 2);
        }
        String ext3 = this.ext3;
        if (ext3 != null) {
            jceOutputStream.write(ext3, 3);
        }
        String ext4 = this.ext4;
        if (ext4 != null) {
            jceOutputStream.write(ext4, 4);
        }
        String ext5 = this.ext5;
        if (ext5 != null) {
            jceOutputStream.write(ext5, 5);
        }
        String ext6 = this.ext6;
        if (ext6 != null) {
            jceOutputStream.write(ext6, 6);
        }
        String ext7 = this.ext7;
        if (ext7 != null) {
            jceOutputStream.write(ext7, 7);
        }
        String ext8 = this.ext8;
        if (ext8 != null) {
            jceOutputStream.write(ext8, 8);
        }
        String ext9 = this.ext9;
        if (ext9 != null) {
            jceOutputStream.write(ext9, 9);
        }
        String ext10 = this.ext10;
        if (ext10 != null) {
            jceOutputStream.write(ext10, 10);
        }
        String ext11 = this.ext11;
        if (ext11 != null) {
            jceOutputStream.write(ext11, 11);
        }
        String ext12 = this.ext12;
        if (ext12 != null) {
            jceOutputStream.write(ext12, 12);
        }
        String ext13 = this.ext13;
        if (ext13 != null) {
            jceOutputStream.write(ext13, 13);
        }
        String ext14 = this.ext14;
        if (ext14 != null) {
            jceOutputStream.write(ext14, 14);
        }
        String ext15 = this.ext15;
        if (ext15 != null) {
            jceOutputStream.write(ext15, 15);
        }
        String ext16 = this.ext16;
        if (ext16 != null) {
            jceOutputStream.write(ext16, 16);
        }
        String ext17 = this.ext17;
        if (ext17 != null) {
            jceOutputStream.write(ext17, 17);
        }
        String ext18 = this.ext18;
        if (ext18 != null) {
            jceOutputStream.write(ext18, 18);
        }
        String ext19 = this.ext19;
        if (ext19 != null) {
            jceOutputStream.write(ext19, 19);
        }
        // Tag 20 is the last slot, and readFrom also stops at tag 20.
        String ext20 = this.ext20;
        if (ext20 != null) {
            jceOutputStream.write(ext20, 20);
        }
    }
}
