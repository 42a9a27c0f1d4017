package com.tencent.jaltalor.live.protocol.JaltaLorUserPrivilege;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * 贵族信息
 */
public final class SUserPrivNobleInfo extends g_2 {

    private static final long serialVersionUID = 0L;

    public int level = 0;

    @i0
    public String u_sh = "";

    public SUserPrivNobleInfo() {

    }

    /**
     * Tag 0 holds level and tag 1 holds u_sh, the same numbers writeTo uses.
     */
    @Override
    public void readFrom(e_2 _os) {
        level = _os.a(level, 0, false);
        u_sh = _os.b(1, false);
    }

    @Override
    public void writeTo(f_2 _os) {
        // level is always written; u_sh is left out when null.
        _os.a(level, 0);
        if (null != this.u_sh) {
            _os.a(this.u_sh, 1);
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
