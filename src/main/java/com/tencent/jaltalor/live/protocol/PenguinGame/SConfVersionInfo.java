package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Three strings under tags 0 to 2; each is skipped in writeTo when null, so a version entry can
 * carry fewer than three tags.
 */
public final class SConfVersionInfo extends g_2 {

    public String appid = "";

    public String version = "";

    public String down_load_url = "";

    public SConfVersionInfo() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.appid = input.b(0, false);
        this.version = input.b(1, false);
        this.down_load_url = input.b(2, false);
    }

    @Override
    public void writeTo(f_2 output) {
        String appidValue = this.appid;
        if (appidValue != null) {
            output.a(appidValue, 0);
        }
        String versionValue = this.version;
        if (versionValue != null) {
            output.a(versionValue, 1);
        }
        String downloadUrl = this.down_load_url;
        if (downloadUrl != null) {
            output.a(downloadUrl, 2);
        }
    }

    public SConfVersionInfo(String appid, String version, String down_load_url) {
        this.appid = appid;
        this.version = version;
        this.down_load_url = down_load_url;
    }
}
