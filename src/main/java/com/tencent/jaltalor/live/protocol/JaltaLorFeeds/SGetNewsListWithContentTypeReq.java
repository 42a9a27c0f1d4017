/*
 * Builds a paged list request identified by WNS_COMMAND. page_num, page_size, content_type and
 * appid map to JCE tags 0 to 3. writeTo emits them and readFrom reads them back in that order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorFeeds;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取列表
 */
public final class SGetNewsListWithContentTypeReq extends JceStruct {

    private static final long serialVersionUID = 0L;
    /**
     * Command string for this request type; it is a static constant and writeTo never serializes
     * it.
     */
    public static final String WNS_COMMAND = "SGetNewsListWithContentType";

    /**
     * These defaults go on the wire unless overwritten: a no-argument request writes page_num 1,
     * page_size 10, content_type -1 and an empty appid.
     */
    public long page_num = 1L;

    public long page_size = 10L;

    public int content_type = -1;
    @Nullable
    public String appid = "";

    public SGetNewsListWithContentTypeReq() {
    }

    public SGetNewsListWithContentTypeReq(long page_num) {
        this.page_num = page_num;
    }

    public SGetNewsListWithContentTypeReq(long page_num, long page_size) {
        this.page_num = page_num;
        this.page_size = page_size;
    }

    public SGetNewsListWithContentTypeReq(long page_num, long page_size, int content_type) {
        this.page_num = page_num;
        this.page_size = page_size;
        this.content_type = content_type;
    }

    public SGetNewsListWithContentTypeReq(long page_num, long page_size, int content_type, String appid) {
        this.page_num = page_num;
        this.page_size = page_size;
        this.content_type = content_type;
        this.appid = appid;
    }

    /**
     * Every tag is optional, and for the three numbers the current value is the fallback. A stream
     * carrying only tag 0 therefore leaves page_size at 10 and content_type at -1.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.page_num = _is.read(this.page_num, 0, false);
        this.page_size = _is.read(this.page_size, 1, false);
        this.content_type = _is.read(this.content_type, 2, false);
        this.appid = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.page_num, 0);
        _os.write(this.page_size, 1);
        _os.write(this.content_type, 2);
        // appid is the only field that can be left out: when null, the receiver sees no tag 3.
        if (null != this.appid) {
            _os.write(this.appid, 3);
        }
    }
}
