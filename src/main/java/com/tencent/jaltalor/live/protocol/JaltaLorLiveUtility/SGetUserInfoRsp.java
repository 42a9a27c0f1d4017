/*
 * Carries the user information reply: a user info struct, a location-address flag, a live location
 * struct, an H.265 push flag and a recommended bitrate, under tags 0 to 4. readFrom decodes the
 * two structs using static sample instances and reads the ints with the current values as
 * fallbacks. writeTo emits the tags in ascending order and leaves out a null struct. Each
 * constructor first restores the defaults and then assigns the arguments it takes, in declaration
 * order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetUserInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    @Nullable
    public SUserInfo user_info;
    public int has_set_lbs_addr;
    @Nullable
    public SLiveLocationInfo live_location;
    /**
     * Defaults to 1, not 0, so a reply without tag 3 read into a fresh object keeps 1.
     */
    public int is_push_h265;
    /**
     * Defaults to -1; a reply without tag 4 read into a fresh object keeps -1.
     */
    public int recommend_bitrate;
    /**
     * Type samples for tags 0 and 2, built in the static block.
     */
    static SUserInfo cache_user_info;
    static SLiveLocationInfo cache_live_location;

    public SGetUserInfoRsp() {
        this.user_info = null;
        this.has_set_lbs_addr = 0;
        this.live_location = null;
        this.is_push_h265 = 1;
        this.recommend_bitrate = -1;
    }

    @Override
    public void readFrom(JceInputStream tafinputreader) {
        // The decoded struct replaces user_info; the static sample is only a type sample passed
        // in.
        this.user_info = (SUserInfo)tafinputreader.read(SGetUserInfoRsp.cache_user_info, 0, false);
        this.has_set_lbs_addr = tafinputreader.read(this.has_set_lbs_addr, 1, false);
        // Same pattern for tag 2, decoded into live_location.
        this.live_location = (SLiveLocationInfo)tafinputreader.read(SGetUserInfoRsp.cache_live_location, 2, false);
        this.is_push_h265 = tafinputreader.read(this.is_push_h265, 3, false);
        this.recommend_bitrate = tafinputreader.read(this.recommend_bitrate, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream tafoutputwriter) {
        // A null user_info leaves tag 0 out, while the int tags that follow are still written.
        SUserInfo userInfo = this.user_info;
        if(userInfo != null) {
            tafoutputwriter.write(userInfo, 0);
        }

        tafoutputwriter.write(this.has_set_lbs_addr, 1);
        SLiveLocationInfo liveLocation = this.live_location;
        if(liveLocation != null) {
            tafoutputwriter.write(liveLocation, 2);
        }

        tafoutputwriter.write(this.is_push_h265, 3);
        tafoutputwriter.write(this.recommend_bitrate, 4);
    }

    /**
     * Unpassed fields keep the defaults; for example new SGetUserInfoRsp(info) still has
     * is_push_h265 1 and recommend_bitrate -1.
     */
    public SGetUserInfoRsp(SUserInfo user_info) {
        this.user_info = null;
        this.has_set_lbs_addr = 0;
        this.live_location = null;
        this.is_push_h265 = 1;
        this.recommend_bitrate = -1;
        this.user_info = user_info;
    }

    public SGetUserInfoRsp(SUserInfo user_info, int has_set_lbs_addr) {
        this.user_info = null;
        this.has_set_lbs_addr = 0;
        this.live_location = null;
        this.is_push_h265 = 1;
        this.recommend_bitrate = -1;
        this.user_info = user_info;
        this.has_set_lbs_addr = has_set_lbs_addr;
    }

    public SGetUserInfoRsp(SUserInfo user_info, int has_set_lbs_addr, SLiveLocationInfo live_location) {
        this.user_info = null;
        this.has_set_lbs_addr = 0;
        this.live_location = null;
        this.is_push_h265 = 1;
        this.recommend_bitrate = -1;
        this.user_info = user_info;
        this.has_set_lbs_addr = has_set_lbs_addr;
        this.live_location = live_location;
    }

    public SGetUserInfoRsp(SUserInfo user_info, int has_set_lbs_addr, SLiveLocationInfo live_location, int is_push_h265) {
        this.user_info = null;
        this.has_set_lbs_addr = 0;
        this.live_location = null;
        this.is_push_h265 = 1;
        this.recommend_bitrate = -1;
        this.user_info = user_info;
        this.has_set_lbs_addr = has_set_lbs_addr;
        this.live_location = live_location;
        this.is_push_h265 = is_push_h265;
    }

    public SGetUserInfoRsp(SUserInfo user_info, int has_set_lbs_addr, SLiveLocationInfo live_location, int is_push_h265, int recommend_bitrate) {
        this.user_info = null;
        this.has_set_lbs_addr = 0;
        this.live_location = null;
        this.is_push_h265 = 1;
        this.recommend_bitrate = -1;
        this.user_info = user_info;
        this.has_set_lbs_addr = has_set_lbs_addr;
        this.live_location = live_location;
        this.is_push_h265 = is_push_h265;
        this.recommend_bitrate = recommend_bitrate;
    }

    static {
        // Both samples exist from class load, before any readFrom runs.
        SGetUserInfoRsp.cache_user_info = new SUserInfo();
        SGetUserInfoRsp.cache_live_location = new SLiveLocationInfo();
    }
}
