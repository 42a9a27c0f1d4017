/*
 * Sends three strings, brand, model and fingerprint, under JCE tags 0, 1 and 2; each is written
 * only when non-null and read back from the matching tag.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPstreamConfig;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetAndroidPushConfigReq extends JceStruct {
    public String brand = "";
    public String model = "";
    public String fingerprint = "";

    public SGetAndroidPushConfigReq() {
    }

    public SGetAndroidPushConfigReq(String brand, String model, String fingerprint) {
        this.brand = brand;
        this.model = model;
        this.fingerprint = fingerprint;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // Tags are read in the same ascending order writeTo uses, and the "" initial values are
        // not passed as fallbacks.
        this.brand = _os.readString(0, false);
        this.model = _os.readString(1, false);
        this.fingerprint = _os.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Example: brand "x", model null and fingerprint "y" encode only tags 0 and 2, and
        // decoding that stream sets model to whatever readString yields for a missing tag.
        String value = this.brand;
        if (value != null) {
            _os.write(value, 0);
        }

        value = this.model;
        if (value != null) {
            _os.write(value, 1);
        }

        value = this.fingerprint;
        if (value != null) {
            _os.write(value, 2);
        }

    }
}
