/*
 * One configuration entry of four strings and an int, encoded under JCE tags 0 to 4 in declaration
 * order. writeTo skips any string field that is null, leaving its tag out of the stream, while
 * default_popularity at tag 1 is always written. readFrom assigns every field from the same tags,
 * so a tag added to one method must be added to the other.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPstreamConfig;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAnchorGuidanceConfigItem extends JceStruct {
    public String appid = "";
    public int default_popularity = 0;
    public String push_stream_guidance = "";
    public String cover_url = "";
    public String news_url = "";

    public SAnchorGuidanceConfigItem() {
    }

    public SAnchorGuidanceConfigItem(String appid, int default_popularity, String push_stream_guidance, String cover_url, String news_url) {
        this.appid = appid;
        this.default_popularity = default_popularity;
        this.push_stream_guidance = push_stream_guidance;
        this.cover_url = cover_url;
        this.news_url = news_url;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // readString gets no fallback value, so whatever it returns for an absent tag replaces the
        // field's initial value, unlike default_popularity, whose current value is passed as the
        // fallback.
        this.appid = _os.readString(0, false);
        this.default_popularity = _os.read(this.default_popularity, 1, false);
        this.push_stream_guidance = _os.readString(2, false);
        this.cover_url = _os.readString(3, false);
        this.news_url = _os.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // One local is reused for all four strings; the null checks mean a null string is omitted
        // from the stream rather than encoded.
        String value = this.appid;
        if (value != null) {
            _os.write(value, 0);
        }

        _os.write(this.default_popularity, 1);
        value = this.push_stream_guidance;
        if (value != null) {
            _os.write(value, 2);
        }

        value = this.cover_url;
        if (value != null) {
            _os.write(value, 3);
        }

        value = this.news_url;
        if (value != null) {
            _os.write(value, 4);
        }

    }
}
