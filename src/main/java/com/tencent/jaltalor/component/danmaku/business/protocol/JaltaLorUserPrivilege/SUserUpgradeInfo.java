/*
 * Pairs a title string on tag 0 with a nested SLevelPrivInfo on tag 1 as a JceStruct; either field
 * is omitted on write when null.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUserUpgradeInfo extends JceStruct {
    public String upgrade_title = "";
    public SLevelPrivInfo priv_info = null;
    /**
     * Shared by every instance and passed to in.read as the template for the struct type on tag 1;
     * the result is cast back to SLevelPrivInfo.
     */
    static SLevelPrivInfo cache_priv_info = new SLevelPrivInfo();

    public SUserUpgradeInfo() {

    }

    public SUserUpgradeInfo(String upgrade_title, SLevelPrivInfo priv_info) {
        this.upgrade_title = upgrade_title;
        this.priv_info = priv_info;
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.upgrade_title = in.readString(0, false);
        this.priv_info = (SLevelPrivInfo)in.read(cache_priv_info, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.upgrade_title != null) {
            out.write(this.upgrade_title, 0);
        }

        if (this.priv_info != null) {
            out.write(this.priv_info, 1);
        }
    }
}
