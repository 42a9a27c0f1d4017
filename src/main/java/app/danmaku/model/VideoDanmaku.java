/*
 * Models one bullet-comment message shown on the video danmaku view. createFromBarrage builds it
 * from a protocol SBarrageItem, storing uid, nick, message id, content, time and type in inherited
 * DanmakuModel fields and the protocol's extension map in extras. Many methods read extras through
 * getExtString, getExtLong or getExtInt, which fall back to a default when a key is missing or not
 * numeric, then compare the result with the TYPE_ and key constants. Reply info is built lazily
 * and cached, and style info comes from the DanmakuExt cache that createFromBarrage fills. A few
 * checks consult app-wide state through AppHolder and NobleBadgeRequest.
 */
package app.danmaku.model;

import android.graphics.Color;
import android.text.TextUtils;

import com.tencent.qgame.component.danmaku.business.entity.NobleBadgeDetail;
import com.tencent.jaltalor.live.protocol.JaltaLorBarrage.SBarrageItem;

import app.danmaku.binding.layouts.AppHolder;
import app.util.SinkLogger;
import app.util.NumberUtils;
import app.util.StringUtils;
import app.warehouse.NobleBadgeRequest;

import danmaku.text.model.DanmakuModel;
import danmaku.text.model.ReplyInfo;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用于在视频弹幕控件用来显示弹幕的使用的实体
 */

public class VideoDanmaku extends DanmakuModel implements Serializable{

    private static final String TAG = "VideoDanmaku";

    /**
     * Categories returned by getLevelCategory.
     */
    public static final int CATEGORY_NONE = 0;
    public static final int CATEGORY_FIRST = 1;
    public static final int CATEGORY_SECOND = 2;

    /**
     * Message type codes compared with width, which createFromBarrage fills from the protocol
     * type.
     */
    public static final int TYPE_NEGATIVE_1 = -1;
    public static final int TYPE_0 = 0;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FIVE = 5;
    @Deprecated
    public static final int TYPE_SEVEN = 7;
    public static final int TYPE_TWENTY = 20;
    public static final int TYPE_EIGHT = 8;
    public static final int TYPE_NINE = 9;
    public static final int TYPE_TWENTY_TWO = 22;
    public static final int TYPE_TWENTY_THREE = 23;
    public static final int TYPE_TWENTY_FOUR = 24;
    /**
     * Flash game type, checked by isFlashGame together with the cached banner flag, and by
     * DanmakuStyles.isFlashGameMessage together with "bt".
     */
    public static final int TYPE_FLASH_GAME = 28;
    @Deprecated
    public static final int TYPE_TWENTY_NINE = 29;
    @Deprecated
    public static final int TYPE_THIRTY = 30;
    public static final int TYPE_THIRTY_ONE = 31;
    public static final int TYPE_THIRTY_THREE = 33;
    public static final int TYPE_THIRTY_FIVE = 35;
    public static final int TYPE_THIRTY_SIX = 36;
    public static final int TYPE_THIRTY_NINE = 39;
    public static final int TYPE_FORTY = 40;
    public static final int TYPE_FORTY_ONE = 41;
    public static final int TYPE_FORTY_TWO = 42;
    public static final int TYPE_10000 = 10000;
    public static final int TYPE_10001 = 10001;
    public static final int TYPE_10002 = 10002;
    public static final int TYPE_10003 = 10003;
    public static final int TYPE_10004 = 10004;
    public static final int TYPE_10008 = 10008;
    public static final int TYPE_10005 = 10005;
    public static final int TYPE_10009 = 10009;
    public static final int TYPE_10010 = 10010;
    public static final int TYPE_10007 = 10007;
    public static final int TYPE_10006 = 10006;
    public static final int TYPE_10011 = 10011;
    public static final int TYPE_10012 = 10012;
    public static final int TYPE_10013 = 10013;
    public static final int TYPE_20000 = 20000;
    public static final int TYPE_NEGATIVE_1002 = -1002;
    public static final int TYPE_NEGATIVE_2000 = -2000;
    public static final int TYPE_NEGATIVE_2001 = -2001;
    public static final int TYPE_NEGATIVE_2002 = -2002;
    public static final int TYPE_NEGATIVE_2003 = -2003;
    public static final int TYPE_NEGATIVE_2004 = -2004;
    public static final int TYPE_NEGATIVE_2005 = -2005;
    public static final int TYPE_NEGATIVE_2015 = -2015;
    public static final int TYPE_NEGATIVE_2016 = -2016;
    public static final int TYPE_NEGATIVE_2017 = -2017;
    public static final int TYPE_NEGATIVE_2018 = -2018;
    public static final int TYPE_NEGATIVE_2019 = -2019;
    public static final int TYPE_NEGATIVE_2020 = -2020;
    public static final int TYPE_NEGATIVE_2021 = -2021;
    public static final int TYPE_NEGATIVE_2100 = -2100;
    public static final int TYPE_NEGATIVE_2101 = -2101;
    public static final int TYPE_NEGATIVE_2102 = -2102;
    public static final int TYPE_NEGATIVE_2103 = -2103;
    public static final int TYPE_NEGATIVE_2104 = -2104;
    public static final int TYPE_NEGATIVE_2105 = -2105;
    public static final int TYPE_NEGATIVE_2106 = -2106;
    public static final int TYPE_NEGATIVE_6000 = -6000;
    public static final int TYPE_NEGATIVE_1000 = -1000;

