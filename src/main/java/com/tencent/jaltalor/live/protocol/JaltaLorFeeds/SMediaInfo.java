/*
 * Pairs a url string (tag 0) with an int type (tag 1) as a two-field JCE struct, read and written
 * in tag order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorFeeds;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 媒体资源。
 */
public final class SMediaInfo extends JceStruct {

    public String url = "";

    public int type = 0;

    public SMediaInfo() {
    }

    public SMediaInfo(String url, int type) {
        this.url = url;
        this.type = type;
    }

    /**
     * Both tags are optional; a missing tag 1 leaves type at its current value, 0 on a fresh
     * object.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.url = _is.readString(0, false);
        this.type = _is.read(this.type, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null url is omitted, so only tag 1 reaches the stream.
        if (null != this.url) {
            _os.write(this.url, 0);
        }
        _os.write(this.type, 1);
    }
}
