/*
 * Describes one competing PK card record in JCE tagged form: an int id, a sender uid, two long
 * timestamps, a card number and two display strings, at tags 0 to 6. Every constructor starts the
 * strings as empty, but readFrom can set them to null when their tags are absent, which is why
 * writeTo checks them before writing. The five numeric fields are always written, so an encoded
 * item always carries tags 0 to 4.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAnchorPkCompetePkCardItem extends JceStruct {

    private static final long serialVersionUID = 0L;

    public int card_no;
    public long end_ts;
    @Nullable
    public String face_url;
    public int id;
    @Nullable
    public String nick_name;
    public long send_ts;
    public long send_uid;


    /**
     * Numbers start at zero and strings at empty text, so an item built this way still writes both
     * string tags.
     */
    public SAnchorPkCompetePkCardItem() {
        this.id = 0;
        this.send_uid = 0L;
        this.send_ts = 0L;
        this.end_ts = 0L;
        this.card_no = 0;
        this.nick_name = "";
        this.face_url = "";
    }

    /**
     * The overloads take a growing prefix of the fields in tag order: id, send_uid, send_ts,
     * end_ts, card_no, nick_name, face_url. Each one resets every field first, so an argument left
     * out keeps its default; for example, the form (5, 100L) leaves send_ts, end_ts and card_no at
     * 0 and both strings empty.
     */
    public SAnchorPkCompetePkCardItem(int id2) {
        this.id = 0;
        this.send_uid = 0L;
        this.send_ts = 0L;
        this.end_ts = 0L;
        this.card_no = 0;
        this.nick_name = "";
        this.face_url = "";
        this.id = id2;
    }

    public SAnchorPkCompetePkCardItem(int id2, long send_uid2) {
        this.id = 0;
        this.send_uid = 0L;
        this.send_ts = 0L;
        this.end_ts = 0L;
        this.card_no = 0;
        this.nick_name = "";
        this.face_url = "";
        this.id = id2;
        this.send_uid = send_uid2;
    }

    public SAnchorPkCompetePkCardItem(int id2, long send_uid2, long send_ts2) {
        this.id = 0;
        this.send_uid = 0L;
        this.send_ts = 0L;
        this.end_ts = 0L;
        this.card_no = 0;
        this.nick_name = "";
        this.face_url = "";
        this.id = id2;
        this.send_uid = send_uid2;
        this.send_ts = send_ts2;
    }

    public SAnchorPkCompetePkCardItem(int id2, long send_uid2, long send_ts2, long end_ts2) {
        this.id = 0;
        this.send_uid = 0L;
        this.send_ts = 0L;
        this.end_ts = 0L;
        this.card_no = 0;
        this.nick_name = "";
        this.face_url = "";
        this.id = id2;
        this.send_uid = send_uid2;
        this.send_ts = send_ts2;
        this.end_ts = end_ts2;
    }

    public SAnchorPkCompetePkCardItem(int id2, long send_uid2, long send_ts2, long end_ts2, int card_no2) {
        this.id = 0;
        this.send_uid = 0L;
        this.send_ts = 0L;
        this.end_ts = 0L;
        this.card_no = 0;
        this.nick_name = "";
        this.face_url = "";
        this.id = id2;
        this.send_uid = send_uid2;
        this.send_ts = send_ts2;
        this.end_ts = end_ts2;
        this.card_no = card_no2;
    }

    /**
     * A null nick_name2 is stored as given, and writeTo then omits tag 5.
     */
    public SAnchorPkCompetePkCardItem(int id2, long send_uid2, long send_ts2, long end_ts2, int card_no2, String nick_name2) {
        this.id = 0;
        this.send_uid = 0L;
        this.send_ts = 0L;
        this.end_ts = 0L;
        this.card_no = 0;
        this.nick_name = "";
        this.face_url = "";
        this.id = id2;
        this.send_uid = send_uid2;
        this.send_ts = send_ts2;
        this.end_ts = end_ts2;
        this.card_no = card_no2;
        this.nick_name = nick_name2;
    }

    public SAnchorPkCompetePkCardItem(int id2, long send_uid2, long send_ts2, long end_ts2, int card_no2, String nick_name2, String face_url2) {
        this.id = 0;
        this.send_uid = 0L;
        this.send_ts = 0L;
        this.end_ts = 0L;
        this.card_no = 0;
        this.nick_name = "";
        this.face_url = "";
        this.id = id2;
        this.send_uid = send_uid2;
        this.send_ts = send_ts2;
        this.end_ts = end_ts2;
        this.card_no = card_no2;
        this.nick_name = nick_name2;
        this.face_url = face_url2;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // Numeric reads fall back to the field's current value when a tag is missing, so reading
        // into a reused object keeps its old numbers for any absent tag.
        this.id = _os.read(this.id, 0, false);
        this.send_uid = _os.read(this.send_uid, 1, false);
        this.send_ts = _os.read(this.send_ts, 2, false);
        this.end_ts = _os.read(this.end_ts, 3, false);
        this.card_no = _os.read(this.card_no, 4, false);
        // Unlike the numeric reads, these take no fallback: an absent tag 5 or 6 replaces the
        // current text with null instead of keeping it.
        this.nick_name = _os.readString(5, false);
        this.face_url = _os.readString(6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 4 are written unconditionally, zeros included, so a reader always finds them.
        _os.write(this.id, 0);
        _os.write(this.send_uid, 1);
        _os.write(this.send_ts, 2);
        _os.write(this.end_ts, 3);
        _os.write(this.card_no, 4);
        // Null strings are skipped rather than written, so tags 5 and 6 may be missing from the
        // output.
        String str = this.nick_name;
        if (str != null) {
            _os.write(str, 5);
        }
        String str2 = this.face_url;
        if (str2 != null) {
            _os.write(str2, 6);
        }
    }
}
