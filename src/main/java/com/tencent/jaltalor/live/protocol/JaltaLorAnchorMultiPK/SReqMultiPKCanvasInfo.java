/*
 * Holds a canvas height and width as two ints under JCE tags 0 and 1, written in that tag order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 画布信息
 */
public final class SReqMultiPKCanvasInfo extends JceStruct {

    private static final long serialVersionUID = 0L;

    public int height = 0;                                        //画布高

    public int width = 0;                                         //画布宽

    public SReqMultiPKCanvasInfo() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(height, 0);

        _os.write(width, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is passed as the default. If tag 0 or 1 is absent, the field keeps
        // what it held, which is 0 on a freshly built object.
        this.height = _is.read(height, 0, false);

        this.width = _is.read(width, 1, false);
    }

    public SReqMultiPKCanvasInfo(int height) {
        this.height = height;

    }

    public SReqMultiPKCanvasInfo(int height, int width) {
        this.height = height;
        this.width = width;
    }

}
