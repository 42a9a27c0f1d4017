/*
 * Request struct with a long uid, three nullable strings and an int source under JCE tags 0 to 4.
 * Unlike SReportAnchorBindGameTokenReq, source sits at tag 3 before appid at tag 4, so the two
 * structs' tag layouts differ even for fields with the same names. The constructors fill fields in
 * declaration order and leave the rest at their initial values.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPstreamConfig;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportWxAnchorTokenReq extends JceStruct {
    /**
     * Constant command name; writeTo does not encode it.
     */
    public static final String WNS_COMMAND = "SReportWxAnchorToken";
    private static final long serialVersionUID = 0L;
    public long uid = 0L;
    @Nullable
    public String open_id = "";
    @Nullable
    public String access_token = "";
    public int source = 0;
    @Nullable
    public String appid = "";

    public SReportWxAnchorTokenReq() {
    }

    public SReportWxAnchorTokenReq(long uid) {
        this.uid = uid;
    }

    public SReportWxAnchorTokenReq(long uid, String open_id) {
        this.uid = uid;
        this.open_id = open_id;
    }

    public SReportWxAnchorTokenReq(long uid, String open_id, String access_token) {
        this.uid = uid;
        this.open_id = open_id;
        this.access_token = access_token;
    }

    /**
     * Example: new SReportWxAnchorTokenReq(7L, "o", "t", 2) leaves appid at "" and, since no
     * string is null, encodes all of tags 0 through 4.
     */
    public SReportWxAnchorTokenReq(long uid, String open_id, String access_token, int source) {
        this.uid = uid;
        this.open_id = open_id;
        this.access_token = access_token;
        this.source = source;
    }

    public SReportWxAnchorTokenReq(long uid, String open_id, String access_token, int source, String appid) {
        this.uid = uid;
        this.open_id = open_id;
        this.access_token = access_token;
        this.source = source;
        this.appid = appid;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // uid and source pass their current values as fallbacks for absent tags; the three strings
        // are reassigned from readString with none.
        this.uid = _os.read(this.uid, 0, false);
        this.open_id = _os.readString(1, false);
        this.access_token = _os.readString(2, false);
        this.source = _os.read(this.source, 3, false);
        this.appid = _os.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        String value = this.open_id;
        if (value != null) {
            _os.write(value, 1);
        }

        value = this.access_token;
        if (value != null) {
            _os.write(value, 2);
        }

        // source is written unconditionally between the conditional string writes, keeping tags in
        // ascending order.
        _os.write(this.source, 3);
        value = this.appid;
        if (value != null) {
            _os.write(value, 4);
        }

    }
}
