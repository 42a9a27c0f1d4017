package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Four fields are numbered 0 to 3 in declaration order. readFrom and writeTo must use the same
 * number for each.
 */
public final class SPayAttentionReq extends g_2 {
    /**
     * Equals the class name without the Req suffix.
     */
    public static final java.lang.String WNS_COMMAND = "SPayAttention";
    private static final long serialVersionUID = 0L;
    public long follow_uid;
    @i0
    public String rand_str;
    @i0
    public String ticket;
    public int captcha_version;

    public SPayAttentionReq() {
        this.follow_uid = 0;
        this.rand_str = "";
        this.ticket = "";
        this.captcha_version = 0;
    }

    @Override
    public void readFrom(e_2 _os) {
        this.follow_uid = _os.a(this.follow_uid, 0, false);
        this.rand_str = _os.b(1, false);
        this.ticket = _os.b(2, false);
        this.captcha_version = _os.a(this.captcha_version, 3, false);
    }

    @Override
    public void writeTo(f_2 _os) {
        _os.a(this.follow_uid, 0);
        // Null strings are skipped, so a rand_str or ticket set to null through a constructor
        // never reaches the output. The two numeric fields are always written.
        if (this.rand_str != null) {
            _os.a(this.rand_str, 1);
        }
        if (this.ticket != null) {
            _os.a(this.ticket, 2);
        }
        _os.a(this.captcha_version, 3);
    }

    /**
     * Each shorter constructor leaves the later fields at their defaults: empty strings and
     * captcha_version 0.
     */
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
