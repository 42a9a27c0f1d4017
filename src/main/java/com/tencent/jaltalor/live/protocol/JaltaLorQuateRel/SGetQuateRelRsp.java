/*
 * Holds one flat record of profile text, counts, live-stream fields, app fields and nested group,
 * medal and level data, and moves it to and from the tagged binary format of the JCE library. Each
 * of the 46 instance fields owns a fixed tag from 0 to 45. writeTo emits the fields in ascending
 * tag order; it always emits primitives and skips any reference field that is null. readFrom reads
 * the same tags back in the same order and treats every tag as optional, taking each field's
 * current value as the fallback for primitives. Static prototype objects, built once at class
 * initialization, tell readFrom which struct or list element class to build for nested values.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorLevelRead.SLevelInfoItem;
import com.tencent.jaltalor.live.protocol.JaltaLorPublicLiveBase.SLiveJumpInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorUserPrivilege.SPrivBaseBatchInfo;

import java.util.ArrayList;

/**
 * 主播主页基本信息结构
 */
public final class SGetQuateRelRsp extends JceStruct {
    /**
     * Sets the Java serialization version id to zero. If this number changed, instances stored
     * through java.io serialization under the old id would no longer deserialize. The id has no
     * effect on the JCE tags used by writeTo and readFrom.
     */
    private static final long serialVersionUID = 0;

    /**
     * 昵称
     */
    @Nullable
    public String nick_name = "";

    /**
     * 头像URl
     */
    @Nullable
    public String face_url = "";

    /**
     * 头像尺寸
     */
    public int max_face_size = 0;

    /**
     * 直播状态
     */
    public int is_live = 0;

    /**
     * 直播间地址
     */
    @Nullable
    public String live_addr = "";

    /**
     * 性别
     */
    public int sex = 0;

    /**
     * 是否关注
     */
    public int is_attention = 0;

    /**
     * 粉丝数
     */
    public long fans_count = 0;

    /**
     * 关注数
     */
    public long follow_count = 0;

    /**
     * 个人说明
     */
    @Nullable
    public String profile = "";

    /**
     * 视频数
     */
    public int video_count = 0;

    /**
     * 直播channel_id
     */
    @Nullable
    public String channel_id = "";

    /**
     * 封面URL
     */
    @Nullable
    public String poster_url = "";

    /**
     * 直播stream_id
     */
    @Nullable
    public String stream_id = "";

    /**
     * 粉丝团信息
     */
    @Nullable
    public ArrayList<SFansGroupInfo> fans_group_list = null;

    /**
     * 特权信息
     */
    @Nullable
    public SPrivBaseBatchInfo user_priv = null;

    /**
     * 勋章信息
     */
    @Nullable
    public ArrayList<SAnchorMedalItem> anchor_medals = null;

    /**
     * 背景图
     */
    @Nullable
    public String bg_image_url = "";

    /**
     * 开播时间戳
     */
    public long start_tm = 0;

    /**
     * 来源类型
     */
    public int source_type = 0;

    /**
     * Serialized under tag 20, directly after source_type. It starts as an empty string, so an
     * instance built by any constructor that does not take it still writes tag 20 with an empty
     * value. Only an explicit null makes writeTo leave tag 20 out.
     */
    @Nullable
    public String src_author_id = "";

    /**
     * Tag 21. readFrom replaces this field with readString's result for tag 21 and does not pass
     * the current value in, so a value set before reading is not kept as a fallback the way
     * primitive fields are.
     */
    @Nullable
    public String appid = "";

    /**
     * Tag 22. The 23-argument constructor is the first that accepts it, so every shorter overload
     * leaves it at the empty-string initializer, and it is still written as an empty string rather
     * than skipped.
     */
    @Nullable
    public String appname = "";

    /**
     * Tag 23, null-checked in writeTo like the other strings from tag 20 to tag 25, which form an
     * unbroken run of string fields written one after another.
     */
    @Nullable
    public String app_package_name = "";

    /**
     * Tag 24. Like its neighbours it is stored as given, with no format or length check, and is
     * written verbatim when non-null.
     */
    @Nullable
    public String game_download_url = "";

    /**
     * Tag 25, the last string in the run that starts at tag 20. download_state at tag 26 follows
     * it and is written without any guard.
     */
    @Nullable
    public String app_scheme = "";

    /**
     * Tag 26, the only primitive between tags 20 and 28. Because it is an int it is always
     * written, so a zero value still appears in the stream instead of being omitted the way a null
     * string is.
     */
    public int download_state = 0;

    /**
     * Tag 27. It defaults to null, so an instance that never sets it sends no tag 27 at all. On
     * input, readFrom decodes the list against the one-element cache_vec_feeds_type prototype,
     * which supplies the element class.
     */
    @Nullable
    public ArrayList<SFeedsTypeTag> vec_feeds_type = null;

    /**
     * Tag 28, the last string before the block of eight unguarded primitives that runs from tag 29
     * to tag 36.
     */
    @Nullable
    public String appicon = "";

    /**
     * 靓号
     */
    public long alias_id = 0;

    /**
     * 主播uid
     */
    public long uid = 0;

    /**
     * is a anchor
     */
    public boolean is_anchor = true;

    /**
     * 缓存时间戳
     */
    public long cache_ts = 0;

    /**
     * 主播下次开播时间
     */
    public long notice_next_ts = 0;

    /**
     * 守护数
     */
    public long guardian_count = 0;

    /**
     * 主播关注开关状态
     */
    public int notice_status_switch = 0;

    /**
     * 主播身份
     */
    public int identity_type = 0;

    /**
     * 身份描述
     */
    @Nullable
    public String identity_desc = "";

    /**
     * Tag 38. It is kept apart from fans_group_list at tag 14, with its own element class and its
     * own prototype. Each list is null-checked on write and read as optional on its own, so either
     * one can be present while the other is absent.
     */
    @Nullable
    public ArrayList<SFansGroupInfoV2> fans_group_list_v2 = null;

