/*
 * Nested rank detail holding a level at Jce tag 0 and a list of SRankUserMedalInfo at tag 1, read
 * by readFrom and written by writeTo under the same tags.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SRankUserPrivInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Static template list whose single placeholder element tells the reader to decode the tag 1
     * items as SRankUserMedalInfo.
     */
    static ArrayList<SRankUserMedalInfo> cache_used_medals = new ArrayList<>();
    public int level = 0;
    @Nullable
    public ArrayList<SRankUserMedalInfo> used_medals = null;

    static {
        cache_used_medals.add(new SRankUserMedalInfo());
    }

    public SRankUserPrivInfo() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.level = jceInputStream.read(this.level, 0, false);
        this.used_medals = (ArrayList) jceInputStream.read((Object) cache_used_medals, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.level, 0);
        // A null used_medals omits tag 1, while level is always written.
        ArrayList<SRankUserMedalInfo> arrayList = this.used_medals;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 1);
        }
    }

    public SRankUserPrivInfo(int level) {
        this.level = level;
    }

    public SRankUserPrivInfo(int level, ArrayList<SRankUserMedalInfo> used_medals) {
        this.level = level;
        this.used_medals = used_medals;
    }
}
