/*
 * Carries an app id, a version string and a download URL as optional JCE string tags 0 to 2, and
 * is the element type of the version lists in SGetConfVersionListReq and SGetConfVersionListRsp.
 * writeTo leaves out each null string, so to a reader a null field and a missing tag look the
 * same.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SConfVersionInfo extends JceStruct {

    public String appid = "";

    public String version = "";

    public String down_load_url = "";

    public SConfVersionInfo() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.appid = input.readString(0, false);
        this.version = input.readString(1, false);
        this.down_load_url = input.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        String appidValue = this.appid;
        if (appidValue != null) {
            output.write(appidValue, 0);
        }
        String versionValue = this.version;
        if (versionValue != null) {
            output.write(versionValue, 1);
        }
        String downloadUrl = this.down_load_url;
        if (downloadUrl != null) {
            output.write(downloadUrl, 2);
        }
    }

    /**
     * Stores the given strings as passed, including nulls, which writeTo then omits.
     */
    public SConfVersionInfo(String appid, String version, String down_load_url) {
        this.appid = appid;
        this.version = version;
        this.down_load_url = down_load_url;
    }
}
