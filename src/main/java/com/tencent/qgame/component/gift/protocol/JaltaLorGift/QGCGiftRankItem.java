/*
 * Carries one gift-ranking entry in JCE form: user id, nickname, avatar URL and gift count under
 * tags 0 to 3. Reading treats every tag as optional, keeping the current field value for a missing
 * number. Writing skips null strings while always writing both numbers.
 */
package com.tencent.qgame.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QGCGiftRankItem extends JceStruct {
    public long uid;

    public String nick;

    public String face_url;

    public long gift_count;

    public QGCGiftRankItem() {
        this.uid = 0L;
        this.nick = "";
        this.face_url = "";
        this.gift_count = 0L;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.uid = jceInputStream.read(this.uid, 0, false);
        this.nick = jceInputStream.readString(1, false);
        this.face_url = jceInputStream.readString(2, false);
        this.gift_count = jceInputStream.read(this.gift_count, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag numbers must stay in step with readFrom; tags 1 and 2 are left out when their string
        // is null.
        jceOutputStream.write(this.uid, 0);
        if (this.nick != null) {
            jceOutputStream.write(this.nick, 1);
        }
        if (this.face_url != null) {
            jceOutputStream.write(this.face_url, 2);
        }
        jceOutputStream.write(this.gift_count, 3);
    }

    /**
     * Defaults are reset and then overwritten, so the arguments decide every field.
     */
    public QGCGiftRankItem(long uid, String nick, String face_url, long gift_count) {
        this.uid = 0L;
        this.nick = "";
        this.face_url = "";
        this.gift_count = 0L;
        this.uid = uid;
        this.nick = nick;
        this.face_url = face_url;
        this.gift_count = gift_count;
    }
}
