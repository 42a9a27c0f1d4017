package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SUserUpgradeInfo extends g_2 {
    public String upgrade_title = "";
    public SLevelPrivInfo priv_info = null;
    /**
     * All SUserUpgradeInfo objects share this one instance, and every readFrom passes it in.
     * Nothing in this class ever writes to it.
     */
    static SLevelPrivInfo cache_priv_info = new SLevelPrivInfo();

    public SUserUpgradeInfo() {

    }

    public SUserUpgradeInfo(String upgrade_title, SLevelPrivInfo priv_info) {
        this.upgrade_title = upgrade_title;
        this.priv_info = priv_info;
    }

    @Override
    public void readFrom(e_2 in) {
        this.upgrade_title = in.b(0, false);
        this.priv_info = (SLevelPrivInfo)in.b(cache_priv_info, 1, false);
    }

    @Override
    public void writeTo(f_2 out) {
        if (this.upgrade_title != null) {
            out.a(this.upgrade_title, 0);
        }

        // priv_info starts as null, so a default instance writes only upgrade_title, under number
        // 0.
        if (this.priv_info != null) {
            out.a(this.priv_info, 1);
        }
    }
}
