/*
 * Carries an anchor id plus face, nickname and stream URL strings, and encodes them as JCE tags 0
 * to 3. readFrom reads back the same tags that writeTo emits.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 主播信息
 */
public final class SPkStatusAnchorInfo extends JceStruct {
    /**
     * 主播id
     */
    public long anchor_id = 0;

    /**
     * The three strings start as "" but can be set to null through the constructors, and writeTo
     * then omits their tags.
     */
    @Nullable
    public String face_url = "";

    @Nullable
    public String nick_name = "";

    @Nullable
    public String stream_url = "";

    public SPkStatusAnchorInfo() {
    }

    public SPkStatusAnchorInfo(long anchor_id) {
        this.anchor_id = anchor_id;
    }

    public SPkStatusAnchorInfo(long anchor_id, String face_url) {
        this.anchor_id = anchor_id;
        this.face_url = face_url;
    }

    public SPkStatusAnchorInfo(long anchor_id, String face_url, String nick_name) {
        this.anchor_id = anchor_id;
        this.face_url = face_url;
        this.nick_name = nick_name;
    }

    public SPkStatusAnchorInfo(long anchor_id, String face_url, String nick_name, String stream_url) {
        this.anchor_id = anchor_id;
        this.face_url = face_url;
        this.nick_name = nick_name;
        this.stream_url = stream_url;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // anchor_id falls back to its current value when tag 0 is absent. The string fields take
        // no fallback and are replaced by the readString result.
        this.anchor_id = _is.read(this.anchor_id, 0, false);
        this.face_url = _is.readString(1, false);
        this.nick_name = _is.readString(2, false);
        this.stream_url = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // anchor_id is always written, so tag 0 is present even when the id is 0.
        _os.write(this.anchor_id, 0);
        if (null != this.face_url) {
            _os.write(this.face_url, 1);
        }
        if (null != this.nick_name) {
            _os.write(this.nick_name, 2);
        }
        if (null != this.stream_url) {
            _os.write(this.stream_url, 3);
        }
    }

    private static final long serialVersionUID = 0L;
}
