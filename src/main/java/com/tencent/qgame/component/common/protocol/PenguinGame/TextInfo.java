package com.tencent.qgame.component.common.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Popup texts carried inside SGetVipWkRsp as openText (6) and updateText (7). Its own fields are
 * numbered 0 to 5 and must match between readFrom and writeTo.
 */
public final class TextInfo extends g_2 {
    public String sPopupText = "";

    public String sRedirectText = "";

    public String sContinueText = "";

    public String sRedirectUrl = "";

    public String sPopupImgUrl = "";

    public int iPopupInterval = 0;

    public TextInfo() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.sPopupText = input.b(0, false);
        this.sRedirectText = input.b(1, false);
        this.sContinueText = input.b(2, false);
        this.sRedirectUrl = input.b(3, false);
        this.sPopupImgUrl = input.b(4, false);
        this.iPopupInterval = input.a(this.iPopupInterval, 5, false);
    }

    @Override
    public void writeTo(f_2 output) {
        // Null strings are left out of the output, while iPopupInterval is always written.
        if (this.sPopupText != null) {
            output.a(this.sPopupText, 0);
        }
        if (this.sRedirectText != null) {
            output.a(this.sRedirectText, 1);
        }
        if (this.sContinueText != null) {
            output.a(this.sContinueText, 2);
        }
        if (this.sRedirectUrl != null) {
            output.a(this.sRedirectUrl, 3);
        }
        if (this.sPopupImgUrl != null) {
            output.a(this.sPopupImgUrl, 4);
        }
        output.a(this.iPopupInterval, 5);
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