    public static final long FLAG_NONE = 0L;
    /**
     * Single-bit masks, FLAG_BIT_n being 1 shifted left by n, so several can be combined with OR
     * in one long.
     */
    public static final long FLAG_BIT_0 = 1L;
    public static final long FLAG_BIT_1 = 2L;
    public static final long FLAG_BIT_2 = 4L;
    public static final long FLAG_BIT_3 = 8L;
    public static final long FLAG_BIT_4 = 16L;
    public static final long FLAG_BIT_5 = 32L;
    public static final long FLAG_BIT_6 = 64L;
    public static final long FLAG_BIT_7 = 128L;
    public static final long FLAG_BIT_8 = 256L;
    public static final long FLAG_BIT_9 = 512L;
    public static final long FLAG_BIT_10 = 1024L;
    public static final long FLAG_BIT_11 = 2048L;

    /**
     * Values for scene; toSendScene yields SCENE_ONE or SCENE_TWO.
     */
    public static final long SCENE_NONE = 0L;
    public static final long SCENE_ONE = 1L;
    public static final long SCENE_TWO = 2L;
    public static final long SCENE_HUNDRED = 100L;

    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int SHOW_TYPE_NONE = 0;
    public static final int SHOW_TYPE_ON = 1;
    public static final int HLTP_ONE = 1;
    public static final int HLTP_TWO = 2;
    public static final int OPTION_ONE = 1;
    public static final int OPTION_TWO = 2;
    public static final int OPTION_THREE = 3;
    public static final int OPTION_FOUR = 4;

    public static final String USER_UID_KEY = "user_uid";
    public static final String USER_CONTENT_KEY = "user_content";
    public static final String SHOW_TYPE_KEY = "show_type";
    public static final String HLTP_KEY = "hltp";
    public static final String FACE_URL_KEY = "face_url";
    public static final String NICK_NAME_KEY = "nick_name";
    public static final String USER_LEVEL_NEW_KEY = "lvnew";
    public static final String ANCHOR_UID_KEY = "anchor_uid";
    public static final String ANCHOR_NAME_KEY = "an";
    public static final String GANG_LEVEL_KEY = "gang_level";

    public static final String GL_KEY = "gl";
    public static final String BT_KEY = "bt";
    /**
     * Some constants hold the same string as another, so each pair reads the same extras entry.
     * Examples are BT_KEY and BT_ALT_KEY, GIFT_TIME_KEY and GIFT_TYPE_KEY, STATUS_KEY and ST_KEY,
     * and FACE_KEY and LEGACY_FACE_KEY.
     */
    public static final String BT_ALT_KEY = "bt";
    public static final String FLASH_GAME_VALUE = "fg";
    public static final String GTH_KEY = "gth";
    public static final String HR_KEY = "hr";
    public static final String GB_KEY = "gb";
    public static final String GB_ALT_KEY = "gb";

    public static final String TYPE_KEY = "t";
    /**
     * Same key as TYPE_KEY: getTypeValue reads "t" as an int, while isTextHidden treats it as
     * text.
     */
    public static final String TEXT_KEY = "t";
    public static final String AT_NICK_KEY = "at_nick";
    public static final String AT_CONTENT_KEY = "at_content";
    public static final String AT_STATUS_KEY = "at_status";
    public static final String LOTTERY_ID_ALT_KEY = "lottery_id";
    public static final String BANNER_KEY = "banner";
    public static final String GIFT_NAME_KEY = "gn";