    /**
     * 直播跳转信息
     */
    @Nullable
    public SLiveJumpInfo jump = null;

    /**
     * 主播所在公会名字
     */
    @Nullable
    public String sociaty_name = "";

    /**
     * 主播公会信息
     */
    @Nullable
    public SGangSimpleInfo gang_info = null;

    /**
     * 游戏认证状态
     */
    public int game_certified_status = 0;

    /**
     * 主播等级信息
     */
    @Nullable
    public SLevelInfoItem anchor_level_info = null;

    /**
     * 下次开播内容
     */
    @Nullable
    public String notice_next_content = "";

    /**
     * 下次开播时间描述
     */
    @Nullable
    public String notice_next_date = "";

    /**
     * No-argument form, used before readFrom. Every field keeps its declared initializer: strings
     * are empty, lists and nested structs are null, numbers are zero and is_anchor is true, until
     * a decoded stream overwrites them.
     */
    public SGetQuateRelRsp() {
    }

    /**
     * Sets only the tag-0 string. If the argument is null, writeTo emits no tag 0, while every
     * other string still goes out as an empty string from its initializer.
     */
    public SGetQuateRelRsp(String nick_name) {
        this.nick_name = nick_name;
    }

    /**
     * Fills tags 0 and 1 and leaves everything else at its initializer. For example, new
     * SGetQuateRelRsp("n", null) writes tag 0, skips tag 1 because of its null guard, then writes
     * tags 2 and 3 as zeros.
     */
    public SGetQuateRelRsp(String nick_name, String face_url) {
        this.nick_name = nick_name;
        this.face_url = face_url;
    }

