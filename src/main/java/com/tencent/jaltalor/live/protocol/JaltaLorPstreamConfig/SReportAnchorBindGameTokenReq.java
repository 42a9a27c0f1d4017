/*
 * Request struct of seven fields, a long uid, four nullable strings and two ints, encoded under
 * JCE tags 0 through 6 in declaration order. writeTo always writes the three numbers and writes
 * each string only when it is non-null, while readFrom reads every tag back in the same order. The
 * overloaded constructors fill fields left to right, so any field past the last argument keeps its
 * initial value.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPstreamConfig;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportAnchorBindGameTokenReq extends JceStruct {
    /**
     * Public constant naming the request's command; it is not one of the encoded fields.
     */
    public static final String WNS_COMMAND = "SReportAnchorBindGameToken";
    private static final long serialVersionUID = 0L;
    public long uid = 0L;
    @Nullable
    public String open_id = "";
    @Nullable
    public String access_token = "";
    @Nullable
    public String appid = "";
    public int login_type = 0;
    @Nullable
    public String game_id = "";
    public int source = 0;

    public SReportAnchorBindGameTokenReq() {
    }

    public SReportAnchorBindGameTokenReq(long uid) {
        this.uid = uid;
    }

    public SReportAnchorBindGameTokenReq(long uid, String open_id) {
        this.uid = uid;
        this.open_id = open_id;
    }

    /**
     * Example: new SReportAnchorBindGameTokenReq(5L, "o", "t") sets uid, open_id and access_token
     * and leaves appid and game_id at "" and login_type and source at 0.
     */
    public SReportAnchorBindGameTokenReq(long uid, String open_id, String access_token) {
        this.uid = uid;
        this.open_id = open_id;
        this.access_token = access_token;
    }

    public SReportAnchorBindGameTokenReq(long uid, String open_id, String access_token, String appid) {
        this.uid = uid;
        this.open_id = open_id;
        this.access_token = access_token;
        this.appid = appid;
    }

    public SReportAnchorBindGameTokenReq(long uid, String open_id, String access_token, String appid, int login_type) {
        this.uid = uid;
        this.open_id = open_id;
        this.access_token = access_token;
        this.appid = appid;
        this.login_type = login_type;
    }

    public SReportAnchorBindGameTokenReq(long uid, String open_id, String access_token, String appid, int login_type, String game_id) {
        this.uid = uid;
        this.open_id = open_id;
        this.access_token = access_token;
        this.appid = appid;
        this.login_type = login_type;
        this.game_id = game_id;
    }

    public SReportAnchorBindGameTokenReq(long uid, String open_id, String access_token, String appid, int login_type, String game_id, int source) {
        this.uid = uid;
        this.open_id = open_id;
        this.access_token = access_token;
        this.appid = appid;
        this.login_type = login_type;
        this.game_id = game_id;
        this.source = source;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // Numeric fields pass their current value as the fallback for a missing tag, while string
        // fields get none.
        this.uid = _os.read(this.uid, 0, false);
        this.open_id = _os.readString(1, false);
        this.access_token = _os.readString(2, false);
        this.appid = _os.readString(3, false);
        this.login_type = _os.read(this.login_type, 4, false);
        this.game_id = _os.readString(5, false);
        this.source = _os.read(this.source, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // uid is primitive and always written, so tag 0 is present in every encoded request.
        _os.write(this.uid, 0);
        String value = this.open_id;
        if (value != null) {
            _os.write(value, 1);
        }

        value = this.access_token;
        if (value != null) {
            _os.write(value, 2);
        }

        value = this.appid;
        if (value != null) {
            _os.write(value, 3);
        }

        // login_type at tag 4 sits between strings, so the writes interleave numbers and strings
        // exactly as the tag numbers run.
        _os.write(this.login_type, 4);
        value = this.game_id;
        if (value != null) {
            _os.write(value, 5);
        }

        // source at tag 6 is written last and unconditionally, so the highest tag always appears
        // even when game_id is null.
        _os.write(this.source, 6);
    }
}