    public static final String COLON_SEPARATOR = ":";
    public static final String HASH_SEPARATOR = "#";

    public static final String STATUS_KEY = "st";
    public static final String MEDAL_KEY = "md";
    public static final String ANCHOR_CONTENT_KEY = "anchor_content";
    public static final String UF_KEY = "uf";
    public static final String UN_KEY = "un";
    public static final String NF_KEY = "nf";
    public static final String RN_KEY = "rn";
    public static final String RO_KEY = "ro";
    public static final String RR_KEY = "rr";
    public static final String RID_KEY = "rid";
    public static final String RD_KEY = "rd";
    public static final String RG_KEY = "rg";
    public static final String GIFT_NUM_KEY = "giftNum";
    public static final String RS_KEY = "rs";
    public static final String USER_SHARE_KEY = "u_sh";
    public static final String FAN_DAY_KEY = "fday";
    public static final String FAN_MON_KEY = "fmon";

    public static final String USER_SENT_KEY = "u_sent";

    public static final String N_KEY = "n";
    public static final String FACE_KEY = "f";
    public static final String GIFT_TIME_KEY = "gt";
    public static final String HB_KEY = "hb";
    public static final String PS_KEY = "ps";
    public static final String MS_KEY = "ms";
    public static final String GC_KEY = "gc";
    public static final String KD_KEY = "kd" ;
    public static final String KN_KEY = "kn" ;
    public static final String HT_KEY = "ht" ;
    public static final String HL_KEY = "hl" ;

    public static final String CS_KEY = "cs";
    public static final String KDS_KEY = "kds";


    public static final String ML_KEY = "ml";
    public static final String AID_KEY = "aid";
    public static final String HTH_KEY = "hth";

    public static final String SOURCE_KEY = "source";
    public static final String TT_KEY = "tt";

    public static final String GIFT_ID_KEY = "giftId";
    public static final String GIFT_COST_KEY = "giftCost";
    public static final String CAN_REPLY_KEY = "can_reply";
    public static final String REPLY_UID_KEY = "reply_uid";
    public static final String REPLY_NICK_KEY = "reply_nick";
    public static final String USER_XZ_KEY = "u_xz";
    public static final String CAN_COPY_KEY = "can_copy";
    public static final String COPY_KEY = "copy";
    public static final String LOTTERY_ID_KEY = "lottery_id";
    public static final String BW_WEAR_KEY = "bw_wear";

    public static final String ROLE_KEY = "role_key";
    public static final String EGN_KEY = "egn";
    public static final String THEME_KEY = "thm";

    public static final String GIFT_TYPE_KEY = "gt";

    public static final String N_IV_KEY = "n_iv";

    public static final String VI_RS_KEY = "vi_rs";
    public static final String VIDEO_MODE_KEY = "video_mode";

    public static final String ID_KEY = "id";
    public static final String UID_KEY = "uid";
    public static final String ZAID_KEY = "zaid";
    public static final String HC_KEY = "hc";

    public static final String ZL_KEY = "zl";
    public static final String ZUOQI_ID_KEY = "zuoqi_id";
    public static final String ZUOQI_NAME_KEY = "zuoqi_n";
    public static final String ZN_KEY = "zn";
    public static final String ZM_KEY = "zm";

    public static final String NOBLE_LEVEL_KEY = "nl";
    public static final String CT_KEY = "ct";
    public static final String CN_KEY = "cn";

    public static final String CID_KEY = "cid";
    public static final String CID_ALT_KEY = "cid";
    public static final String C_KEY = "c";

    public static final String PT_KEY = "pt";

    public static final String VI_RS_VALUE_KEY = "vi_rs";

    /**
     * Has the index_type form that DanmakuStyles parses, here index 0 and type t.
     */
    public final static String  CUR_TIME = "0_t";
    public static final String ET_KEY = "et";
    public static final String ST_KEY = "st";

    public static final String SQ_KEY = "sq" ;
    public static final String GP_KEY = "gp" ;
    @Deprecated
    public static final String LEGACY_FACE_KEY = "f" ;
    public static final String GRF_KEY = "grf" ;
    public static final String GFK_MERGE_KEY = "gfk_merge" ;

