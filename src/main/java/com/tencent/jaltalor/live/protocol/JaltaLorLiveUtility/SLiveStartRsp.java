/*
 * Holds a live-start response as four strings at tags 0 to 3 followed by the long start_tm at tag
 * 4. readFrom decodes every tag as optional, and writeTo encodes them in the same order, skipping
 * null strings. The constructors set a leading prefix of the fields in declaration order and leave
 * the rest at their declared defaults.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLiveStartRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public String share_title = "";
    @Nullable
    public String share_subtitle = "";
    @Nullable
    public String target_url = "";
    @Nullable
    public String banned_reason = "";
    public long start_tm = 0L;

    @Override
    public void readFrom(JceInputStream _ios) {
        // Each string is assigned from readString directly, so its "" default does not survive the
        // read. start_tm instead falls back to its current value when tag 4 is absent.
        share_title = _ios.readString(0, false);
        share_subtitle = _ios.readString(1, false);
        target_url = _ios.readString(2, false);
        banned_reason = _ios.readString(3, false);
        start_tm = _ios.read(start_tm, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings leave their tags out of the message; non-null ones, including "", are
        // written.
        if (null != share_title) {
            _os.write(share_title, 0);
        }
        if (null != share_subtitle) {
            _os.write(share_subtitle, 1);
        }
        if (null != target_url) {
            _os.write(target_url, 2);
        }
        if (null != banned_reason) {
            _os.write(banned_reason, 3);
        }
        // start_tm is written even when it is 0L.
        _os.write(start_tm, 4);
    }



    public SLiveStartRsp() {
    }



    /**
     * Sets only share_title, so the other three strings stay "" and start_tm stays 0L.
     */
    public SLiveStartRsp(
        String share_title
    ) {
        this.share_title = share_title;
    }

    public SLiveStartRsp(
        String share_title,
        String share_subtitle
    ) {
        this.share_title = share_title;
        this.share_subtitle = share_subtitle;
    }

    public SLiveStartRsp(
        String share_title,
        String share_subtitle,
        String target_url
    ) {
        this.share_title = share_title;
        this.share_subtitle = share_subtitle;
        this.target_url = target_url;
    }

    /**
     * Sets all four strings, leaving only start_tm at its default.
     */
    public SLiveStartRsp(
        String share_title,
        String share_subtitle,
        String target_url,
        String banned_reason
    ) {
        this.share_title = share_title;
        this.share_subtitle = share_subtitle;
        this.target_url = target_url;
        this.banned_reason = banned_reason;
    }

    public SLiveStartRsp(
        String share_title,
        String share_subtitle,
        String target_url,
        String banned_reason,
        long start_tm
    ) {
        this.share_title = share_title;
        this.share_subtitle = share_subtitle;
        this.target_url = target_url;
        this.banned_reason = banned_reason;
        this.start_tm = start_tm;
    }
}
