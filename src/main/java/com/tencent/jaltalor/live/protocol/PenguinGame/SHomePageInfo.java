/*
 * Carries three strings at tags 0 to 2, an int at tag 3 and a nested SAnchorKolInfo at tag 4, and
 * appears as the tag 0 payload of the home-page response. writeTo skips any string or the nested
 * struct that is null. readFrom treats every tag as optional, and the static cache supplies the
 * template for the nested read.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SHomePageInfo extends JceStruct {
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
    public void readFrom(JceInputStream jceInputStream) {
        this.income = jceInputStream.readString(0, false);
        this.live_count = jceInputStream.readString(1, false);
        this.fans_count = jceInputStream.readString(2, false);
        // The int keeps its current value as the fallback when tag 3 is missing, whereas the
        // string reads at tags 0 to 2 take their values from the stream alone.
        this.camera_permission = jceInputStream.read(this.camera_permission, 3, false);
        this.kol_info = (SAnchorKolInfo) jceInputStream.read(cache_kol_info, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each nullable field is guarded separately, so one null drops only its own tag. For
        // example, a null live_count yields tags 0, 2 and 3, plus tag 4 if kol_info is set.
        String income = this.income;
        if (income != null) {
            jceOutputStream.write(income, 0);
        }
        String live_count = this.live_count;
        if (live_count != null) {
            jceOutputStream.write(live_count, 1);
        }
        String fans_count = this.fans_count;
        if (fans_count != null) {
            jceOutputStream.write(fans_count, 2);
        }
        jceOutputStream.write(this.camera_permission, 3);
        SAnchorKolInfo kol_info = this.kol_info;
        if (kol_info != null) {
            jceOutputStream.write(kol_info, 4);
        }
    }
}
