/*
 * Encodes and decodes a user card response as a JCE struct with sixteen fields under tags 0
 * through 15: five strings, three ints, two longs, three nested structs and three lists. writeTo
 * always writes the primitives and writes the other fields only when they are non-null. readFrom
 * reads every tag back, none of them required. Nested structs and lists are decoded by passing
 * static sample objects built at class initialization, so the reader knows what to construct. The
 * same struct is nested as real_info in the noble invisible card item and response.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian.SFansGuardianMedal;
import com.tencent.jaltalor.live.protocol.JaltaLorMedal.SMedalSummaryInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorPublicLiveBase.SLiveJumpInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorUserPrivilege.SPrivBaseBatchInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorZuoqi.SZuoqiInfoItem;

import java.util.ArrayList;

/**
 * 获取用户卡片信息应答
 */
public final class SGetUserCardRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    /**
     * 昵称
     */
    @Nullable
    public String nick_name = "";

    /**
     * 头像
     */
    @Nullable
    public String face_url = "";

    /**
     * 是否已关注
     */
    public int is_attention = 0;

    /**
     * 个人简介
     */
    @Nullable
    public String profile = "";

    /**
     * 特权信息
     */
    @Nullable
    public SPrivBaseBatchInfo user_priv = null;

    /**
     * 用户主页url
     */
    @Nullable
    public String user_page_url = "";

    /**
     * 粉丝数
     */
    public long fans_count = 0L;

    /**
     * 关注数
     */
    public long follow_count = 0L;

    /**
     * 是否直播中
     */
    public int is_live = 0;

    /**
     * 贵族等级
     */
    public int noble_level = 0;

    /**
     * 守护信息
     */
    @Nullable
    public ArrayList<SFansGuardianMedal> guardian_medals = null;

    /**
     * 坐骑列表
     */
    @Nullable
    public ArrayList<SZuoqiInfoItem> zuoqi_list = null;

    /**
     * 跳转信息
     */
    @Nullable
    public SLiveJumpInfo jump = null;

    /**
     * 公会名字
     */
    @Nullable
    public String sociaty_name = "";

    /**
     * 公会信息
     */
    @Nullable
    public SGangSimpleInfo gang_info = null;

    /**
     * 已获得的勋章列表
     */
    @Nullable
    public ArrayList<SMedalSummaryInfo> achieve_medal_list = null;

    /**
     * Leaves every field at its declared default: strings "", numbers 0, nested structs and lists
     * null.
     */
    public SGetUserCardRsp() {
    }

    /**
     * Each constructor sets a leading run of fields in tag order and leaves the rest at their
     * defaults; new SGetUserCardRsp("n", "f", 1) sets is_attention to 1 while profile stays "" and
     * user_priv stays null.
     */
    public SGetUserCardRsp(String nick_name) {
        this.nick_name = nick_name;
    }

    public SGetUserCardRsp(String nick_name, String face_url) {
        this.nick_name = nick_name;
        this.face_url = face_url;
    }

    public SGetUserCardRsp(String nick_name, String face_url, int is_attention) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.is_attention = is_attention;
    }

    public SGetUserCardRsp(String nick_name, String face_url, int is_attention, String profile) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.is_attention = is_attention;
        this.profile = profile;
    }

    public SGetUserCardRsp(String nick_name, String face_url, int is_attention, String profile, SPrivBaseBatchInfo user_priv) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.is_attention = is_attention;
        this.profile = profile;
        this.user_priv = user_priv;
    }

    public SGetUserCardRsp(String nick_name, String face_url, int is_attention, String profile, SPrivBaseBatchInfo user_priv, String user_page_url) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.is_attention = is_attention;
        this.profile = profile;
        this.user_priv = user_priv;
        this.user_page_url = user_page_url;
    }

    /**
     * With fans_count as the last argument, follow_count keeps 0; for example, passing 10L gives
     * fans_count 10 and follow_count 0.
     */
    public SGetUserCardRsp(String nick_name, String face_url, int is_attention, String profile, SPrivBaseBatchInfo user_priv, String user_page_url, long fans_count) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.is_attention = is_attention;
        this.profile = profile;
        this.user_priv = user_priv;
        this.user_page_url = user_page_url;
        this.fans_count = fans_count;
    }

    public SGetUserCardRsp(String nick_name, String face_url, int is_attention, String profile, SPrivBaseBatchInfo user_priv, String user_page_url, long fans_count, long follow_count) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.is_attention = is_attention;
        this.profile = profile;
        this.user_priv = user_priv;
        this.user_page_url = user_page_url;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
    }

    public SGetUserCardRsp(String nick_name, String face_url, int is_attention, String profile, SPrivBaseBatchInfo user_priv, String user_page_url, long fans_count, long follow_count, int is_live) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.is_attention = is_attention;
        this.profile = profile;
        this.user_priv = user_priv;
        this.user_page_url = user_page_url;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.is_live = is_live;
    }

    public SGetUserCardRsp(String nick_name, String face_url, int is_attention, String profile, SPrivBaseBatchInfo user_priv, String user_page_url, long fans_count, long follow_count, int is_live, int noble_level) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.is_attention = is_attention;
        this.profile = profile;
        this.user_priv = user_priv;
        this.user_page_url = user_page_url;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.is_live = is_live;
        this.noble_level = noble_level;
    }

    /**
     * Lists are stored by reference: the caller's ArrayList itself is assigned, so later changes
     * to it are seen by this struct and by any later writeTo.
     */
    public SGetUserCardRsp(String nick_name, String face_url, int is_attention, String profile, SPrivBaseBatchInfo user_priv, String user_page_url, long fans_count, long follow_count, int is_live, int noble_level, ArrayList<SFansGuardianMedal> guardian_medals) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.is_attention = is_attention;
        this.profile = profile;
        this.user_priv = user_priv;
        this.user_page_url = user_page_url;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.is_live = is_live;
        this.noble_level = noble_level;
        this.guardian_medals = guardian_medals;
    }

    public SGetUserCardRsp(String nick_name, String face_url, int is_attention, String profile, SPrivBaseBatchInfo user_priv, String user_page_url, long fans_count, long follow_count, int is_live, int noble_level, ArrayList<SFansGuardianMedal> guardian_medals, ArrayList<SZuoqiInfoItem> zuoqi_list) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.is_attention = is_attention;
        this.profile = profile;
        this.user_priv = user_priv;
        this.user_page_url = user_page_url;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.is_live = is_live;
        this.noble_level = noble_level;
        this.guardian_medals = guardian_medals;
        this.zuoqi_list = zuoqi_list;
    }

    public SGetUserCardRsp(String nick_name, String face_url, int is_attention, String profile, SPrivBaseBatchInfo user_priv, String user_page_url, long fans_count, long follow_count, int is_live, int noble_level, ArrayList<SFansGuardianMedal> guardian_medals, ArrayList<SZuoqiInfoItem> zuoqi_list, SLiveJumpInfo jump) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.is_attention = is_attention;
        this.profile = profile;
        this.user_priv = user_priv;
        this.user_page_url = user_page_url;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.is_live = is_live;
        this.noble_level = noble_level;
        this.guardian_medals = guardian_medals;
        this.zuoqi_list = zuoqi_list;
        this.jump = jump;
    }

    public SGetUserCardRsp(String nick_name, String face_url, int is_attention, String profile, SPrivBaseBatchInfo user_priv, String user_page_url, long fans_count, long follow_count, int is_live, int noble_level, ArrayList<SFansGuardianMedal> guardian_medals, ArrayList<SZuoqiInfoItem> zuoqi_list, SLiveJumpInfo jump, String sociaty_name) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.is_attention = is_attention;
        this.profile = profile;
        this.user_priv = user_priv;
        this.user_page_url = user_page_url;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.is_live = is_live;
        this.noble_level = noble_level;
        this.guardian_medals = guardian_medals;
        this.zuoqi_list = zuoqi_list;
        this.jump = jump;
        this.sociaty_name = sociaty_name;
    }

    public SGetUserCardRsp(String nick_name, String face_url, int is_attention, String profile, SPrivBaseBatchInfo user_priv, String user_page_url, long fans_count, long follow_count, int is_live, int noble_level, ArrayList<SFansGuardianMedal> guardian_medals, ArrayList<SZuoqiInfoItem> zuoqi_list, SLiveJumpInfo jump, String sociaty_name, SGangSimpleInfo gang_info) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.is_attention = is_attention;
        this.profile = profile;
        this.user_priv = user_priv;
        this.user_page_url = user_page_url;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.is_live = is_live;
        this.noble_level = noble_level;
        this.guardian_medals = guardian_medals;
        this.zuoqi_list = zuoqi_list;
        this.jump = jump;
        this.sociaty_name = sociaty_name;
        this.gang_info = gang_info;
    }

    /**
     * The full form sets all sixteen fields, and its parameter order matches tags 0 to 15.
     */
    public SGetUserCardRsp(String nick_name, String face_url, int is_attention, String profile, SPrivBaseBatchInfo user_priv, String user_page_url, long fans_count, long follow_count, int is_live, int noble_level, ArrayList<SFansGuardianMedal> guardian_medals, ArrayList<SZuoqiInfoItem> zuoqi_list, SLiveJumpInfo jump, String sociaty_name, SGangSimpleInfo gang_info, ArrayList<SMedalSummaryInfo> achieve_medal_list) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.is_attention = is_attention;
        this.profile = profile;
        this.user_priv = user_priv;
        this.user_page_url = user_page_url;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.is_live = is_live;
        this.noble_level = noble_level;
        this.guardian_medals = guardian_medals;
        this.zuoqi_list = zuoqi_list;
        this.jump = jump;
        this.sociaty_name = sociaty_name;
        this.gang_info = gang_info;
        this.achieve_medal_list = achieve_medal_list;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read 0 through 15, the same order writeTo uses. readString has no fallback
        // argument, so each string field takes whatever the read returns for its tag, even if it
        // held a value before.
        this.nick_name = _is.readString(0, false);
        this.face_url = _is.readString(1, false);
        // Numeric reads pass the current value to keep when the tag is absent; on a fresh
        // instance, a message without tag 2 leaves is_attention at 0.
        this.is_attention = _is.read(is_attention, 2, false);
        this.profile = _is.readString(3, false);
        // cache_user_priv tells the reader which struct type to build for tag 4; the cast narrows
        // the general struct result to SPrivBaseBatchInfo.
        this.user_priv = (SPrivBaseBatchInfo) _is.read(cache_user_priv, 4, false);
        this.user_page_url = _is.readString(5, false);
        // fans_count, follow_count, is_live and noble_level (tags 6 to 9) follow the same fallback
        // rule as is_attention.
        this.fans_count = _is.read(fans_count, 6, false);
        this.follow_count = _is.read(follow_count, 7, false);
        this.is_live = _is.read(is_live, 8, false);
        this.noble_level = _is.read(noble_level, 9, false);
        // The list read learns its element type from the single element in cache_guardian_medals;
        // the result takes the sample list's type, so no cast is needed.
        this.guardian_medals = _is.read(cache_guardian_medals, 10, false);
        this.zuoqi_list = _is.read(cache_zuoqi_list, 11, false);
        // jump and gang_info are decoded the same way as user_priv, each from its own static
        // sample.
        this.jump = (SLiveJumpInfo) _is.read(cache_jump, 12, false);
        this.sociaty_name = _is.readString(13, false);
        this.gang_info = (SGangSimpleInfo) _is.read(cache_gang_info, 14, false);
        // Tag 15 is the last one read; a new field needs its own tag here and a matching write in
        // writeTo, or the two sides fall out of step.
        this.achieve_medal_list = _is.read(cache_achieve_medal_list, 15, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings, structs and lists are skipped, so their tags are left out of the output;
        // an empty string is non-null and is still written.
        if (null != nick_name) {
            _os.write(nick_name, 0);
        }
        if (null != face_url) {
            _os.write(face_url, 1);
        }
        // is_attention is a primitive, so tag 2 is always written; the same holds for tags 6 to 9
        // below.
        _os.write(is_attention, 2);
        if (null != profile) {
            _os.write(profile, 3);
        }
        if (null != user_priv) {
            _os.write(user_priv, 4);
        }
        if (null != user_page_url) {
            _os.write(user_page_url, 5);
        }
        // Both counts are longs and are written even when 0.
        _os.write(fans_count, 6);
        _os.write(follow_count, 7);
        _os.write(is_live, 8);
        _os.write(noble_level, 9);
        // An empty but non-null list is still written under its tag, unlike a null one.
        if (null != guardian_medals) {
            _os.write(guardian_medals, 10);
        }
        if (null != zuoqi_list) {
            _os.write(zuoqi_list, 11);
        }
        // jump, sociaty_name and gang_info follow the same null rule under tags 12 to 14.
        if (null != jump) {
            _os.write(jump, 12);
        }
        if (null != sociaty_name) {
            _os.write(sociaty_name, 13);
        }
        if (null != gang_info) {
            _os.write(gang_info, 14);
        }
        if (null != achieve_medal_list) {
            // The last tag written is 15, which matches the last tag readFrom reads.
            _os.write(achieve_medal_list, 15);
        }
    }

    /**
     * Static decode samples are shared by all instances and created during class initialization,
     * which finishes before any readFrom on this class runs.
     */
    static SPrivBaseBatchInfo cache_user_priv = new SPrivBaseBatchInfo();
    /**
     * This sample list decodes tag 10.
     */
    static ArrayList<SFansGuardianMedal> cache_guardian_medals = new ArrayList<SFansGuardianMedal>();

    static {
        // An empty ArrayList carries no element type at run time, so one element is added for the
        // reader to learn what to build for each entry of tag 10. Static initializers run in text
        // order, so this block must follow the field it fills.
        SFansGuardianMedal medal = new SFansGuardianMedal();
        cache_guardian_medals.add(medal);
    }

    /**
     * This sample list decodes tag 11 and is filled the same way as cache_guardian_medals.
     */
    static ArrayList<SZuoqiInfoItem> cache_zuoqi_list = new ArrayList<SZuoqiInfoItem>();

    static {
        // The single SZuoqiInfoItem tells the reader what element type tag 11 holds.
        SZuoqiInfoItem item = new SZuoqiInfoItem();
        cache_zuoqi_list.add(item);
    }

    /**
     * Struct samples for tags 12 and 14; they are only read from, never filled.
     */
    static SLiveJumpInfo cache_jump = new SLiveJumpInfo();
    static SGangSimpleInfo cache_gang_info = new SGangSimpleInfo();
    /**
     * This sample list decodes tag 15.
     */
    static ArrayList<SMedalSummaryInfo> cache_achieve_medal_list = new ArrayList<SMedalSummaryInfo>();

    static {
        // The single element gives the reader the element type for tag 15; like the blocks above,
        // this block must come after the list declaration.
        SMedalSummaryInfo info = new SMedalSummaryInfo();
        cache_achieve_medal_list.add(info);
    }
}
