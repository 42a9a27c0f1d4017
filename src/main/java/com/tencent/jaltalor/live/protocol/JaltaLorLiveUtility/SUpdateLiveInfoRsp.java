/*
 * Carries two strings, share_title at JCE tag 0 and share_subtitle at tag 1. readFrom reads them
 * in that order and writeTo writes them in that order, skipping either one when it is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUpdateLiveInfoRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    @Nullable
    public String share_title;
    @Nullable
    public String share_subtitle;

    public SUpdateLiveInfoRsp() {
        this.share_title = "";
        this.share_subtitle = "";
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.share_title = input.readString(0, false);
        this.share_subtitle = input.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        String value = this.share_title;
        if(value != null) {
            output.write(value, 0);
        }

        value = this.share_subtitle;
        if(value != null) {
            output.write(value, 1);
        }
    }

    /**
     * Starts both fields as empty strings before setting share_title, so share_subtitle is still
     * written under tag 1, as an empty string.
     */
    public SUpdateLiveInfoRsp(String share_title) {
        this.share_title = "";
        this.share_subtitle = "";
        this.share_title = share_title;
    }

    public SUpdateLiveInfoRsp(String share_title, String share_subtitle) {
        this.share_title = "";
        this.share_subtitle = "";
        this.share_title = share_title;
        this.share_subtitle = share_subtitle;
    }
}
