/*
 * Response struct laid out like SGetNobleInvisibleUserCardItem, except that tag 2 carries ret
 * instead of an anchor id. Tags 3 to 5 hold strings and tag 6 a nested SGetUserCardRsp. readFrom
 * and writeTo mirror each other tag for tag, and decoding tag 6 depends on the static
 * cache_real_info sample.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 贵族隐身用户卡片应答
 */
public final class SGetNobleInvisibleUserCardRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    /**
     * 是否为隐身用户
     */
    public int is_invisible = 0;

    /**
     * Carried under tag 1 in both directions and written even when 0.
     */
    public long uid = 0L;

    /**
     * 错误码
     */
    public int ret = 0;

    /**
     * 隐身用户昵称
     */
    @Nullable
    public String nick = "";

    /**
     * 隐身用户头像
     */
    @Nullable
    public String face_url = "";

    /**
     * 大头像
     */
    @Nullable
    public String big_face_url = "";

    /**
     * 用户卡片信息
     */
    @Nullable
    public SGetUserCardRsp real_info = null;

    public SGetNobleInvisibleUserCardRsp() {
    }

    /**
     * Constructors fill a leading run of fields in tag order; new SGetNobleInvisibleUserCardRsp(0,
     * 7L, 5) sets ret to 5 and leaves nick "" and real_info null.
     */
    public SGetNobleInvisibleUserCardRsp(int is_invisible) {
        this.is_invisible = is_invisible;
    }

    public SGetNobleInvisibleUserCardRsp(int is_invisible, long uid) {
        this.is_invisible = is_invisible;
        this.uid = uid;
    }

    public SGetNobleInvisibleUserCardRsp(int is_invisible, long uid, int ret) {
        this.is_invisible = is_invisible;
        this.uid = uid;
        this.ret = ret;
    }

    public SGetNobleInvisibleUserCardRsp(int is_invisible, long uid, int ret, String nick) {
        this.is_invisible = is_invisible;
        this.uid = uid;
        this.ret = ret;
        this.nick = nick;
    }

    public SGetNobleInvisibleUserCardRsp(int is_invisible, long uid, int ret, String nick, String face_url) {
        this.is_invisible = is_invisible;
        this.uid = uid;
        this.ret = ret;
        this.nick = nick;
        this.face_url = face_url;
    }

    public SGetNobleInvisibleUserCardRsp(int is_invisible, long uid, int ret, String nick, String face_url, String big_face_url) {
        this.is_invisible = is_invisible;
        this.uid = uid;
        this.ret = ret;
        this.nick = nick;
        this.face_url = face_url;
        this.big_face_url = big_face_url;
    }

    public SGetNobleInvisibleUserCardRsp(int is_invisible, long uid, int ret, String nick, String face_url, String big_face_url, SGetUserCardRsp real_info) {
        this.is_invisible = is_invisible;
        this.uid = uid;
        this.ret = ret;
        this.nick = nick;
        this.face_url = face_url;
        this.big_face_url = big_face_url;
        this.real_info = real_info;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads are not required; numeric reads keep the passed current value when the tag is
        // absent, so a fresh object decoding a message without tag 2 keeps ret at 0.
        this.is_invisible = _is.read(is_invisible, 0, false);
        this.uid = _is.read(uid, 1, false);
        this.ret = _is.read(ret, 2, false);
        this.nick = _is.readString(3, false);
        this.face_url = _is.readString(4, false);
        this.big_face_url = _is.readString(5, false);
        // The sample tells the reader to build an SGetUserCardRsp for tag 6; the cast narrows the
        // general struct result.
        this.real_info = (SGetUserCardRsp) _is.read(cache_real_info, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // is_invisible, uid and ret are primitives and always written, zeros included.
        _os.write(is_invisible, 0);
        _os.write(uid, 1);
        _os.write(ret, 2);
        // Null strings and a null real_info are skipped, so their tags are absent from the output;
        // the default "" is still written.
        if (null != nick) {
            _os.write(nick, 3);
        }
        if (null != face_url) {
            _os.write(face_url, 4);
        }
        if (null != big_face_url) {
            _os.write(big_face_url, 5);
        }
        if (null != real_info) {
            _os.write(real_info, 6);
        }
    }

    /**
     * One shared decode sample for tag 6, created at class initialization before any readFrom on
     * this class can run.
     */
    static SGetUserCardRsp cache_real_info = new SGetUserCardRsp();
}
