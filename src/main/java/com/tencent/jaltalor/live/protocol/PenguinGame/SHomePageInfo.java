package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * income, live_count and fans_count are carried as strings, not numbers. Tags 0 to 4 must keep the
 * same numbers in readFrom and writeTo.
 */
public final class SHomePageInfo extends g_2 {
    static SAnchorKolInfo cache_kol_info;
    public String income = "";
    public String live_count = "";
    public String fans_count = "";
    public int camera_permission = 0;
    public SAnchorKolInfo kol_info = null;

    static {
        SAnchorKolInfo defaultKolInfo = new SAnchorKolInfo();
        cache_kol_info = defaultKolInfo;
    }

    public SHomePageInfo() {
    }

    public SHomePageInfo(String income, String live_count, String fans_count, int camera_permission, SAnchorKolInfo kol_info) {
        this.income = income;
        this.live_count = live_count;
        this.fans_count = fans_count;
        this.camera_permission = camera_permission;
        this.kol_info = kol_info;
    }

    @Override
    public void readFrom(e_2 jceInputStream) {
        // The string reads take no current value, so the "" defaults are not passed on. What each
        // call returns is stored as is.
        this.income = jceInputStream.b(0, false);
        this.live_count = jceInputStream.b(1, false);
        this.fans_count = jceInputStream.b(2, false);
        this.camera_permission = jceInputStream.a(this.camera_permission, 3, false);
        this.kol_info = (SAnchorKolInfo) jceInputStream.b(cache_kol_info, 4, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        String income = this.income;
        if (income != null) {
            jceOutputStream.a(income, 0);
        }
        String live_count = this.live_count;
        if (live_count != null) {
            jceOutputStream.a(live_count, 1);
        }
        String fans_count = this.fans_count;
        if (fans_count != null) {
            jceOutputStream.a(fans_count, 2);
        }
        // camera_permission is always written, even at 0. The three strings and kol_info are
        // skipped when null.
        jceOutputStream.a(this.camera_permission, 3);
        SAnchorKolInfo kol_info = this.kol_info;
        if (kol_info != null) {
            jceOutputStream.a(kol_info, 4);
        }
    }
}
