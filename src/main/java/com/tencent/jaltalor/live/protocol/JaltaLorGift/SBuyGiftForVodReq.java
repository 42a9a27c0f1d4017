/*
 * Builds a request to send a gift during video playback: a request-type code, the video id, the
 * playback time point, the gift id, a count and a barrage flag at tags 0 to 5. The WNS_COMMAND
 * constant names the command and is not part of the encoded body. readFrom and writeTo use the
 * same tag order, and the constructors fill a prefix of the fields.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBuyGiftForVodReq extends JceStruct {
    /**
     * Command name kept beside the struct; writeTo never writes it into the body.
     */
    public static final String WNS_COMMAND = "SBuyGiftForVod";

    private static final long                    serialVersionUID = 0L;
    //客户端请求类型
    public       int                             tt = 0;
    //回放视频的唯一标识
    @Nullable
    public       String                          vid = "";
    //回放视频播放时间点
    public       long                            play_tm = 0L;
    //礼物ID
    public       int                             gift_id = 0;
    //赠送礼物的数量
    public       int                             num = 0;
    //是否要发弹幕
    public       int                             barrage_flag = 0;

    public SBuyGiftForVodReq() {
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // Each numeric tag falls back to the field's current value when missing; vid at tag 1 is
        // the only string.
        this.tt = _os.read(this.tt, 0, false);
        this.vid = _os.readString(1, false);
        this.play_tm = _os.read(this.play_tm, 2, false);
        this.gift_id = _os.read(this.gift_id, 3, false);
        this.num = _os.read(this.num, 4, false);
        this.barrage_flag = _os.read(this.barrage_flag, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Every field but vid is a primitive and always written; vid is written only when
        // non-null.
        _os.write(this.tt, 0);
        if (this.vid != null) {
            _os.write(this.vid, 1);
        }
        _os.write(this.play_tm, 2);
        _os.write(this.gift_id, 3);
        _os.write(this.num, 4);
        _os.write(this.barrage_flag, 5);
    }

    /**
     * Sets only tt; vid stays an empty string, so tag 1 is still written, and the gift id and
     * count stay 0.
     */
    public SBuyGiftForVodReq(int tt) {
        this.tt = tt;
    }

    public SBuyGiftForVodReq(int tt, String vid) {
        this.tt = tt;
        this.vid = vid;
    }

    public SBuyGiftForVodReq(int tt, String vid, long play_tm) {
        this.tt = tt;
        this.vid = vid;
        this.play_tm = play_tm;
    }

    public SBuyGiftForVodReq(int tt, String vid, long play_tm, int gift_id) {
        this.tt = tt;
        this.vid = vid;
        this.play_tm = play_tm;
        this.gift_id = gift_id;
    }

    /**
     * num is stored as given, with no check that it is positive.
     */
    public SBuyGiftForVodReq(int tt, String vid, long play_tm, int gift_id, int num) {
        this.tt = tt;
        this.vid = vid;
        this.play_tm = play_tm;
        this.gift_id = gift_id;
        this.num = num;
    }

    /**
     * barrage_flag is stored as given; no value is validated here.
     */
    public SBuyGiftForVodReq(int tt, String vid, long play_tm, int gift_id, int num, int barrage_flag) {
        this.tt = tt;
        this.vid = vid;
        this.play_tm = play_tm;
        this.gift_id = gift_id;
        this.num = num;
        this.barrage_flag = barrage_flag;
    }

}
