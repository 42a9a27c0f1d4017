/*
 * Holds PK match data: a nested status struct, total score, result, a level string and a buff
 * score. It encodes them as JCE tags 0 to 4, and readFrom and writeTo use identical tags. The
 * nested status is decoded through a static prototype.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 比赛状态信息
 */
public final class SPkStatusMatchInfo extends JceStruct {
    /**
     * This shared SStatusInfo instance only tells read which struct to decode at tag 0.
     */
    static SStatusInfo cache_match_status = new SStatusInfo();

    /**
     * 比赛状态
     */
    @Nullable
    public SStatusInfo match_status = null;

    /**
     * 总分数
     */
    public int total_score = 0;

    /**
     * pk结果
     */
    public int pk_result = 0;

    /**
     * pk等级
     */
    @Nullable
    public String pk_level = "";

    /**
     * buff分数
     */
    public int buff_score = 0;

    public SPkStatusMatchInfo() {
    }

    /**
     * Constructors set leading fields in declaration order. For example, new
     * SPkStatusMatchInfo(status, 500) keeps pk_result and buff_score at 0 and pk_level at "".
     */
    public SPkStatusMatchInfo(SStatusInfo match_status) {
        this.match_status = match_status;
    }

    public SPkStatusMatchInfo(SStatusInfo match_status, int total_score) {
        this.match_status = match_status;
        this.total_score = total_score;
    }

    public SPkStatusMatchInfo(SStatusInfo match_status, int total_score, int pk_result) {
        this.match_status = match_status;
        this.total_score = total_score;
        this.pk_result = pk_result;
    }

    public SPkStatusMatchInfo(SStatusInfo match_status, int total_score, int pk_result, String pk_level) {
        this.match_status = match_status;
        this.total_score = total_score;
        this.pk_result = pk_result;
        this.pk_level = pk_level;
    }

    public SPkStatusMatchInfo(SStatusInfo match_status, int total_score, int pk_result, String pk_level, int buff_score) {
        this.match_status = match_status;
        this.total_score = total_score;
        this.pk_result = pk_result;
        this.pk_level = pk_level;
        this.buff_score = buff_score;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The ints keep their current values when their tags are absent. match_status and pk_level
        // are replaced by whatever the stream returns.
        this.match_status = (SStatusInfo) _is.read(cache_match_status, 0, false);
        this.total_score = _is.read(this.total_score, 1, false);
        this.pk_result = _is.read(this.pk_result, 2, false);
        this.pk_level = _is.readString(3, false);
        this.buff_score = _is.read(this.buff_score, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null match_status and pk_level are skipped, so only tags 1, 2 and 4 are guaranteed in
        // the output.
        if (null != this.match_status) {
            _os.write(this.match_status, 0);
        }
        _os.write(this.total_score, 1);
        _os.write(this.pk_result, 2);
        if (null != this.pk_level) {
            _os.write(this.pk_level, 3);
        }
        _os.write(this.buff_score, 4);
    }

    private static final long serialVersionUID = 0L;
}
