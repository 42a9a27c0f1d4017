/*
 * Carries one HTTP request as a JCE struct: the fields are filled directly or through the full
 * constructor, writeTo emits them under tags 0 to 7, and readFrom reads the same tags back. The
 * tag number, not the field order, pairs a written value with the field it is read into, so both
 * methods must keep the same tag for each field. String and map fields are skipped when null,
 * while need_cookie is always written.
 */
package com.tencent.qgame.component.common.protocol.JaltaLorSSO;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SHttpReq extends JceStruct {
    /**
     * Shared by every instance as the sample passed to input.read for tag 4; its single entry of
     * two empty strings gives the sample String keys and values.
     */
    static Map<String, String> cache_http_head;
    public String content = "";
    public String content_type = "";
    public String cookie = "";
    public String cmd = "";
    /**
     * Starts null, unlike the String fields, so a default-built request writes no tag 4 at all.
     */
    public Map<String, String> http_head = null;
    public String method = "";
    public boolean need_cookie = true;
    public String url = "";

    // Template instance used to deserialize the header map
    static {
        cache_http_head = new HashMap();
        cache_http_head.put("", "");
    }

    public SHttpReq() {}

    public SHttpReq(String cmd, String method, boolean needCookie, String cookie, Map<String, String> httpHead,
            String url, String content, String contentType) {
        this.cmd = cmd;
        this.method = method;
        this.need_cookie = needCookie;
        this.cookie = cookie;
        this.http_head = httpHead;
        this.url = url;
        this.content = content;
        this.content_type = contentType;
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.cmd = input.readString(0, false);
        this.method = input.readString(1, false);
        // The current field value is passed in along with the tag; on a freshly built instance
        // that value is true.
        this.need_cookie = input.read(this.need_cookie, 2, false);
        this.cookie = input.readString(3, false);
        this.http_head = (Map) input.read((Object) cache_http_head, 4, false);
        this.url = input.readString(5, false);
        this.content = input.readString(6, false);
        this.content_type = input.readString(7, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        String cmd = this.cmd;
        if (cmd != null) {
            output.write(cmd, 0);
        }
        String method = this.method;
        if (method != null) {
            output.write(method, 1);
        }
        output.write(this.need_cookie, 2);
        String cookie = this.cookie;
        if (cookie != null) {
            output.write(cookie, 3);
        }
        Map<String, String> httpHead = this.http_head;
        if (httpHead != null) {
            output.write(httpHead, 4);
        }
        String url = this.url;
        if (url != null) {
            output.write(url, 5);
        }
        String content = this.content;
        if (content != null) {
            output.write(content, 6);
        }
        String contentType = this.content_type;
        if (contentType != null) {
            output.write(contentType, 7);
        }
    }
}