    public static final String SB_KEY = "sb" ;
    public static final String GU_KEY = "gu" ;
    public static final String FU_KEY = "fu" ;
    public static final String FU_VALUE_KEY = "fu" ;
    public static final String GST_KEY = "gst" ;

    public static final String SEX_KEY = "sex";
    public static final String TEXT_COLOR_KEY = "tcolor";
    public static final String JOIN_ID_KEY = "jId";
    public static final String ENTER_URL_KEY = "ent_url";
    public static final String HERO_ID_KEY = "hero_id";
    public static final String BUY_URL_KEY = "buy_url";
    public static final String GOODS_NAME_KEY = "goods_name";
    public static final String COLOR_KEY = "color";
    public static final String HIGHLIGHT_MOMENT_ID_KEY = "highlight_moment_id";
    public static final String AF_KEY = "af";
    public static final String FLAG_NAME_KEY = "flag_name";

    public static final String LOCAL_IS_LIVE_KEY = "ext_local_is_live";
    public static final String LOCAL_TIME_KEY = "ext_local_time";
    public static final String LOCAL_TYPE_KEY = "ext_local_type";

    /**
     * Default gift color, opaque RGB 255, 203, 89.
     */
    public int giftColor = Color.rgb(255, 203, 89);
    /**
     * Starts fully opaque at 0xFF.
     */
    public int alpha = 0xFF;

    public boolean isHighlighted = false;

    public boolean isPinned = false;

    /**
     * Copied from the protocol send_scenes field by createFromBarrage.
     */
    public long scene;

    /**
     * 主播id
     */
    public long sceneTime;


    public boolean isSelf = false;

    public CharSequence displayText;

    /**
     * 0 means no owner, and isOwnerReply then always returns false.
     */
    public long ownerUid = 0;

    /**
     * 创建时传入的id
     */
    public long sourceId;

    /**
     * 拓展徽标信息
     */
    public DanmakuExt extraBadge;

    /**
     * Only type 41 carries a gift id; any other type, or a missing or non-numeric value, gives 0.
     */
    public int getGiftId() {
        if (width == TYPE_FORTY_ONE && extras != null && extras.containsKey(GIFT_ID_KEY)) {
            return getExtInt(GIFT_ID_KEY, 0);
        }
        return 0;
    }

    /**
     * Reads "t", the same key as TEXT_KEY, as an int; 0 when it is absent or not numeric.
     */
    public int getTypeValue() {
        return getExtInt(TYPE_KEY, 0);
    }

    /**
     * Delegates to the DanmakuExt cache, which createFromBarrage already fills when the message
     * has extras.
     */
    public DanmakuExt getStyleInfo() {
        return DanmakuExt.getCachedExt(this);
    }

    /**
     * 获取消息类型对应的分类，分类见{@link #getLevelCategory(int)}
     */
    public int getLevelType() {
        return getLevelCategory(width);
    }

    /**
     * 解析消息类型的分类
     */
    public int getLevelCategory(int level) {
        // Examples: 0 and 41 are first and 42 is none; 10000 is none and 10001 through 20000 are
        // second; any negative type is none.
        int category = CATEGORY_NONE;
        if (level >= TYPE_0 && level < TYPE_FORTY_TWO) {
            category = CATEGORY_FIRST;
        } else if (level > TYPE_10000 && level <= TYPE_20000) {
            category = CATEGORY_SECOND;
        }
        return category;
    }

    /**
     * An empty stored value is returned as is; the default is used only when extras is null or
     * lacks the key.
     */
    public String getExtString(String key, String defValue) {
        if (null != extras && extras.containsKey(key)) {
            return extras.get(key);
        }
        return defValue;
    }

    /**
     * A missing key, an empty value, or any non-digit including a minus sign gives defValue.
     * Exceptions are logged and also give defValue, such as a NullPointerException when extras is
     * null or a NumberFormatException for a value beyond long range.
     */
    public long getExtLong(String key, long defValue) {
        try {
            String uidString = extras.get(key);
            if (!TextUtils.isEmpty(uidString) && TextUtils.isDigitsOnly(uidString)) {
                return Long.valueOf(uidString.trim());
            }
        } catch (Exception e) {
            SinkLogger.e(TAG, "getExtValue exception:" + e.toString());
        }
        return defValue;
    }

