/*
 * Pairs an appid with two version strings, one for resources and one for an algorithm, and
 * serializes the three through JCE under tags 0, 1 and 2. All the fields are strings, so each is
 * written only when non-null and read back with no tag required.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGameImgFeatureInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    @Nullable
    public String appid;
    @Nullable
    public String res_version;
    @Nullable
    public String alg_version;

    public SGameImgFeatureInfo() {
        this.appid = "";
        this.res_version = "";
        this.alg_version = "";
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Fields are read in the same tag order writeTo uses, and a tag the sender left out is not
        // an error here.
        this.appid = inputStream.readString(0, false);
        this.res_version = inputStream.readString(1, false);
        this.alg_version = inputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (null != this.appid) {
            outputStream.write(this.appid, 0);
        }

        if (null != this.res_version) {
            outputStream.write(this.res_version, 1);
        }

        if (null != this.alg_version) {
            outputStream.write(this.alg_version, 2);
        }

    }

    /**
     * Each overload takes a growing prefix of the fields after resetting all three to "".
     * SGameImgFeatureInfo("a", "1") leaves alg_version as "", so writeTo still emits all three
     * tags.
     */
    public SGameImgFeatureInfo(String appid) {
        this.appid = "";
        this.res_version = "";
        this.alg_version = "";
        this.appid = appid;
    }

    public SGameImgFeatureInfo(String appid, String res_version) {
        this.appid = "";
        this.res_version = "";
        this.alg_version = "";
        this.appid = appid;
        this.res_version = res_version;
    }

    public SGameImgFeatureInfo(String appid, String res_version, String alg_version) {
        this.appid = "";
        this.res_version = "";
        this.alg_version = "";
        this.appid = appid;
        this.res_version = res_version;
        this.alg_version = alg_version;
    }
}