    /**
     * Adds max_face_size at tag 2. As an int it is always written, so an instance built through a
     * shorter overload still produces a tag-2 entry with the value zero.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
    }

    /**
     * Adds is_live at tag 3. The value is stored exactly as passed, with no range check, and is
     * written as a plain int.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
    }

    /**
     * Adds live_addr at tag 4, the first string after the two leading ints. Passing null here
     * drops tag 4 from the output.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
    }

    /**
     * Adds sex at tag 5. Each overload repeats the assignments of the one before it and appends
     * exactly one field, following the field declaration order, so argument position N always maps
     * to tag N-1.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
    }

    /**
     * Adds is_attention at tag 6, stored unchecked as an int and written unconditionally.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
    }

    /**
     * Adds fans_count at tag 7, the first long. It goes through the long overload of
     * JceOutputStream.write, so counts beyond the int range keep their full value through a write
     * and read round trip.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
    }

    /**
     * Adds follow_count at tag 8, another long. Its handling matches fans_count: it is always
     * written and decoded with the long overload of read.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
    }

    /**
     * Adds profile at tag 9. A null argument suppresses tag 9 on write, while an empty string is
     * still sent.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
    }

    /**
     * Adds video_count at tag 10, an int that is written even when zero.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
    }

    /**
     * Adds channel_id at tag 11. It is stored as given and null-checked in writeTo.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
    }

    /**
     * Adds poster_url at tag 12. A null here removes only tag 12; the following tags are written
     * normally.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
    }

    /**
     * Adds stream_id at tag 13, which completes the leading run of plain string and number fields
     * from tag 0 to tag 13.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
    }

    /**
     * Adds fans_group_list at tag 14, the first collection. The constructor stores the caller's
     * list reference rather than a copy, so any change the caller makes to that list before
     * writeTo runs is what gets serialized.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
    }

    /**
     * Adds user_priv at tag 15, the first nested struct. The reference is stored as given; null
     * leaves tag 15 out of the output.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
    }

    /**
     * Adds anchor_medals at tag 16, a list stored by reference. Any later change the caller makes
     * to the list shows through this instance.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
    }

    /**
     * Adds bg_image_url at tag 17, the last string before the two unguarded primitives at tags 18
     * and 19.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
    }

    /**
     * Adds start_tm at tag 18, a long that is written unconditionally, so a zero start time is
     * sent explicitly.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
    }

    /**
     * Adds source_type at tag 19. The value is stored as passed; the constructor applies no
     * mapping or validation.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
    }

    /**
     * Adds src_author_id at tag 20, which opens the string run that continues through tag 25.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
    }

    /**
     * Adds appid at tag 21. A null argument skips tag 21 only.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id, String appid) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
        this.appid = appid;
    }

    /**
     * Adds appname at tag 22, stored as passed.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id, String appid, String appname) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
        this.appid = appid;
        this.appname = appname;
    }

    /**
     * Adds app_package_name at tag 23, stored as passed and null-guarded in writeTo.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id, String appid, String appname,
            String app_package_name) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
        this.appid = appid;
        this.appname = appname;
        this.app_package_name = app_package_name;
    }

    /**
     * Adds game_download_url at tag 24. No URL parsing happens here; the string is sent exactly as
     * given.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id, String appid, String appname,
            String app_package_name, String game_download_url) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
        this.appid = appid;
        this.appname = appname;
        this.app_package_name = app_package_name;
        this.game_download_url = game_download_url;
    }

    /**
     * Adds app_scheme at tag 25, the last string in the run that begins at tag 20.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id, String appid, String appname,
            String app_package_name, String game_download_url, String app_scheme) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
        this.appid = appid;
        this.appname = appname;
        this.app_package_name = app_package_name;
        this.game_download_url = game_download_url;
        this.app_scheme = app_scheme;
    }

    /**
     * Adds download_state at tag 26. It is an int, so even the default zero is written.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id, String appid, String appname,
            String app_package_name, String game_download_url, String app_scheme, int download_state) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
        this.appid = appid;
        this.appname = appname;
        this.app_package_name = app_package_name;
        this.game_download_url = game_download_url;
        this.app_scheme = app_scheme;
        this.download_state = download_state;
    }

    /**
     * Adds vec_feeds_type at tag 27, a list kept by reference. Null, which every shorter overload
     * leaves in place, means no tag 27 is sent.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id, String appid, String appname,
            String app_package_name, String game_download_url, String app_scheme, int download_state,
            ArrayList<SFeedsTypeTag> vec_feeds_type) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
        this.appid = appid;
        this.appname = appname;
        this.app_package_name = app_package_name;
        this.game_download_url = game_download_url;
        this.app_scheme = app_scheme;
        this.download_state = download_state;
        this.vec_feeds_type = vec_feeds_type;
    }

    /**
     * Adds appicon at tag 28, the final string before the run of primitives from tag 29 to tag 36.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id, String appid, String appname,
            String app_package_name, String game_download_url, String app_scheme, int download_state,
            ArrayList<SFeedsTypeTag> vec_feeds_type, String appicon) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
        this.appid = appid;
        this.appname = appname;
        this.app_package_name = app_package_name;
        this.game_download_url = game_download_url;
        this.app_scheme = app_scheme;
        this.download_state = download_state;
        this.vec_feeds_type = vec_feeds_type;
        this.appicon = appicon;
    }

    /**
     * Adds alias_id at tag 29, a long that is always written.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id, String appid, String appname,
            String app_package_name, String game_download_url, String app_scheme, int download_state,
            ArrayList<SFeedsTypeTag> vec_feeds_type, String appicon, long alias_id) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
        this.appid = appid;
        this.appname = appname;
        this.app_package_name = app_package_name;
        this.game_download_url = game_download_url;
        this.app_scheme = app_scheme;
        this.download_state = download_state;
        this.vec_feeds_type = vec_feeds_type;
        this.appicon = appicon;
        this.alias_id = alias_id;
    }

    /**
     * Adds uid at tag 30, a long that is always written. Shorter overloads leave it at zero, and
     * zero is still sent.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id, String appid, String appname,
            String app_package_name, String game_download_url, String app_scheme, int download_state,
            ArrayList<SFeedsTypeTag> vec_feeds_type, String appicon, long alias_id, long uid) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
        this.appid = appid;
        this.appname = appname;
        this.app_package_name = app_package_name;
        this.game_download_url = game_download_url;
        this.app_scheme = app_scheme;
        this.download_state = download_state;
        this.vec_feeds_type = vec_feeds_type;
        this.appicon = appicon;
        this.alias_id = alias_id;
        this.uid = uid;
    }

    /**
     * Adds is_anchor at tag 31. This is the first overload where a caller can override its default
     * of true. Every shorter overload leaves it true, so instances built with them are written
     * with tag 31 set to true.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id, String appid, String appname,
            String app_package_name, String game_download_url, String app_scheme, int download_state,
            ArrayList<SFeedsTypeTag> vec_feeds_type, String appicon, long alias_id, long uid,
            boolean is_anchor) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
        this.appid = appid;
        this.appname = appname;
        this.app_package_name = app_package_name;
        this.game_download_url = game_download_url;
        this.app_scheme = app_scheme;
        this.download_state = download_state;
        this.vec_feeds_type = vec_feeds_type;
        this.appicon = appicon;
        this.alias_id = alias_id;
        this.uid = uid;
        this.is_anchor = is_anchor;
    }

    /**
     * Adds cache_ts at tag 32, a long written unconditionally.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id, String appid, String appname,
            String app_package_name, String game_download_url, String app_scheme, int download_state,
            ArrayList<SFeedsTypeTag> vec_feeds_type, String appicon, long alias_id, long uid,
            boolean is_anchor, long cache_ts) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
        this.appid = appid;
        this.appname = appname;
        this.app_package_name = app_package_name;
        this.game_download_url = game_download_url;
        this.app_scheme = app_scheme;
        this.download_state = download_state;
        this.vec_feeds_type = vec_feeds_type;
        this.appicon = appicon;
        this.alias_id = alias_id;
        this.uid = uid;
        this.is_anchor = is_anchor;
        this.cache_ts = cache_ts;
    }

    /**
     * Adds notice_next_ts at tag 33, a long stored unchecked.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id, String appid, String appname,
            String app_package_name, String game_download_url, String app_scheme, int download_state,
            ArrayList<SFeedsTypeTag> vec_feeds_type, String appicon, long alias_id, long uid,
            boolean is_anchor, long cache_ts, long notice_next_ts) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
        this.appid = appid;
        this.appname = appname;
        this.app_package_name = app_package_name;
        this.game_download_url = game_download_url;
        this.app_scheme = app_scheme;
        this.download_state = download_state;
        this.vec_feeds_type = vec_feeds_type;
        this.appicon = appicon;
        this.alias_id = alias_id;
        this.uid = uid;
        this.is_anchor = is_anchor;
        this.cache_ts = cache_ts;
        this.notice_next_ts = notice_next_ts;
    }

    /**
     * Adds guardian_count at tag 34, a long that is written even when zero.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id, String appid, String appname,
            String app_package_name, String game_download_url, String app_scheme, int download_state,
            ArrayList<SFeedsTypeTag> vec_feeds_type, String appicon, long alias_id, long uid,
            boolean is_anchor, long cache_ts, long notice_next_ts, long guardian_count) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
        this.appid = appid;
        this.appname = appname;
        this.app_package_name = app_package_name;
        this.game_download_url = game_download_url;
        this.app_scheme = app_scheme;
        this.download_state = download_state;
        this.vec_feeds_type = vec_feeds_type;
        this.appicon = appicon;
        this.alias_id = alias_id;
        this.uid = uid;
        this.is_anchor = is_anchor;
        this.cache_ts = cache_ts;
        this.notice_next_ts = notice_next_ts;
        this.guardian_count = guardian_count;
    }

    /**
     * Adds notice_status_switch at tag 35, an int stored as passed.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id, String appid, String appname,
            String app_package_name, String game_download_url, String app_scheme, int download_state,
            ArrayList<SFeedsTypeTag> vec_feeds_type, String appicon, long alias_id, long uid,
            boolean is_anchor, long cache_ts, long notice_next_ts, long guardian_count,
            int notice_status_switch) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
        this.appid = appid;
        this.appname = appname;
        this.app_package_name = app_package_name;
        this.game_download_url = game_download_url;
        this.app_scheme = app_scheme;
        this.download_state = download_state;
        this.vec_feeds_type = vec_feeds_type;
        this.appicon = appicon;
        this.alias_id = alias_id;
        this.uid = uid;
        this.is_anchor = is_anchor;
        this.cache_ts = cache_ts;
        this.notice_next_ts = notice_next_ts;
        this.guardian_count = guardian_count;
        this.notice_status_switch = notice_status_switch;
    }

    /**
     * Adds identity_type at tag 36, the last field of the unguarded primitive run that starts at
     * tag 29.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id, String appid, String appname,
            String app_package_name, String game_download_url, String app_scheme, int download_state,
            ArrayList<SFeedsTypeTag> vec_feeds_type, String appicon, long alias_id, long uid,
            boolean is_anchor, long cache_ts, long notice_next_ts, long guardian_count,
            int notice_status_switch, int identity_type) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
        this.appid = appid;
        this.appname = appname;
        this.app_package_name = app_package_name;
        this.game_download_url = game_download_url;
        this.app_scheme = app_scheme;
        this.download_state = download_state;
        this.vec_feeds_type = vec_feeds_type;
        this.appicon = appicon;
        this.alias_id = alias_id;
        this.uid = uid;
        this.is_anchor = is_anchor;
        this.cache_ts = cache_ts;
        this.notice_next_ts = notice_next_ts;
        this.guardian_count = guardian_count;
        this.notice_status_switch = notice_status_switch;
        this.identity_type = identity_type;
    }

    /**
     * Adds identity_desc at tag 37. A null argument removes tag 37 from the output.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id, String appid, String appname,
            String app_package_name, String game_download_url, String app_scheme, int download_state,
            ArrayList<SFeedsTypeTag> vec_feeds_type, String appicon, long alias_id, long uid,
            boolean is_anchor, long cache_ts, long notice_next_ts, long guardian_count,
            int notice_status_switch, int identity_type, String identity_desc) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
        this.appid = appid;
        this.appname = appname;
        this.app_package_name = app_package_name;
        this.game_download_url = game_download_url;
        this.app_scheme = app_scheme;
        this.download_state = download_state;
        this.vec_feeds_type = vec_feeds_type;
        this.appicon = appicon;
        this.alias_id = alias_id;
        this.uid = uid;
        this.is_anchor = is_anchor;
        this.cache_ts = cache_ts;
        this.notice_next_ts = notice_next_ts;
        this.guardian_count = guardian_count;
        this.notice_status_switch = notice_status_switch;
        this.identity_type = identity_type;
        this.identity_desc = identity_desc;
    }

    /**
     * Adds fans_group_list_v2 at tag 38, stored by reference. It is independent of
     * fans_group_list, which is passed earlier in the argument list at tag 14.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id, String appid, String appname,
            String app_package_name, String game_download_url, String app_scheme, int download_state,
            ArrayList<SFeedsTypeTag> vec_feeds_type, String appicon, long alias_id, long uid,
            boolean is_anchor, long cache_ts, long notice_next_ts, long guardian_count,
            int notice_status_switch, int identity_type, String identity_desc,
            ArrayList<SFansGroupInfoV2> fans_group_list_v2) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
        this.appid = appid;
        this.appname = appname;
        this.app_package_name = app_package_name;
        this.game_download_url = game_download_url;
        this.app_scheme = app_scheme;
        this.download_state = download_state;
        this.vec_feeds_type = vec_feeds_type;
        this.appicon = appicon;
        this.alias_id = alias_id;
        this.uid = uid;
        this.is_anchor = is_anchor;
        this.cache_ts = cache_ts;
        this.notice_next_ts = notice_next_ts;
        this.guardian_count = guardian_count;
        this.notice_status_switch = notice_status_switch;
        this.identity_type = identity_type;
        this.identity_desc = identity_desc;
        this.fans_group_list_v2 = fans_group_list_v2;
    }

    /**
     * Adds jump at tag 39, a nested struct. A null argument leaves tag 39 out.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id, String appid, String appname,
            String app_package_name, String game_download_url, String app_scheme, int download_state,
            ArrayList<SFeedsTypeTag> vec_feeds_type, String appicon, long alias_id, long uid,
            boolean is_anchor, long cache_ts, long notice_next_ts, long guardian_count,
            int notice_status_switch, int identity_type, String identity_desc,
            ArrayList<SFansGroupInfoV2> fans_group_list_v2, SLiveJumpInfo jump) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
        this.appid = appid;
        this.appname = appname;
        this.app_package_name = app_package_name;
        this.game_download_url = game_download_url;
        this.app_scheme = app_scheme;
        this.download_state = download_state;
        this.vec_feeds_type = vec_feeds_type;
        this.appicon = appicon;
        this.alias_id = alias_id;
        this.uid = uid;
        this.is_anchor = is_anchor;
        this.cache_ts = cache_ts;
        this.notice_next_ts = notice_next_ts;
        this.guardian_count = guardian_count;
        this.notice_status_switch = notice_status_switch;
        this.identity_type = identity_type;
        this.identity_desc = identity_desc;
        this.fans_group_list_v2 = fans_group_list_v2;
        this.jump = jump;
    }

    /**
     * Adds sociaty_name at tag 40, stored as passed and null-guarded on write.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id, String appid, String appname,
            String app_package_name, String game_download_url, String app_scheme, int download_state,
            ArrayList<SFeedsTypeTag> vec_feeds_type, String appicon, long alias_id, long uid,
            boolean is_anchor, long cache_ts, long notice_next_ts, long guardian_count,
            int notice_status_switch, int identity_type, String identity_desc,
            ArrayList<SFansGroupInfoV2> fans_group_list_v2, SLiveJumpInfo jump, String sociaty_name) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
        this.appid = appid;
        this.appname = appname;
        this.app_package_name = app_package_name;
        this.game_download_url = game_download_url;
        this.app_scheme = app_scheme;
        this.download_state = download_state;
        this.vec_feeds_type = vec_feeds_type;
        this.appicon = appicon;
        this.alias_id = alias_id;
        this.uid = uid;
        this.is_anchor = is_anchor;
        this.cache_ts = cache_ts;
        this.notice_next_ts = notice_next_ts;
        this.guardian_count = guardian_count;
        this.notice_status_switch = notice_status_switch;
        this.identity_type = identity_type;
        this.identity_desc = identity_desc;
        this.fans_group_list_v2 = fans_group_list_v2;
        this.jump = jump;
        this.sociaty_name = sociaty_name;
    }

    /**
     * Adds gang_info at tag 41, a nested struct stored by reference.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id, String appid, String appname,
            String app_package_name, String game_download_url, String app_scheme, int download_state,
            ArrayList<SFeedsTypeTag> vec_feeds_type, String appicon, long alias_id, long uid,
            boolean is_anchor, long cache_ts, long notice_next_ts, long guardian_count,
            int notice_status_switch, int identity_type, String identity_desc,
            ArrayList<SFansGroupInfoV2> fans_group_list_v2, SLiveJumpInfo jump, String sociaty_name,
            SGangSimpleInfo gang_info) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
        this.appid = appid;
        this.appname = appname;
        this.app_package_name = app_package_name;
        this.game_download_url = game_download_url;
        this.app_scheme = app_scheme;
        this.download_state = download_state;
        this.vec_feeds_type = vec_feeds_type;
        this.appicon = appicon;
        this.alias_id = alias_id;
        this.uid = uid;
        this.is_anchor = is_anchor;
        this.cache_ts = cache_ts;
        this.notice_next_ts = notice_next_ts;
        this.guardian_count = guardian_count;
        this.notice_status_switch = notice_status_switch;
        this.identity_type = identity_type;
        this.identity_desc = identity_desc;
        this.fans_group_list_v2 = fans_group_list_v2;
        this.jump = jump;
        this.sociaty_name = sociaty_name;
        this.gang_info = gang_info;
    }

    /**
     * Adds game_certified_status at tag 42. It is an int written unconditionally, and it sits
     * between two null-guarded struct fields.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id, String appid, String appname,
            String app_package_name, String game_download_url, String app_scheme, int download_state,
            ArrayList<SFeedsTypeTag> vec_feeds_type, String appicon, long alias_id, long uid,
            boolean is_anchor, long cache_ts, long notice_next_ts, long guardian_count,
            int notice_status_switch, int identity_type, String identity_desc,
            ArrayList<SFansGroupInfoV2> fans_group_list_v2, SLiveJumpInfo jump, String sociaty_name,
            SGangSimpleInfo gang_info, int game_certified_status) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
        this.appid = appid;
        this.appname = appname;
        this.app_package_name = app_package_name;
        this.game_download_url = game_download_url;
        this.app_scheme = app_scheme;
        this.download_state = download_state;
        this.vec_feeds_type = vec_feeds_type;
        this.appicon = appicon;
        this.alias_id = alias_id;
        this.uid = uid;
        this.is_anchor = is_anchor;
        this.cache_ts = cache_ts;
        this.notice_next_ts = notice_next_ts;
        this.guardian_count = guardian_count;
        this.notice_status_switch = notice_status_switch;
        this.identity_type = identity_type;
        this.identity_desc = identity_desc;
        this.fans_group_list_v2 = fans_group_list_v2;
        this.jump = jump;
        this.sociaty_name = sociaty_name;
        this.gang_info = gang_info;
        this.game_certified_status = game_certified_status;
    }

    /**
     * Adds anchor_level_info at tag 43, a nested struct. Null means writeTo omits tag 43.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id, String appid, String appname,
            String app_package_name, String game_download_url, String app_scheme, int download_state,
            ArrayList<SFeedsTypeTag> vec_feeds_type, String appicon, long alias_id, long uid,
            boolean is_anchor, long cache_ts, long notice_next_ts, long guardian_count,
            int notice_status_switch, int identity_type, String identity_desc,
            ArrayList<SFansGroupInfoV2> fans_group_list_v2, SLiveJumpInfo jump, String sociaty_name,
            SGangSimpleInfo gang_info, int game_certified_status, SLevelInfoItem anchor_level_info) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
        this.appid = appid;
        this.appname = appname;
        this.app_package_name = app_package_name;
        this.game_download_url = game_download_url;
        this.app_scheme = app_scheme;
        this.download_state = download_state;
        this.vec_feeds_type = vec_feeds_type;
        this.appicon = appicon;
        this.alias_id = alias_id;
        this.uid = uid;
        this.is_anchor = is_anchor;
        this.cache_ts = cache_ts;
        this.notice_next_ts = notice_next_ts;
        this.guardian_count = guardian_count;
        this.notice_status_switch = notice_status_switch;
        this.identity_type = identity_type;
        this.identity_desc = identity_desc;
        this.fans_group_list_v2 = fans_group_list_v2;
        this.jump = jump;
        this.sociaty_name = sociaty_name;
        this.gang_info = gang_info;
        this.game_certified_status = game_certified_status;
        this.anchor_level_info = anchor_level_info;
    }

    /**
     * Adds notice_next_content at tag 44. Every shorter overload leaves it as an empty string,
     * which is still written.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id, String appid, String appname,
            String app_package_name, String game_download_url, String app_scheme, int download_state,
            ArrayList<SFeedsTypeTag> vec_feeds_type, String appicon, long alias_id, long uid,
            boolean is_anchor, long cache_ts, long notice_next_ts, long guardian_count,
            int notice_status_switch, int identity_type, String identity_desc,
            ArrayList<SFansGroupInfoV2> fans_group_list_v2, SLiveJumpInfo jump, String sociaty_name,
            SGangSimpleInfo gang_info, int game_certified_status, SLevelInfoItem anchor_level_info,
            String notice_next_content) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
        this.appid = appid;
        this.appname = appname;
        this.app_package_name = app_package_name;
        this.game_download_url = game_download_url;
        this.app_scheme = app_scheme;
        this.download_state = download_state;
        this.vec_feeds_type = vec_feeds_type;
        this.appicon = appicon;
        this.alias_id = alias_id;
        this.uid = uid;
        this.is_anchor = is_anchor;
        this.cache_ts = cache_ts;
        this.notice_next_ts = notice_next_ts;
        this.guardian_count = guardian_count;
        this.notice_status_switch = notice_status_switch;
        this.identity_type = identity_type;
        this.identity_desc = identity_desc;
        this.fans_group_list_v2 = fans_group_list_v2;
        this.jump = jump;
        this.sociaty_name = sociaty_name;
        this.gang_info = gang_info;
        this.game_certified_status = game_certified_status;
        this.anchor_level_info = anchor_level_info;
        this.notice_next_content = notice_next_content;
    }

    /**
     * Full form that sets all 46 fields, tags 0 through 45, in declaration order, and the only one
     * that accepts notice_next_date. Adding a field means extending the field list, writeTo and
     * readFrom with a new tag, and, following the pattern here, adding one more overload.
     */
    public SGetQuateRelRsp(String nick_name, String face_url, int max_face_size, int is_live, String live_addr,
            int sex, int is_attention, long fans_count, long follow_count, String profile, int video_count,
            String channel_id, String poster_url, String stream_id, ArrayList<SFansGroupInfo> fans_group_list,
            SPrivBaseBatchInfo user_priv, ArrayList<SAnchorMedalItem> anchor_medals, String bg_image_url,
            long start_tm, int source_type, String src_author_id, String appid, String appname,
            String app_package_name, String game_download_url, String app_scheme, int download_state,
            ArrayList<SFeedsTypeTag> vec_feeds_type, String appicon, long alias_id, long uid,
            boolean is_anchor, long cache_ts, long notice_next_ts, long guardian_count,
            int notice_status_switch, int identity_type, String identity_desc,
            ArrayList<SFansGroupInfoV2> fans_group_list_v2, SLiveJumpInfo jump, String sociaty_name,
            SGangSimpleInfo gang_info, int game_certified_status, SLevelInfoItem anchor_level_info,
            String notice_next_content, String notice_next_date) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.max_face_size = max_face_size;
        this.is_live = is_live;
        this.live_addr = live_addr;
        this.sex = sex;
        this.is_attention = is_attention;
        this.fans_count = fans_count;
        this.follow_count = follow_count;
        this.profile = profile;
        this.video_count = video_count;
        this.channel_id = channel_id;
        this.poster_url = poster_url;
        this.stream_id = stream_id;
        this.fans_group_list = fans_group_list;
        this.user_priv = user_priv;
        this.anchor_medals = anchor_medals;
        this.bg_image_url = bg_image_url;
        this.start_tm = start_tm;
        this.source_type = source_type;
        this.src_author_id = src_author_id;
        this.appid = appid;
        this.appname = appname;
        this.app_package_name = app_package_name;
        this.game_download_url = game_download_url;
        this.app_scheme = app_scheme;
        this.download_state = download_state;
        this.vec_feeds_type = vec_feeds_type;
        this.appicon = appicon;
        this.alias_id = alias_id;
        this.uid = uid;
        this.is_anchor = is_anchor;
        this.cache_ts = cache_ts;
        this.notice_next_ts = notice_next_ts;
        this.guardian_count = guardian_count;
        this.notice_status_switch = notice_status_switch;
        this.identity_type = identity_type;
        this.identity_desc = identity_desc;
        this.fans_group_list_v2 = fans_group_list_v2;
        this.jump = jump;
        this.sociaty_name = sociaty_name;
        this.gang_info = gang_info;
        this.game_certified_status = game_certified_status;
        this.anchor_level_info = anchor_level_info;
        this.notice_next_content = notice_next_content;
        this.notice_next_date = notice_next_date;
    }

    /**
     * Serializes the fields into _os as tagged values in ascending order from 0 to 45. Reference
     * fields are emitted only when non-null, so on the wire a null field and an absent field look
     * the same. Primitives are emitted every time, even when zero. The tags here must match
     * readFrom exactly: renumbering a field or reusing a tag for a different field makes the
     * reader put a value into the wrong field.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // The guard is needed because the empty-string initializer only covers instances that keep
        // their defaults. A constructor argument or a direct assignment can set any string to
        // null, and then tag 0 is simply left out.
        if (null != this.nick_name) {
            _os.write(this.nick_name, 0);
        }
        if (null != this.face_url) {
            _os.write(this.face_url, 1);
        }
        // Ints are written without a guard because the write overload receives a primitive, so
        // there is never a null to skip.
        _os.write(this.max_face_size, 2);
        _os.write(this.is_live, 3);
        if (null != this.live_addr) {
            _os.write(this.live_addr, 4);
        }
        _os.write(this.sex, 5);
        _os.write(this.is_attention, 6);
        // fans_count and follow_count go through the long overload, which keeps their full 64-bit
        // range.
        _os.write(this.fans_count, 7);
        _os.write(this.follow_count, 8);
        if (null != this.profile) {
            _os.write(this.profile, 9);
        }
        _os.write(this.video_count, 10);
        if (null != this.channel_id) {
            _os.write(this.channel_id, 11);
        }
        if (null != this.poster_url) {
            _os.write(this.poster_url, 12);
        }
        if (null != this.stream_id) {
            _os.write(this.stream_id, 13);
        }
        // A list is written as a whole under one tag. An empty but non-null list still produces
        // tag 14 with no elements, while a null list produces nothing.
        if (null != this.fans_group_list) {
            _os.write(this.fans_group_list, 14);
        }
        // A nested struct is handed to the stream, which writes it under tag 15 using the struct's
        // own writeTo. A null user_priv leaves the tag out entirely.
        if (null != this.user_priv) {
            _os.write(this.user_priv, 15);
        }
        if (null != this.anchor_medals) {
            _os.write(this.anchor_medals, 16);
        }
        if (null != this.bg_image_url) {
            _os.write(this.bg_image_url, 17);
        }
        // start_tm and source_type are both primitives, so tags 18 and 19 are written every time,
        // between the guarded tag 17 and the guarded tag 20.
        _os.write(this.start_tm, 18);
        _os.write(this.source_type, 19);
        if (null != this.src_author_id) {
            _os.write(this.src_author_id, 20);
        }
        if (null != this.appid) {
            _os.write(this.appid, 21);
        }
        if (null != this.appname) {
            _os.write(this.appname, 22);
        }
        if (null != this.app_package_name) {
            _os.write(this.app_package_name, 23);
        }
        if (null != this.game_download_url) {
            _os.write(this.game_download_url, 24);
        }
        if (null != this.app_scheme) {
            _os.write(this.app_scheme, 25);
        }
        // download_state is the only unguarded write between tags 20 and 28, so it interrupts the
        // run of null checks there.
        _os.write(this.download_state, 26);
        if (null != this.vec_feeds_type) {
            _os.write(this.vec_feeds_type, 27);
        }
        if (null != this.appicon) {
            _os.write(this.appicon, 28);
        }
        // Tags 29 to 36 are all primitives and are written back to back without guards. is_anchor
        // at tag 31 uses the boolean overload.
        _os.write(this.alias_id, 29);
        _os.write(this.uid, 30);
        _os.write(this.is_anchor, 31);
        _os.write(this.cache_ts, 32);
        _os.write(this.notice_next_ts, 33);
        _os.write(this.guardian_count, 34);
        _os.write(this.notice_status_switch, 35);
        _os.write(this.identity_type, 36);
        if (null != this.identity_desc) {
            _os.write(this.identity_desc, 37);
        }
        if (null != this.fans_group_list_v2) {
            _os.write(this.fans_group_list_v2, 38);
        }
        // jump is written under tag 39 only when it is present. Its contents come from the
        // struct's own serialization, not from this method.
        if (null != this.jump) {
            _os.write(this.jump, 39);
        }
        if (null != this.sociaty_name) {
            _os.write(this.sociaty_name, 40);
        }
        if (null != this.gang_info) {
            _os.write(this.gang_info, 41);
        }
        // game_certified_status is always written, even though the struct fields on either side of
        // it, tags 41 and 43, are optional.
        _os.write(this.game_certified_status, 42);
        if (null != this.anchor_level_info) {
            _os.write(this.anchor_level_info, 43);
        }
        if (null != this.notice_next_content) {
            _os.write(this.notice_next_content, 44);
        }
        // Tag 45 is the highest tag in use. A new field must take tag 46 or above, both here and
        // in readFrom, so that existing tag numbers keep their meaning.
        if (null != this.notice_next_date) {
            _os.write(this.notice_next_date, 45);
        }
    }

    /**
     * Fills this instance from _is, reading tags 0 to 45 in the same ascending order that writeTo
     * uses. Every read passes false as the required flag, so a stream that lacks a tag does not
     * fail the read. Primitive reads pass the field's current value as the fallback, so a missing
     * primitive tag leaves that field unchanged. String and object reads take no fallback from the
     * field and overwrite it with whatever the reader returns.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // readString gets no fallback value, so nick_name's empty-string initializer plays no part
        // when tag 0 is missing. The field takes readString's result whether or not the tag is
        // present.
        this.nick_name = _is.readString(0, false);

        this.face_url = _is.readString(1, false);

        // Passing this.max_face_size as the default is what preserves earlier state. On a fresh
        // instance a missing tag 2 leaves 0, but on an instance reused after an earlier read, a
        // missing tag 2 keeps the value from that earlier read.
        this.max_face_size = _is.read(this.max_face_size, 2, false);

        this.is_live = _is.read(this.is_live, 3, false);

        this.live_addr = _is.readString(4, false);

        this.sex = _is.read(this.sex, 5, false);

        this.is_attention = _is.read(this.is_attention, 6, false);

        // Because the fallback is a long, the long overload of read is chosen and the value is
        // decoded at full width.
        this.fans_count = _is.read(this.fans_count, 7, false);

        this.follow_count = _is.read(this.follow_count, 8, false);

        this.profile = _is.readString(9, false);

        this.video_count = _is.read(this.video_count, 10, false);

        this.channel_id = _is.readString(11, false);

        this.poster_url = _is.readString(12, false);

        this.stream_id = _is.readString(13, false);

        // The list is decoded against the static prototype cache_fans_group_list, whose single
        // SFansGroupInfo element tells the reader which element class to build. The unchecked cast
        // is correct only while the prototype's element class matches the field's declared element
        // type.
        this.fans_group_list = (ArrayList<SFansGroupInfo>) _is.read((Object) cache_fans_group_list, 14, false);

        // For a nested struct, the prototype cache_user_priv gives the reader the concrete class
        // to build for tag 15, and the result is cast back to SPrivBaseBatchInfo.
        this.user_priv = (SPrivBaseBatchInfo) _is.read(cache_user_priv, 15, false);

        // Uses its own prototype, cache_anchor_medals, so the elements of tag 16 are built as
        // SAnchorMedalItem rather than the group-info class used for tag 14.
        this.anchor_medals = (ArrayList<SAnchorMedalItem>) _is.read((Object) cache_anchor_medals, 16, false);

        this.bg_image_url = _is.readString(17, false);

        this.start_tm = _is.read(this.start_tm, 18, false);

        this.source_type = _is.read(this.source_type, 19, false);

        this.src_author_id = _is.readString(20, false);

        this.appid = _is.readString(21, false);

        this.appname = _is.readString(22, false);

        this.app_package_name = _is.readString(23, false);

        this.game_download_url = _is.readString(24, false);

        this.app_scheme = _is.readString(25, false);

        this.download_state = _is.read(this.download_state, 26, false);

        // Tag 27 is decoded through cache_vec_feeds_type, which supplies SFeedsTypeTag as the
        // element class for the cast list.
        this.vec_feeds_type = (ArrayList<SFeedsTypeTag>) _is.read((Object) cache_vec_feeds_type, 27, false);

        this.appicon = _is.readString(28, false);

        this.alias_id = _is.read(this.alias_id, 29, false);

        this.uid = _is.read(this.uid, 30, false);

        // is_anchor's fallback is its current value. A fresh instance reading a stream with no tag
        // 31 therefore keeps true from the field initializer rather than becoming false.
        this.is_anchor = _is.read(this.is_anchor, 31, false);

        this.cache_ts = _is.read(this.cache_ts, 32, false);

        this.notice_next_ts = _is.read(this.notice_next_ts, 33, false);

        this.guardian_count = _is.read(this.guardian_count, 34, false);

        this.notice_status_switch = _is.read(this.notice_status_switch, 35, false);

        this.identity_type = _is.read(this.identity_type, 36, false);

        this.identity_desc = _is.readString(37, false);

        // Has its own prototype, separate from the one for tag 14, so the two fan-group lists
        // decode into their different element classes even though they sit side by side in the
        // record.
        this.fans_group_list_v2 = (ArrayList<SFansGroupInfoV2>) _is.read((Object) cache_fans_group_list_v2, 38, false);

        // cache_jump supplies SLiveJumpInfo as the class to build for tag 39.
        this.jump = (SLiveJumpInfo) _is.read(cache_jump, 39, false);

        this.sociaty_name = _is.readString(40, false);

        // cache_gang_info supplies SGangSimpleInfo as the class to build for tag 41.
        this.gang_info = (SGangSimpleInfo) _is.read(cache_gang_info, 41, false);

        this.game_certified_status = _is.read(this.game_certified_status, 42, false);

        // cache_anchor_level_info supplies SLevelInfoItem as the class for tag 43. Like the other
        // object reads, it overwrites the field instead of falling back to it.
        this.anchor_level_info = (SLevelInfoItem) _is.read(cache_anchor_level_info, 43, false);

        this.notice_next_content = _is.readString(44, false);

        // The read of the highest tag, 45. A stream written with fewer tags ends earlier, and the
        // optional flag lets these trailing reads pass without error.
        this.notice_next_date = _is.readString(45, false);
    }

    /**
     * Class-wide prototype objects that readFrom passes to the reader as type hints. The static
     * blocks below create them once during class initialization, so they exist before any instance
     * can call readFrom.
     */
    static ArrayList<SFansGroupInfo> cache_fans_group_list;
    static SPrivBaseBatchInfo cache_user_priv;
    static ArrayList<SAnchorMedalItem> cache_anchor_medals;
    static int cache_source_type;
    static ArrayList<SFeedsTypeTag> cache_vec_feeds_type;
    static ArrayList<SFansGroupInfoV2> cache_fans_group_list_v2;
    static SLiveJumpInfo cache_jump;
    static SGangSimpleInfo cache_gang_info;
    static SLevelInfoItem cache_anchor_level_info;

    static {
        // The list prototype gets one default SFansGroupInfo element because the reader takes the
        // element class from that element. An empty prototype list would carry no element class.
        cache_fans_group_list = new ArrayList<SFansGroupInfo>();
        SFansGroupInfo tmp0 = new SFansGroupInfo();
        cache_fans_group_list.add(tmp0);
    }

    static {
        // A default-constructed instance is enough here, since readFrom relies on this object's
        // class for tag 15, not on its field values.
        cache_user_priv = new SPrivBaseBatchInfo();
    }

    static {
        // One default SAnchorMedalItem is added so the reader knows what element class to create
        // for tag 16.
        cache_anchor_medals = new ArrayList<SAnchorMedalItem>();
        SAnchorMedalItem tmp0 = new SAnchorMedalItem();
        cache_anchor_medals.add(tmp0);
    }

    static {
        cache_source_type = 0;
    }

    static {
        // One default SFeedsTypeTag element gives readFrom the element class for tag 27.
        cache_vec_feeds_type = new ArrayList<SFeedsTypeTag>();
        SFeedsTypeTag tmp0 = new SFeedsTypeTag();
        cache_vec_feeds_type.add(tmp0);
    }

    static {
        // One default SFansGroupInfoV2 element gives readFrom the element class for tag 38,
        // distinct from the tag-14 prototype.
        cache_fans_group_list_v2 = new ArrayList<SFansGroupInfoV2>();
        SFansGroupInfoV2 tmp0 = new SFansGroupInfoV2();
        cache_fans_group_list_v2.add(tmp0);
    }

    static {
        // A default SLiveJumpInfo whose class guides the decoding of tag 39.
        cache_jump = new SLiveJumpInfo();
    }

    static {
        // A default SGangSimpleInfo whose class guides the decoding of tag 41.
        cache_gang_info = new SGangSimpleInfo();
    }

    static {
        // A default SLevelInfoItem whose class guides the decoding of tag 43. This is the last
        // prototype readFrom needs.
        cache_anchor_level_info = new SLevelInfoItem();
    }
}