    /**
     * Works like getExtLong, but the numeric test is NumberUtils.isNumeric. Any exception from the
     * lookup or from Integer.valueOf, such as a value outside int range, is logged and yields
     * defValue.
     */
    public int getExtInt(String key, int defValue) {
        try {
            String uidString = extras.get(key);
            if (!TextUtils.isEmpty(uidString) && NumberUtils.isNumeric(uidString)) {
                return Integer.valueOf(uidString.trim());
            }
        } catch (Exception e) {
            SinkLogger.e(TAG, "getExtValue exception:" + e.toString());
        }
        return defValue;
    }

    public boolean isTypeForty() {
        return width == TYPE_FORTY;
    }

    /**
     * 类型为36时，在模式为0的情况下要求aid与当前的aid一致
     */
    public boolean isAidMatched() {
        // A message other than type 36, or any message while the display mode is not 0, always
        // matches.
        boolean matched = true;
        if (width == TYPE_THIRTY_SIX && AppHolder.getDanmakuBusiness().getDisplayMode() == 0) {
            long aid = getExtLong(AID_KEY, 0);
            // A missing, non-numeric or 0 aid counts as a mismatch, not as a wildcard.
            if (aid == 0 || aid != AppHolder.getDanmakuBusiness().getUid()) {
                matched = false;
            }
        }
        return matched;
    }


    /**
     * True only for types 35 and 36.
     */
    public boolean isVideoType() {
        if (width == TYPE_THIRTY_FIVE || width == TYPE_THIRTY_SIX) {
            return true;
        }
        return false;
    }

    /**
     * Both branches need show_type 1: either hltp 1 with noble level 3 or more, or hltp 2 at any
     * noble level. Example: show_type 1, hltp 1, nl 2 gives false.
     */
    public boolean isLivePlayback() {
        return (isHltpOne() && getNobleLevel() >= 3) || isShowTypeTwo();
    }

    /**
     * extras is dereferenced without a null check, and the value must be exactly "1".
     */
    public boolean isNIv() {
        return extras.containsKey(N_IV_KEY) && "1".equals(extras.get(N_IV_KEY));
    }

    /**
     * 解析颜色字段，失败时返回默认颜色
     */
    public int parseColor(int defColor) {
        // Falls back to defColor when there is no color or when it is not plain hex.
        int color = defColor;
        if (hasColor()) {
            String colorString = extras.get(COLOR_KEY);
            try {
                if (!TextUtils.isEmpty(colorString)) {
                    // Hex without a prefix: "FF0000" gives 0xFF0000, and the OR below turns it
                    // into 0xFFFF0000. Two inputs throw NumberFormatException and leave defColor:
                    // a "#" prefix, or an eight-digit value above 7FFFFFFF such as "80FF0000".
                    color = Integer.parseInt(colorString, 16);
                    // Forces the alpha to 0xFF, so the result is always opaque and any alpha bits
                    // in the string are overwritten.
                    color = 0xFF000000 | color;
                }
            } catch (NumberFormatException e) {
                SinkLogger.e(TAG, "parse danmu color failed", e);
            }
        }
        return color;
    }

    /**
     * 是否有颜色字段
     */
    public boolean hasColor() {
        // True only when extras exists and holds a non-empty "color" value; parseColor checks this
        // before reading.
        return (null != extras && extras.containsKey(COLOR_KEY) && !TextUtils.isEmpty(extras.get(COLOR_KEY)));
    }

    public boolean isGbFlag() {
        return getExtInt(GB_KEY, 0) == 1;
    }

    /**
     * hltp counts only when show_type is 1, the same gate as isShowTypeTwo.
     */
    public boolean isHltpOne() {
        if (isShowType()) {
            return getExtInt(HLTP_KEY, 0) == 1;
        }
        return false;
    }

    public boolean isShowTypeTwo() {
        if (isShowType()) {
            return getExtInt(HLTP_KEY, 0) == 2;
        }
        return false;
    }

    public boolean isShowType() {
        return getExtInt(SHOW_TYPE_KEY, 0) == 1;
    }

    /**
     * 是否有文字颜色字段
     */
    public boolean hasTextColor() {
        return (null != extras && extras.containsKey(TEXT_COLOR_KEY) && !TextUtils.isEmpty
                (extras.get(TEXT_COLOR_KEY)));
    }

