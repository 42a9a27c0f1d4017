/*
 * One ranked user's entry, holding uid, nick, face_url, score, a nested SRankUserPrivInfo and
 * trend. readFrom decodes these fields from Jce tags 0 to 5, and writeTo encodes them under the
 * same tags. SRankItem uses this type both as its list element and for my_rank, so a tag change
 * here affects both.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRankUserItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Static template passed to the tag 4 read so the reader knows which struct type to decode.
     */
    static SRankUserPrivInfo cache_priv_info = new SRankUserPrivInfo();
    public long uid = 0;
    @Nullable
    public String nick = "";
    @Nullable
    public String face_url = "";
    public long score = 0;
    /**
     * Stays null unless a constructor or readFrom supplies it, and writeTo then leaves tag 4 out.
     */
    @Nullable
    public SRankUserPrivInfo priv_info = null;
    public int trend = 0;

    public SRankUserItem() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // uid, score and trend use the current value as fallback, so a missing tag keeps 0 on a
        // fresh instance.
        this.uid = jceInputStream.read(this.uid, 0, false);
        this.nick = jceInputStream.readString(1, false);
        this.face_url = jceInputStream.readString(2, false);
        this.score = jceInputStream.read(this.score, 3, false);
        this.priv_info = (SRankUserPrivInfo) jceInputStream.read(cache_priv_info, 4, false);
        this.trend = jceInputStream.read(this.trend, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.uid, 0);
        // Strings and priv_info are written only when non-null; uid, score and trend are always
        // written.
        String str = this.nick;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        str = this.face_url;
        if (str != null) {
            jceOutputStream.write(str, 2);
        }
        jceOutputStream.write(this.score, 3);
        SRankUserPrivInfo sRankUserPrivInfo = this.priv_info;
        if (sRankUserPrivInfo != null) {
            jceOutputStream.write(sRankUserPrivInfo, 4);
        }
        jceOutputStream.write(this.trend, 5);
    }

    public SRankUserItem(long uid) {
        this.uid = uid;
    }

    public SRankUserItem(long uid, String nick) {
        this.uid = uid;
        this.nick = nick;
    }

    public SRankUserItem(long uid, String nick, String face_url) {
        this.uid = uid;
        this.nick = nick;
        this.face_url = face_url;
    }

    public SRankUserItem(long uid, String nick, String face_url, long score) {
        this.uid = uid;
        this.nick = nick;
        this.face_url = face_url;
        this.score = score;
    }

    /**
     * priv_info is stored by reference, so the caller's object is shared with this item.
     */
    public SRankUserItem(long uid, String nick, String face_url, long score, SRankUserPrivInfo priv_info) {
        this.uid = uid;
        this.nick = nick;
        this.face_url = face_url;
        this.score = score;
        this.priv_info = priv_info;
    }

    public SRankUserItem(long uid, String nick, String face_url, long score, SRankUserPrivInfo priv_info, int trend) {
        this.uid = uid;
        this.nick = nick;
        this.face_url = face_url;
        this.score = score;
        this.priv_info = priv_info;
        this.trend = trend;
    }
}
