/*
 * Holds a stream height, width and layout type as three ints under JCE tags 0, 1 and 2. writeTo
 * and readFrom must keep this same tag mapping so that a peer with the same schema reads each
 * value back into the same field.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 流信息
 */
public final class SReqMultiPKStreamInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int height = 0;                                  //流高

    public int width = 0;                                   //流宽

    public int layout_type = 0;                             //堆叠的方式

    public SReqMultiPKStreamInfo() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(height, 0);

        _os.write(width, 1);

        _os.write(layout_type, 2);

    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.height = _is.read(height, 0, false);

        this.width = _is.read(width, 1, false);

        this.layout_type = _is.read(layout_type, 2, false);

    }

    /**
     * The shorter constructors set only the leading fields. The remaining fields stay 0 and are
     * still written, because writeTo emits every int whatever its value.
     */
    public SReqMultiPKStreamInfo(int height) {
        this.height = height;

    }

    public SReqMultiPKStreamInfo(int height, int width) {
        this.height = height;
        this.width = width;
    }


    public SReqMultiPKStreamInfo(int height, int width, int layout_type) {
        this.height = height;
        this.width = width;
        this.layout_type = layout_type;
    }

}
