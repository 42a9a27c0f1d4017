/*
 * Carries one anchor's gift tally in JCE form: user id, nickname, avatar URL, gift count and a
 * live-status integer under tags 0 to 4. readFrom passes each primitive's current value as its
 * fallback, and writeTo skips null strings while always writing the numbers.
 */
package com.tencent.qgame.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QGCAnchorGiftCountItem extends JceStruct {
    public long uid;

    public String nick;

    public String face_url;

    public long gift_count;

    public int is_live;

    public QGCAnchorGiftCountItem() {
        this.uid = 0L;
        this.nick = "";
        this.face_url = "";
        this.gift_count = 0L;
        this.is_live = 0;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.uid = jceInputStream.read(this.uid, 0, false);
        this.nick = jceInputStream.readString(1, false);
        this.face_url = jceInputStream.readString(2, false);
        this.gift_count = jceInputStream.read(this.gift_count, 3, false);
        this.is_live = jceInputStream.read(this.is_live, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null nick or face_url writes nothing for tag 1 or 2.
        jceOutputStream.write(this.uid, 0);
        if (this.nick != null) {
            jceOutputStream.write(this.nick, 1);
        }
        if (this.face_url != null) {
            jceOutputStream.write(this.face_url, 2);
        }
        jceOutputStream.write(this.gift_count, 3);
        jceOutputStream.write(this.is_live, 4);
    }

    /**
     * Defaults are reset first and then replaced by the arguments, so null strings passed in stay
     * null.
     */
    public QGCAnchorGiftCountItem(long uid, String nick, String face_url, long gift_count, int is_live) {
        this.uid = 0L;
        this.nick = "";
        this.face_url = "";
        this.gift_count = 0L;
        this.is_live = 0;
        this.uid = uid;
        this.nick = nick;
        this.face_url = face_url;
        this.gift_count = gift_count;
        this.is_live = is_live;
    }
}