    /**
     * 是否需要隐藏文字
     */
    public boolean isTextHidden() {
        // Any one condition is enough to hide: extras missing, "t" absent or empty, or "sb" equal
        // to 1.
        return null == extras || !extras.containsKey(TEXT_KEY) ||
                (TextUtils.isEmpty(extras.get(TEXT_KEY)) || getExtInt(SB_KEY, 0) == 1);
    }

    /**
     * 是否是回复我的消息
     */
    public boolean isReplyToMe(long selfUid) {
        // jId holds the sender uid. A value of 0 or a missing value fails the check, and so does a
        // message sent by selfUid.
        long fromUid = getExtLong(JOIN_ID_KEY, 0);
        String atNick = getExtString(AT_NICK_KEY, "");
        // Also requires source "tt" on type 33 or -2106, and a non-empty at_nick.
        return isTtSource() && fromUid > 0 && fromUid != selfUid && !TextUtils.isEmpty(atNick);
    }

    /**
     * @see #isCopyable()
     */
    public boolean canReply() {
        return getExtInt("can_reply", 0) == 1;
    }

    /**
     * time holds the sender uid, so this needs the given uid to match the sender and "copy" to be
     * 1.
     */
    public boolean isCopyableByUid(long uid) {
        return time == uid && 1 == getExtInt("copy", 0);
    }

    /**
     * Same result as isCopyable; the uid is not consulted.
     */
    public boolean isCopyableAllowed() {
        return isCopyable();
    }

    /**
     * @see #canReply()
     */
    public boolean isCopyable() {
        return getExtInt("can_copy", 0) == 1;
    }

    /**
     * 当前是否是我发送的消息
     */
    public boolean isSentByUid(long uid) {
        // Like isCopyableByUid, but reads u_sent instead of copy.
        return time == uid && 1 == getExtInt(USER_SENT_KEY, 0);
    }

    /**
     * 是否是flash游戏的消息
     */
    public boolean isFlashGame() {
        // Only type 28 goes further; the answer then comes from the cached DanmakuExt's
        // bannerFlag.
        if (VideoDanmaku.TYPE_FLASH_GAME == width) {
            DanmakuExt ext = DanmakuExt.getCachedExt(this);
            return ext.bannerFlag;
        }
        return false;
    }

    public boolean isTtSource() {
        return (width == TYPE_THIRTY_THREE || width == TYPE_NEGATIVE_2106)
                && TT_KEY.equals(getExtString(SOURCE_KEY, ""));
    }

    /**
     * Builds lazily on the first call and returns the cached object afterwards. Call
     * buildReplyInfo directly to rebuild after extras change.
     */
    public ReplyInfo getReplyInfo() {
        if (replyInfo == null) {
            buildReplyInfo();
        }
        return replyInfo;
    }

    public ReplyInfo buildReplyInfo() {
        // Expects extras and prefix to be non-null, since the branch below dereferences both.
        String replyNick = getExtString(REPLY_NICK_KEY, "");
        int replyUid= getExtInt(REPLY_UID_KEY, 0);
        String convertNick = "";
        // With no reply target, convertNick is the sender nick plus a full-width colon, and it is
        // stored in extras as convert_nick. Nick "Tom" gives "Tom：", and an empty nick gives "".
        // When both reply fields are present, convertNick stays "" and extras is left alone.
        if (TextUtils.isEmpty(replyNick) || replyUid == 0) {
            if (!prefix.isEmpty()) {
                convertNick += prefix + "：";
            }
            extras.put("convert_nick", convertNick);
        }
        // Replaces any earlier replyInfo.
        replyInfo = new ReplyInfo(replyNick, replyUid, convertNick);
        return replyInfo;
    }

    /**
     * True when the floor is 0 or more, the reply nick is set and the nick content is empty.
     */
    public boolean isReplyNickEmpty() {
        ReplyInfo replyInfo = getReplyInfo();
        return replyInfo != null &&
                replyInfo.getFloor() >= 0 &&
                !TextUtils.isEmpty(replyInfo.getReplyNick()) &&
                TextUtils.isEmpty(replyInfo.getNickContent());
    }

    /**
     * An ownerUid of 0 never matches, so messages without an owner id are never owner replies.
     */
    public boolean isOwnerReply() {
        ReplyInfo replyInfo = getReplyInfo();
        return replyInfo != null &&
                ownerUid != 0 &&
                replyInfo.getFloor() == ownerUid;
    }

