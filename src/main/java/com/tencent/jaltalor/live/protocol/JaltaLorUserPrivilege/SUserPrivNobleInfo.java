/*
 * Carries a level and the u_sh string as JCE tags 0 and 1. readFrom and writeTo use the same tags,
 * and a null u_sh is left out of the written stream.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorUserPrivilege;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 贵族信息
 */
public final class SUserPrivNobleInfo extends JceStruct {

    private static final long serialVersionUID = 0L;

    public int level = 0;

    @Nullable
    public String u_sh = "";

    public SUserPrivNobleInfo() {

    }

    @Override
    public void readFrom(JceInputStream _os) {
        // Both tags are optional, so a stream without tag 0 leaves level at its current value.
        level = _os.read(level, 0, false);
        u_sh = _os.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(level, 0);
        if (null != this.u_sh) {
            _os.write(this.u_sh, 1);
        }
    }

    public SUserPrivNobleInfo(int level) {
        this.level = level;

    }

    public SUserPrivNobleInfo(int level, String u_sh) {
        this.level = level;

        this.u_sh = u_sh;

    }

}
