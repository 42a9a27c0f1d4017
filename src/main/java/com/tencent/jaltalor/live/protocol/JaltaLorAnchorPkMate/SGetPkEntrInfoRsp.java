/*
 * Response that pairs an int total at tag 0, which is always written, with an optional nested rank
 * record at tag 1, which is written only when non-null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPkEntrInfoRsp extends JceStruct {

    /**
     * Shared static template that tells readFrom which struct type to build for tag 1.
     */
    static SPkRankInfo cacheRankInfo = new SPkRankInfo();
    private static final long serialVersionUID = 0L;
    @Nullable
    public SPkRankInfo rank_info;
    public int total_bonus;


    public SGetPkEntrInfoRsp() {
        this.total_bonus = 0;
        this.rank_info = null;
    }

    public SGetPkEntrInfoRsp(int total_bonus2) {
        this.total_bonus = 0;
        this.rank_info = null;
        this.total_bonus = total_bonus2;
    }

    /**
     * Overloads fill total_bonus first, then rank_info; a rank record that is not passed stays
     * null and tag 1 is skipped.
     */
    public SGetPkEntrInfoRsp(int total_bonus2, SPkRankInfo rank_info2) {
        this.total_bonus = 0;
        this.rank_info = null;
        this.total_bonus = total_bonus2;
        this.rank_info = rank_info2;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // A missing tag 0 keeps the current total, so a fresh object reads 0.
        this.total_bonus = _os.read(this.total_bonus, 0, false);
        this.rank_info = (SPkRankInfo) _os.read((JceStruct) cacheRankInfo, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.total_bonus, 0);
        SPkRankInfo sPkRankInfo = this.rank_info;
        if (sPkRankInfo != null) {
            _os.write((JceStruct) sPkRankInfo, 1);
        }
    }
}
