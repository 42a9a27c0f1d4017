/*
 * JCE struct holding one popup's text, two button texts, a link, an image address and an interval
 * at tags 0 to 5. SGetVipWkRsp nests it at tags 6 and 7 and keeps static instances of it as decode
 * templates.
 */
package com.tencent.qgame.component.common.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TextInfo extends JceStruct {
    public String sPopupText = "";

    public String sRedirectText = "";

    public String sContinueText = "";

    public String sRedirectUrl = "";

    public String sPopupImgUrl = "";

    public int iPopupInterval = 0;

    /**
     * The static template instances in SGetVipWkRsp are built with this no-argument constructor.
     */
    public TextInfo() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Each string is read as optional. The interval passes its current value in as the
        // fallback, so a missing tag keeps what the instance already held.
        this.sPopupText = input.readString(0, false);
        this.sRedirectText = input.readString(1, false);
        this.sContinueText = input.readString(2, false);
        this.sRedirectUrl = input.readString(3, false);
        this.sPopupImgUrl = input.readString(4, false);
        this.iPopupInterval = input.read(this.iPopupInterval, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Each string is written only when non-null. The interval is always written, so the output
        // always contains tag 5.
        if (this.sPopupText != null) {
            output.write(this.sPopupText, 0);
        }
        if (this.sRedirectText != null) {
            output.write(this.sRedirectText, 1);
        }
        if (this.sContinueText != null) {
            output.write(this.sContinueText, 2);
        }
        if (this.sRedirectUrl != null) {
            output.write(this.sRedirectUrl, 3);
        }
        if (this.sPopupImgUrl != null) {
            output.write(this.sPopupImgUrl, 4);
        }
        output.write(this.iPopupInterval, 5);
    }

    public TextInfo(String sPopupText, String sRedirectText, String sContinueText, String sRedirectUrl, String sPopupImgUrl, int iPopupInterval) {
        this.sPopupText = sPopupText;
        this.sRedirectText = sRedirectText;
        this.sContinueText = sContinueText;
        this.sRedirectUrl = sRedirectUrl;
        this.sPopupImgUrl = sPopupImgUrl;
        this.iPopupInterval = iPopupInterval;
    }
}
