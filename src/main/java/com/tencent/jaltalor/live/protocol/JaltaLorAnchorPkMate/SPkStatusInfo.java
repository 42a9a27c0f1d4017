/*
 * Pairs an anchor-info struct with a match-info struct and encodes them as nested JCE structs
 * under tags 0 and 1, using static prototypes to decode each one.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * pk状态
 */
public final class SPkStatusInfo extends JceStruct {
    /**
     * Shared prototypes that are passed to read only to name the nested type. This class never
     * modifies them.
     */
    static SPkStatusAnchorInfo cache_anchor_info = new SPkStatusAnchorInfo();
    static SPkStatusMatchInfo cache_match_info = new SPkStatusMatchInfo();

    /**
     * 主播信息
     */
    @Nullable
    public SPkStatusAnchorInfo anchor_info = null;

    /**
     * 比赛状态
     */
    @Nullable
    public SPkStatusMatchInfo match_info = null;

    public SPkStatusInfo() {
    }

    public SPkStatusInfo(SPkStatusAnchorInfo anchor_info) {
        this.anchor_info = anchor_info;
    }

    public SPkStatusInfo(SPkStatusAnchorInfo anchor_info, SPkStatusMatchInfo match_info) {
        this.anchor_info = anchor_info;
        this.match_info = match_info;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.anchor_info = (SPkStatusAnchorInfo) _is.read(cache_anchor_info, 0, false);
        this.match_info = (SPkStatusMatchInfo) _is.read(cache_match_info, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Either nested struct may be null, in which case its tag is omitted, and the encoded form
        // can end up with no fields at all.
        if (null != this.anchor_info) {
            _os.write(this.anchor_info, 0);
        }
        if (null != this.match_info) {
            _os.write(this.match_info, 1);
        }
    }

    private static final long serialVersionUID = 0L;
}
