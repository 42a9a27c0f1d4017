/*
 * Carries a video height and width and encodes them as JCE int tags 0 and 1. Both are always
 * written, and readFrom keeps the current value for any tag the stream lacks.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 流信息
 */
public final class SRepPkStreamInfo extends JceStruct {


    /**
     * stream 视频高度
     */
    public int height = 0;

    /**
     * stream 视频宽度
     */
    public int width = 0;

    public SRepPkStreamInfo() {
    }

    public SRepPkStreamInfo(int height) {
        this.height = height;
    }

    /**
     * Height comes before width in the arguments, so new SRepPkStreamInfo(720, 1280) gives height
     * 720 and width 1280.
     */
    public SRepPkStreamInfo(int height, int width) {
        this.height = height;
        this.width = width;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.height = _is.read(this.height, 0, false);
        this.width = _is.read(this.width, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.height, 0);
        _os.write(this.width, 1);
    }

    private static final long serialVersionUID = 0L;
}
