/*
 * Request carrying a long target id, two strings and an int version, encoded under JCE tags 0 to
 * 3. writeTo writes the id and version unconditionally and drops either string when it is null.
 * readFrom reads all four as optional in the same order. Because constructors reset every field
 * before filling the leading ones, SPayAttentionReq(7L) writes tag 0 as 7, tags 1 and 2 as empty
 * strings, and tag 3 as 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPayAttentionReq extends JceStruct {
    /**
     * Command name constant kept with this request; writeTo does not encode it.
     */
    public static final java.lang.String WNS_COMMAND = "SPayAttention";
    private static final long serialVersionUID = 0L;
    public long follow_uid;
    @Nullable
    public String rand_str;
    @Nullable
    public String ticket;
    /**
     * Written even when it is 0; this class gives no meaning to particular values.
     */
    public int captcha_version;

    public SPayAttentionReq() {
        this.follow_uid = 0;
        this.rand_str = "";
        this.ticket = "";
        this.captcha_version = 0;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // Reads in ascending tag order. On a reused instance, input missing tag 3 keeps the old
        // captcha_version because the current value is the fallback.
        this.follow_uid = _os.read(this.follow_uid, 0, false);
        this.rand_str = _os.readString(1, false);
        this.ticket = _os.readString(2, false);
        this.captcha_version = _os.read(this.captcha_version, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.follow_uid, 0);
        // An empty string and null differ in the output: "" is written as an empty tag 1, while
        // null omits the tag.
        if (this.rand_str != null) {
            _os.write(this.rand_str, 1);
        }
        if (this.ticket != null) {
            _os.write(this.ticket, 2);
        }
        _os.write(this.captcha_version, 3);
    }

    public SPayAttentionReq(long follow_uid) {
        this.follow_uid = 0;
        this.rand_str = "";
        this.ticket = "";
        this.captcha_version = 0;
        this.follow_uid = follow_uid;
    }

    public SPayAttentionReq(long follow_uid, String rand_str) {
        this.follow_uid = 0;
        this.rand_str = "";
        this.ticket = "";
        this.captcha_version = 0;
        this.follow_uid = follow_uid;
        this.rand_str = rand_str;
    }

    public SPayAttentionReq(long follow_uid, String rand_str, String ticket) {
        this.follow_uid = 0;
        this.rand_str = "";
        this.ticket = "";
        this.captcha_version = 0;
        this.follow_uid = follow_uid;
        this.rand_str = rand_str;
        this.ticket = ticket;
    }

    /**
     * Full constructor and the only overload that sets captcha_version.
     */
    public SPayAttentionReq(long follow_uid, String rand_str, String ticket, int captcha_version) {
        this.follow_uid = 0;
        this.rand_str = "";
        this.ticket = "";
        this.captcha_version = 0;
        this.follow_uid = follow_uid;
        this.rand_str = rand_str;
        this.ticket = ticket;
        this.captcha_version = captcha_version;
    }
}
