/*
 * Carries three strings, a prompt title, a button text and a jump URL, and moves them through JCE
 * under tags 0, 1 and 2. Each one may be null after construction or decoding, and writeTo then
 * leaves that tag out.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBannedExtraInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    @Nullable
    public String prompt_title;
    @Nullable
    public String prompt_button;
    @Nullable
    public String jump_url;

    public SBannedExtraInfo() {
        this.prompt_title = "";
        this.prompt_button = "";
        this.jump_url = "";
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // readString is called with required set to false, so an absent tag does not fail the
        // read, and unlike the numeric reads elsewhere no fallback value is passed in.
        this.prompt_title = inputStream.readString(0, false);
        this.prompt_button = inputStream.readString(1, false);
        this.jump_url = inputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (null != this.prompt_title) {
            outputStream.write(this.prompt_title, 0);
        }

        if (null != this.prompt_button) {
            outputStream.write(this.prompt_button, 1);
        }

        if (null != this.jump_url) {
            outputStream.write(this.jump_url, 2);
        }

    }

    /**
     * Each overload first sets all three fields to empty strings and then overwrites the ones it
     * takes. SBannedExtraInfo("T") leaves the button and URL as "", but SBannedExtraInfo(null)
     * stores a null title that writeTo skips.
     */
    public SBannedExtraInfo(String prompt_title) {
        this.prompt_title = "";
        this.prompt_button = "";
        this.jump_url = "";
        this.prompt_title = prompt_title;
    }

    public SBannedExtraInfo(String prompt_title, String prompt_button) {
        this.prompt_title = "";
        this.prompt_button = "";
        this.jump_url = "";
        this.prompt_title = prompt_title;
        this.prompt_button = prompt_button;
    }

    public SBannedExtraInfo(String prompt_title, String prompt_button, String jump_url) {
        this.prompt_title = "";
        this.prompt_button = "";
        this.jump_url = "";
        this.prompt_title = prompt_title;
        this.prompt_button = prompt_button;
        this.jump_url = jump_url;
    }
}
