/*
 * Holds three int limits, max_size, max_height and max_width, and serializes them with JCE under
 * tags 0, 1 and 2. With no reference fields, writeTo emits every tag, and any limit a shorter
 * constructor leaves out stays 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGameCoverInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int max_size = 0;
    public int max_height = 0;
    public int max_width = 0;

    public SGameCoverInfo() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Each read passes the current value as the fallback, so a missing tag keeps what the
        // field held before the call instead of resetting it.
        this.max_size = inputStream.read(this.max_size, 0, false);
        this.max_height = inputStream.read(this.max_height, 1, false);
        this.max_width = inputStream.read(this.max_width, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.max_size, 0);
        outputStream.write(this.max_height, 1);
        outputStream.write(this.max_width, 2);
    }

    public SGameCoverInfo(int max_size) {
        this.max_size = max_size;
    }

    public SGameCoverInfo(int max_size, int max_height) {
        this.max_size = max_size;
        this.max_height = max_height;
    }

    public SGameCoverInfo(int max_size, int max_height, int max_width) {
        this.max_size = max_size;
        this.max_height = max_height;
        this.max_width = max_width;
    }
}
