/*
 * Carries a medal's id at tag 0, level at tag 1 and a small picture string at tag 2 as a JCE
 * struct. The two ints are always written; the string is written only when non-null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorUserPrivilege;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMedalBaseInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public int medal_id = 0;
    @Nullable
    public String medal_small_pic = "";
    public int medal_level = 0;

    public SMedalBaseInfo() {
    }

    /**
     * The reads run in ascending tag order, matching writeTo. An absent int tag keeps the field's
     * current value, 0 on a fresh instance.
     */
    public void readFrom(JceInputStream input) {
        this.medal_id = input.read(this.medal_id, 0, false);
        this.medal_level = input.read(this.medal_level, 1, false);
        this.medal_small_pic = input.readString(2, false);
    }

    public void writeTo(JceOutputStream output) {
        output.write(this.medal_id, 0);
        output.write(this.medal_level, 1);
        String medal_small_pic = this.medal_small_pic;
        // A null medal_small_pic leaves tag 2 out, so only the id and level are encoded.
        if (medal_small_pic != null) {
            output.write(medal_small_pic, 2);
        }
    }

    /**
     * The overloads set fields in tag order. new SMedalBaseInfo(5) gives id 5, level 0 and the
     * default picture string.
     */
    public SMedalBaseInfo(int medal_id) {
        this.medal_id = medal_id;
    }

    public SMedalBaseInfo(int medal_id, int medal_level) {
        this.medal_id = medal_id;
        this.medal_level = medal_level;
    }

    public SMedalBaseInfo(int medal_id, int medal_level, String medal_small_pic) {
        this.medal_id = medal_id;
        this.medal_level = medal_level;
        this.medal_small_pic = medal_small_pic;
    }
}
