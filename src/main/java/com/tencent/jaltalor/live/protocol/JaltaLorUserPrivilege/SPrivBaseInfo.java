/*
 * Carries an int level at tag 0 and a level_pic string at tag 1 as a JCE struct. level is always
 * written, while level_pic is written only when non-null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorUserPrivilege;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPrivBaseInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public int level = 0;
    @Nullable
    public String level_pic = "";

    public SPrivBaseInfo() {
    }

    public void readFrom(JceInputStream input) {
        // An absent tag 0 keeps the current level, which is 0 on a fresh instance.
        this.level = input.read(this.level, 0, false);
        this.level_pic = input.readString(1, false);
    }

    public void writeTo(JceOutputStream output) {
        output.write(this.level, 0);
        String level_pic = this.level_pic;
        // A null level_pic leaves tag 1 out of the output, so only the level is encoded.
        if (level_pic != null) {
            output.write(level_pic, 1);
        }
    }

    public SPrivBaseInfo(int level) {
        this.level = level;
    }

    public SPrivBaseInfo(int level, String level_pic) {
        this.level = level;
        this.level_pic = level_pic;
    }
}
