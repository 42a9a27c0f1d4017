/*
 * Pairs an int level on tag 0 with the string u_sh on tag 1 as a JceStruct, read and written with
 * matching tags.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUserPrivNobleInfo extends JceStruct {

    public int level = 0;
    public String u_sh = "";

    public SUserPrivNobleInfo() {

    }

    public SUserPrivNobleInfo(int level, String u_sh) {
        this.level = level;
        this.u_sh = u_sh;
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.level = in.read(this.level, 0, false);
        this.u_sh = in.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.level, 0);
        // A null u_sh is omitted, so only tag 0 is written.
        if (this.u_sh != null) {
            out.write(this.u_sh, 1);
        }
    }
}
