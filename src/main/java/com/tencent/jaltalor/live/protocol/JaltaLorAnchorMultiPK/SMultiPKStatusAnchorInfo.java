/*
 * Holds an anchor id, a face url, a nickname, three stream url strings and an int gbn_proto in one
 * JCE struct under tags 0 to 6. SMultiPKAnchorStatus decodes it at its tag 0. Reading and writing
 * follow the same tag order, and only the five strings can be absent on the wire.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMultiPKStatusAnchorInfo extends JceStruct {

    private static final long serialVersionUID = 0L;

    public long anchor_id = 0L;

    @Nullable
    public String face_url = "";

    @Nullable
    public String nick_name = "";

    @Nullable
    public String stream_url = "";

    @Nullable
    public String stream_url_rtmp = "";

    @Nullable
    public String stream_url_gbn = "";

    /**
     * Defaults to 1, not 0. readFrom passes the current value as the fallback, so a fresh instance
     * decoded from input without tag 6 keeps 1.
     */
    public int gbn_proto = 1;

    public SMultiPKStatusAnchorInfo() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Numeric reads pass the current field value as the default, but string reads do not. A
        // missing string tag therefore replaces the "" default with whatever readString returns.
        this.anchor_id = input.read(this.anchor_id, 0, false);
        this.face_url = input.readString(1, false);
        this.nick_name = input.readString(2, false);
        this.stream_url = input.readString(3, false);
        this.stream_url_rtmp = input.readString(4, false);
        this.stream_url_gbn = input.readString(5, false);
        this.gbn_proto = input.read(this.gbn_proto, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.anchor_id, 0);
        String face_url = this.face_url;
        if (face_url != null) {
            output.write(face_url, 1);
        }
        String nick_name = this.nick_name;
        if (nick_name != null) {
            output.write(nick_name, 2);
        }
        // The three stream strings sit at tags 3, 4 and 5. Each is skipped on its own when null,
        // so any subset of them can be sent.
        String stream_url = this.stream_url;
        if (stream_url != null) {
            output.write(stream_url, 3);
        }
        String stream_url_rtmp = this.stream_url_rtmp;
        if (stream_url_rtmp != null) {
            output.write(stream_url_rtmp, 4);
        }
        String stream_url_gbn = this.stream_url_gbn;
        if (stream_url_gbn != null) {
            output.write(stream_url_gbn, 5);
        }
        // gbn_proto is always written, so even the default value of 1 is sent explicitly.
        output.write(this.gbn_proto, 6);
    }

    /**
     * Each overload adds one field at a time in tag order. For example, new
     * SMultiPKStatusAnchorInfo(7L, url, name) leaves all three stream strings as "" and gbn_proto
     * at 1.
     */
    public SMultiPKStatusAnchorInfo(long anchor_id) {
        this.anchor_id = anchor_id;
    }

    public SMultiPKStatusAnchorInfo(long anchor_id, String face_url) {
        this.anchor_id = anchor_id;
        this.face_url = face_url;
    }

    public SMultiPKStatusAnchorInfo(long anchor_id, String face_url, String nick_name) {
        this.anchor_id = anchor_id;
        this.face_url = face_url;
        this.nick_name = nick_name;
    }

    public SMultiPKStatusAnchorInfo(long anchor_id, String face_url, String nick_name, String stream_url) {
        this.anchor_id = anchor_id;
        this.face_url = face_url;
        this.nick_name = nick_name;
        this.stream_url = stream_url;
    }

    public SMultiPKStatusAnchorInfo(long anchor_id, String face_url, String nick_name, String stream_url, String stream_url_rtmp) {
        this.anchor_id = anchor_id;
        this.face_url = face_url;
        this.nick_name = nick_name;
        this.stream_url = stream_url;
        this.stream_url_rtmp = stream_url_rtmp;
    }

    public SMultiPKStatusAnchorInfo(long anchor_id, String face_url, String nick_name, String stream_url, String stream_url_rtmp, String stream_url_gbn) {
        this.anchor_id = anchor_id;
        this.face_url = face_url;
        this.nick_name = nick_name;
        this.stream_url = stream_url;
        this.stream_url_rtmp = stream_url_rtmp;
        this.stream_url_gbn = stream_url_gbn;
    }

    /**
     * This is the only overload that sets gbn_proto; the shorter ones keep it at 1.
     */
    public SMultiPKStatusAnchorInfo(long anchor_id, String face_url, String nick_name, String stream_url, String stream_url_rtmp, String stream_url_gbn, int gbn_proto) {
        this.anchor_id = anchor_id;
        this.face_url = face_url;
        this.nick_name = nick_name;
        this.stream_url = stream_url;
        this.stream_url_rtmp = stream_url_rtmp;
        this.stream_url_gbn = stream_url_gbn;
        this.gbn_proto = gbn_proto;
    }
}
