/*
 * JCE response struct with six int status fields at tags 0 to 5, two nested TextInfo blocks at
 * tags 6 and 7, and a text version at tag 8. readFrom and writeTo must keep the same tag for each
 * field. The nested blocks are decoded using the static cache objects as type templates.
 */
package com.tencent.qgame.component.common.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetVipWkRsp extends JceStruct {
    public int iOpenVip = 0;

    public int iOpenSvip = 0;

    public int iOpenWkvip = 0;

    public int iWkState1 = 0;

    public int iWkState2 = 0;

    public int iWhiteList = 0;

    public TextInfo openText = null;

    public TextInfo updateText = null;

    public int iTextVer = 0;

    public SGetVipWkRsp() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.iOpenVip = input.read(this.iOpenVip, 0, false);
        this.iOpenSvip = input.read(this.iOpenSvip, 1, false);
        this.iOpenWkvip = input.read(this.iOpenWkvip, 2, false);
        this.iWkState1 = input.read(this.iWkState1, 3, false);
        this.iWkState2 = input.read(this.iWkState2, 4, false);
        this.iWhiteList = input.read(this.iWhiteList, 5, false);
        // The cache instance tells the decoder which struct type to build, and the cast back to
        // TextInfo relies on that type.
        this.openText = (TextInfo)input.read(cache_openText, 6, false);
        this.updateText = (TextInfo)input.read(cache_updateText, 7, false);
        this.iTextVer = input.read(this.iTextVer, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.iOpenVip, 0);
        output.write(this.iOpenSvip, 1);
        output.write(this.iOpenWkvip, 2);
        output.write(this.iWkState1, 3);
        output.write(this.iWkState2, 4);
        output.write(this.iWhiteList, 5);
        // A null text block is not written, so its tag is missing from the output, while the seven
        // ints are always written.
        if (this.openText != null) {
            output.write(this.openText, 6);
        }
        if (this.updateText != null) {
            output.write(this.updateText, 7);
        }
        output.write(this.iTextVer, 8);
    }

    public SGetVipWkRsp(int iOpenVip, int iOpenSvip, int iOpenWkvip, int iWkState1, int iWkState2, int iWhiteList, TextInfo openText, TextInfo updateText, int iTextVer) {
        this.iOpenVip = iOpenVip;
        this.iOpenSvip = iOpenSvip;
        this.iOpenWkvip = iOpenWkvip;
        this.iWkState1 = iWkState1;
        this.iWkState2 = iWkState2;
        this.iWhiteList = iWhiteList;
        this.openText = openText;
        this.updateText = updateText;
        this.iTextVer = iTextVer;
    }

    /**
     * Because these are static, they are built once when the class loads, before any readFrom
     * runs, and all instances share them.
     */
    static TextInfo cache_openText = new TextInfo();

    static TextInfo cache_updateText = new TextInfo();

}
