/*
 * Carries a tab configuration and a version number in JCE tagged encoding. readFrom fills
 * configure from tag 0 and version from tag 1, and writeTo emits them under the same tags, leaving
 * tag 0 out when configure is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetSdkTabConfigRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Sample instance handed to the reader for tag 0 so it knows which struct type to decode; the
     * decoded value goes into configure.
     */
    static SSdkTabConfig cache_configure = new SSdkTabConfig();

    @Nullable
    public SSdkTabConfig configure = null;

    public int version = 0;

    public SGetSdkTabConfigRsp() {
    }

    @Override
    public void readFrom(JceInputStream tafinputreader) {
        this.configure = (SSdkTabConfig) tafinputreader.read(cache_configure, 0, false);
        // The current version is the fallback, so a message without tag 1 leaves it at 0 on a
        // fresh object.
        this.version = tafinputreader.read(this.version, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream tafoutputwriter) {
        SSdkTabConfig sSdkTabConfig = this.configure;
        // A null configure is written as an absent tag rather than failing the write.
        if (sSdkTabConfig != null) {
            tafoutputwriter.write(sSdkTabConfig, 0);
        }
        tafoutputwriter.write(this.version, 1);
    }

    public SGetSdkTabConfigRsp(SSdkTabConfig sSdkTabConfig) {
        this.configure = sSdkTabConfig;
    }

    public SGetSdkTabConfigRsp(SSdkTabConfig sSdkTabConfig, int version) {
        this.configure = sSdkTabConfig;
        this.version = version;
    }
}
