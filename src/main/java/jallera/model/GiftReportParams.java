/*
 * Holds string keys for report parameters, plus one mutable record of a report. The record has a
 * session id, start and end times, a status, a duration, a count, a report type, a reported flag
 * and a map of extra string parameters. Many keys are short codes, and some keys share a value:
 * KEY_F and KEY_FLAG are both "f", and KEY_LOTTERY_ID and KEY_LOTTERY_REF are both "lottery_id".
 * The hash and colon constants are separators used inside parameter values.
 */
package jallera.model;

import java.util.concurrent.ConcurrentHashMap;

public class GiftReportParams {
    public static final String KEY_ANCHOR = "an";
    /**
     * 参数中的#
     */
    public static final String KEY_SEPARATOR_HASH = "#";
    /**
     * 参数中的:
     */
    public static final String KEY_SEPARATOR_COLON = ":";
    public static final String KEY_ENTRANCE_URL = "ent_url";
    public static final String KEY_HERO_ID = "hero_id";
    public static final String KEY_RR = "rr";
    public static final String KEY_ROOM_ID = "rid";
    public static final String KEY_RS = "rs";
    public static final String KEY_RD = "rd";
    public static final String KEY_RN = "rn";
    public static final String KEY_RG = "rg";
    public static final String KEY_RO = "ro";
    public static final String KEY_ZL = "zl";
    public static final String KEY_ZN = "zn";
    public static final String KEY_ZM = "zm";
    public static final String KEY_ZAID = "zaid";
    public static final String KEY_COLOR = "color";
    public static final String KEY_C = "c";
    public static final String KEY_MOUNT_ID = "zuoqi_id";
    public static final String KEY_MOUNT_NAME = "zuoqi_n";
    public static final String KEY_F = "f";
    public static final String KEY_GT = "gt";
    public static final String KEY_VIDEO_MODE = "video_mode";
    public static final String KEY_LOTTERY_ID = "lottery_id";
    public static final String KEY_HIGHLIGHT_MOMENT_ID = "highlight_moment_id";
    public static final String KEY_MEDAL_LEVEL = "medal_level";
    public static final String KEY_FACE_URL = "face_url";
    public static final String KEY_LOTTERY_REF = "lottery_id";
    public static final String KEY_GU = "gu";
    public static final String KEY_VI_HV = "vi_hv";
    public static final String KEY_BT = "bt";
    public static final String KEY_BANNER = "banner";

    /**
     * These are day counts, 7 for a week and 28 for a month, stored next to the string keys.
     */
    public static final int LIMIT_WEEK_DAYS = 7;
    public static final int LIMIT_MONTH_DAYS = 28;
    public static final String KEY_ZERO_T = "0_t";

    public static final String KEY_UF = "uf";
    public static final String KEY_FMON = "fmon";
    public static final String KEY_GIFT_ID = "giftId";
    public static final String KEY_FDAY = "fday";

    public static final String KEY_GIFT_COST = "giftCost";
    public static final String KEY_GN = "gn";

    public static final String KEY_FLAG = "f";

    public static final String KEY_CID = "cid";
    public static final String KEY_CN = "cn";
    public static final String KEY_CT = "ct";
    public static final String KEY_KD = "kd";
    public static final String KEY_KN = "kn";
    public static final String KEY_CS = "cs";
    public static final String KEY_N = "n";
    public static final String KEY_LV = "lv";
    public static final String KEY_MD = "md";
    public static final String KEY_NL = "nl";
    public static final String KEY_J_ID = "jId";
    public static final String KEY_T = "t";



    /**
     * All fields are public and mutable. They have no synchronization except the extra-parameter
     * map.
     */
    public String sessionId;

    /**
     * A start, an end and a duration are stored separately. None of them is computed from the
     * others.
     */
    public long startTime;
    public long endTime;
    public int status;
    public long duration;

    public int count;

    public String reportType;

    /**
     * Starts as false, and nothing in this class changes it.
     */
    public boolean reported = false;

    /**
     * ConcurrentHashMap rejects null keys and null values, so adding a null throws
     * NullPointerException. Different threads can add entries without extra locking.
     */
    public ConcurrentHashMap<String, String> extraParams = new ConcurrentHashMap();
}
