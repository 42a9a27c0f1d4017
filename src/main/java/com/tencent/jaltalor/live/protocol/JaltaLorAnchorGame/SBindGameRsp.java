/*
 * Carries the four fields returned for a game binding and moves them through the JCE tagged format
 * under tags 0 to 3. writeTo writes both long fields unconditionally and skips either string when
 * it is null. readFrom reads the same tags, each marked optional. Constructors reset every field
 * to 0 or "" and then fill the leading ones from their arguments.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBindGameRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long bind_uin;
    @Nullable
    public String nick_name;
    @Nullable
    public String wx_openid;
    public long bind_uid;

    public SBindGameRsp() {
        this.bind_uin = 0;
        this.nick_name = "";
        this.wx_openid = "";
        this.bind_uid = 0;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // The current bind_uin is passed as the fallback, so a missing tag 0 keeps its prior
        // value, which is 0 on a fresh instance.
        this.bind_uin = _os.read(this.bind_uin, 0, false);
        this.nick_name = _os.readString(1, false);
        this.wx_openid = _os.readString(2, false);
        this.bind_uid = _os.read(this.bind_uid, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 and 3 hold longs and are written even when they are zero.
        _os.write(this.bind_uin, 0);
        if (this.nick_name != null) {
            _os.write(this.nick_name, 1);
        }
        if (this.wx_openid != null) {
            _os.write(this.wx_openid, 2);
        }
        _os.write(this.bind_uid, 3);
    }

    /**
     * Only bind_uin comes from the argument; nick_name and wx_openid stay "", so their tags are
     * still written as empty strings.
     */
    public SBindGameRsp(long bind_uin) {
        this.bind_uin = 0;
        this.nick_name = "";
        this.wx_openid = "";
        this.bind_uid = 0;
        this.bind_uin = bind_uin;
    }

    public SBindGameRsp(long bind_uin, String nick_name) {
        this.bind_uin = 0;
        this.nick_name = "";
        this.wx_openid = "";
        this.bind_uid = 0;
        this.bind_uin = bind_uin;
        this.nick_name = nick_name;
    }

    public SBindGameRsp(long bind_uin, String nick_name, String wx_openid) {
        this.bind_uin = 0;
        this.nick_name = "";
        this.wx_openid = "";
        this.bind_uid = 0;
        this.bind_uin = bind_uin;
        this.nick_name = nick_name;
        this.wx_openid = wx_openid;
    }

    public SBindGameRsp(long bind_uin, String nick_name, String wx_openid, long bind_uid) {
        this.bind_uin = 0;
        this.nick_name = "";
        this.wx_openid = "";
        this.bind_uid = 0;
        this.bind_uin = bind_uin;
        this.nick_name = nick_name;
        this.wx_openid = wx_openid;
        this.bind_uid = bind_uid;
    }
}
