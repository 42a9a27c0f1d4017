/*
 * Four-field stream record: height, width and layout type as ints at tags 0 to 2, and a long
 * timestamp at tag 3. It is used as the tag 9 struct of SMultiPKAnchorInfo. No field can be null,
 * so writeTo always emits all four tags.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMultiPKStreamInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public int height = 0;
    public int width = 0;
    public int layout_type = 0;
    public long last_mod_ts = 0;

    public SMultiPKStreamInfo() {
    }

    public SMultiPKStreamInfo(int height) {
        this.height = height;
    }

    /**
     * Argument order is height then width, matching tags 0 and 1, so swapping the arguments swaps
     * the encoded dimensions.
     */
    public SMultiPKStreamInfo(int height, int width) {
        this.height = height;
        this.width = width;
    }

    public SMultiPKStreamInfo(int height, int width, int layout_type) {
        this.height = height;
        this.width = width;
        this.layout_type = layout_type;
    }

    public SMultiPKStreamInfo(int height, int width, int layout_type, long last_mod_ts) {
        this.height = height;
        this.width = width;
        this.layout_type = layout_type;
        this.last_mod_ts = last_mod_ts;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read falls back to the current value, so a missing tag leaves that dimension at 0
        // on a fresh instance.
        this.height = jceInputStream.read(this.height, 0, false);
        this.width = jceInputStream.read(this.width, 1, false);
        this.layout_type = jceInputStream.read(this.layout_type, 2, false);
        this.last_mod_ts = jceInputStream.read(this.last_mod_ts, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.height, 0);
        jceOutputStream.write(this.width, 1);
        jceOutputStream.write(this.layout_type, 2);
        jceOutputStream.write(this.last_mod_ts, 3);
    }
}
