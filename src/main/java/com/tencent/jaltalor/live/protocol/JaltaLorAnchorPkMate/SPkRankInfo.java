/*
 * Holds rank data, namely current and next level strings plus score, rank, total score and rank
 * trend counters, and encodes it as JCE tags 0 to 5. readFrom mirrors writeTo tag for tag, and the
 * two level strings are dropped from the output when null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 排行信息
 */
public final class SPkRankInfo extends JceStruct {


    /**
     * 当前等级
     */
    @Nullable
    public String cur_level = "";

    /**
     * 当前分数
     */
    public int cur_score = 0;

    /**
     * 当前排名
     */
    public int cur_rank = 0;

    /**
     * 总分数
     */
    public int total_score = 0;

    /**
     * 下一等级
     */
    @Nullable
    public String next_level = "";

    /**
     * 排名变化的趋势
     */
    public int rank_trend = 0;

    public SPkRankInfo() {
    }

    /**
     * Constructors set a leading run of fields in declaration order. For example, new
     * SPkRankInfo("L", 120) keeps cur_rank, total_score and rank_trend at 0 and next_level at "".
     */
    public SPkRankInfo(String cur_level) {
        this.cur_level = cur_level;
    }

    public SPkRankInfo(String cur_level, int cur_score) {
        this.cur_level = cur_level;
        this.cur_score = cur_score;
    }

    public SPkRankInfo(String cur_level, int cur_score, int cur_rank) {
        this.cur_level = cur_level;
        this.cur_score = cur_score;
        this.cur_rank = cur_rank;
    }

    public SPkRankInfo(String cur_level, int cur_score, int cur_rank, int total_score) {
        this.cur_level = cur_level;
        this.cur_score = cur_score;
        this.cur_rank = cur_rank;
        this.total_score = total_score;
    }

    public SPkRankInfo(String cur_level, int cur_score, int cur_rank, int total_score, String next_level) {
        this.cur_level = cur_level;
        this.cur_score = cur_score;
        this.cur_rank = cur_rank;
        this.total_score = total_score;
        this.next_level = next_level;
    }

    public SPkRankInfo(String cur_level, int cur_score, int cur_rank, int total_score, String next_level,
            int rank_trend) {
        this.cur_level = cur_level;
        this.cur_score = cur_score;
        this.cur_rank = cur_rank;
        this.total_score = total_score;
        this.next_level = next_level;
        this.rank_trend = rank_trend;
    }

    /**
     * The int reads pass the current value as the fallback, so a missing tag keeps 0 on a fresh
     * instance. cur_level and next_level take the readString result directly.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.cur_level = _is.readString(0, false);
        this.cur_score = _is.read(this.cur_score, 1, false);
        this.cur_rank = _is.read(this.cur_rank, 2, false);
        this.total_score = _is.read(this.total_score, 3, false);
        this.next_level = _is.readString(4, false);
        this.rank_trend = _is.read(this.rank_trend, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null levels are skipped, so tags 0 and 4 can be absent, whereas the four ints are
        // written even when they are 0.
        if (null != this.cur_level) {
            _os.write(this.cur_level, 0);
        }
        _os.write(this.cur_score, 1);
        _os.write(this.cur_rank, 2);
        _os.write(this.total_score, 3);
        if (null != this.next_level) {
            _os.write(this.next_level, 4);
        }
        _os.write(this.rank_trend, 5);
    }

    private static final long serialVersionUID = 0L;
}