    @NotNull
    @Override
    public String toString() {
        // Labels each reused inherited field by its message meaning, following the mapping in
        // createFromBarrage.
        StringBuilder sb = new StringBuilder();
        sb.append("VideoDanmaku{");
        sb.append("extMap=").append(extras);
        sb.append(", uid=").append(time);
        sb.append(", nick='").append(prefix).append('\'');
        sb.append(", msgId='").append(tag).append('\'');
        sb.append(", msgContent='").append(suffix).append('\'');
        sb.append(", msgTime=").append(startTime);
        sb.append(", msgType=").append(width);
        sb.append(", giftColor=").append(giftColor);
        sb.append(", scene=").append(scene);
        sb.append('}');
        return sb.toString();
    }

    public int getNobleLevel() {
        return getExtInt(NOBLE_LEVEL_KEY, 0);

    }

    /**
     * 获取u_sh对应的url
     */
    public String getShareUrl() {
        // A positive numeric u_sh is treated as an id and looked up through NobleBadgeRequest. If
        // no badge comes back, or the value is not a positive number, the raw u_sh string is
        // returned; "5" with no badge gives "5". Without the key the result is "".
        if (null != extras && extras.containsKey(USER_SHARE_KEY)) {
            int shareId = getExtInt(USER_SHARE_KEY, 0);
            if (shareId > 0) {
                NobleBadgeDetail badgeDetail = NobleBadgeRequest.getNobleBadge(shareId);
                if (null != badgeDetail) {
                    return badgeDetail.url;
                }
            }
            return extras.get(USER_SHARE_KEY);
        }
        return "";
    }

    /**
     * 获取用户头像
     */
    public String getFaceUrl() {
        // Prefers "f" over "fu". extras is read without a null check.
        if (extras.containsKey(FACE_KEY) && !TextUtils.isEmpty(extras.get(FACE_KEY))){
            return extras.get(FACE_KEY);
        } else if (extras.containsKey(FU_VALUE_KEY) && !TextUtils.isEmpty(extras.get(FU_VALUE_KEY))) {
            return extras.get(FU_VALUE_KEY);
        }
        return "";
    }

    /**
     * Reads "c", not CID_KEY; a missing or empty value gives "".
     */
    public String getCid() {
        String cid = "";
        if (null != extras && extras.containsKey(C_KEY)){
            String ccid = extras.get(C_KEY);
            if (!TextUtils.isEmpty(ccid)) {
                cid = ccid;
            }
        }
        return cid;
    }

    /**
     * 从弹幕协议的消息创建，item为空时返回null
     */
    public static VideoDanmaku createFromBarrage(long sourceId, SBarrageItem item) {
        // Inherited fields are reused: time holds the uid, prefix the nick, tag the msgid, suffix
        // the content, startTime the timestamp, and width and height the message type.
        if (item != null) {
            VideoDanmaku danmaku = new VideoDanmaku();
            danmaku.sourceId = sourceId;
            danmaku.time = item.uid;
            // Line breaks are filtered out of the nick before it is stored in prefix.
            danmaku.prefix = StringUtils.filterLineBreak(item.nick);
            danmaku.tag = item.msgid;
            danmaku.suffix = item.content;
            danmaku.startTime = item.tm;
            // Both width and height get the type; the type checks in this class read width.
            danmaku.height = danmaku.width = item.type;
            if (item.ext != null) {
                // Copies the protocol map into a ConcurrentHashMap, which throws
                // NullPointerException on any null key or value.
                danmaku.extras = new ConcurrentHashMap<>(item.ext);
                // Fills the DanmakuExt cache now, so later getStyleInfo and isFlashGame calls find
                // it.
                DanmakuExt.getCachedExt(danmaku);
            }
            // scene is set whether or not ext is present.
            danmaku.scene = item.send_scenes;
            return danmaku;
        }
        return null;
    }

    /**
     * The scene flag for a scene bit index, e.g. 11 gives 2048.
     */
    public static int getFlagValue(int bit) {
        // Returns an int, so bit 31 gives a negative value, and bits 32 and above wrap because
        // Java masks int shift counts to five bits.
        return 1 << bit;
    }

    public static long toSendScene(int type) {
        // 3 gives SCENE_TWO; 1 and every other value give SCENE_ONE.
        return type != 1 && type == 3 ? SCENE_TWO : SCENE_ONE;
    }

}
