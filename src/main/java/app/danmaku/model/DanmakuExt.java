/*
 * Turns the string key/value extras of a danmaku message into one typed object for gifts, combos,
 * jump targets, ranking data, mounts, medals, badges and choices. getCachedExt parses once through
 * fromMap and stores the result on the danmaku's extraBadge, so later calls reuse that object.
 * fromMap visits every entry and maps short keys to fields through lenient helpers that turn empty
 * or malformed numbers into 0 and null strings into "". Two fields are settled only after the
 * loop: bannerFlag needs both "bt" and "banner", and videoInfo falls back to a shared default jump
 * info.
 */
package app.danmaku.model;

import android.text.TextUtils;

import app.util.SinkLogger;

import room.jump.RoomJumpInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DanmakuExt {
    private static final String TAG = "DanmakuExt";
    /**
     * Shared by every parsed ext whose extras lack "vi_rs"; built once with room style 0.
     */
    private static RoomJumpInfo defaultJumpInfo = new RoomJumpInfo.Builder().withRoomStyle(0).build();

    public String goodsName = "";
    public String buyUrl = "";
    public String fuUrl;
    public long giftCost;
    public String grfText;
    public ArrayList<String> choiceList;
    public int giftNum;
    public int giftId;
    public int giftStatus;
    public String faceUrl;
    public String giftName;
    public long recvKolUid = 0;
    public String recvKolName = "";
    public boolean normalFollow = true;
    public boolean uSent = false;
    public boolean bannerFlag = false;
    public int payType;

    // combo
    public String comboId;
    public int comboStatus;
    public int comboNum;
    public int singleComboGiftNum;
    public int singleGiftPrice;
    public int comboTotal;

    public String commentText = "";

    // jump
    public int jumpType;
    public String roomId;
    public long anchorId;
    public String anchorName;
    public String zuoqiAvatarUrl;

    public long recvScore;
    public long recvDiff;
    public String recvGroup;
    public int recvNum;
    public int recvRank;

    public int zuoqiId;
    public String zuoqiName;

    public ArrayList<FansGuardianMedal> zaList;

    public int mlLevel;

    public List<Long> kdList;

    public RoomJumpInfo videoInfo;

    public DanmakuBadge wearBadge; //佩戴的徽章

    public Map<String, String> attrSrcContent;

    /**
     * Non-null defaults for the badge, lists and grf text let consumers read them without null
     * checks when the extras lack those keys.
     */
    public DanmakuExt() {
        wearBadge = new DanmakuBadge("");
        this.kdList = new ArrayList<>();
        choiceList = new ArrayList<>();
        comboNum = 0;
        zaList = new ArrayList<>();
        grfText = "";
    }

    public static DanmakuExt getCachedExt(VideoDanmaku danmaku) {
        // A null extraBadge triggers the parse, so extras changed after the first call are not
        // reflected. danmaku.extras must be non-null because fromMap calls size() on it.
        if (danmaku.extraBadge == null) {
            danmaku.extraBadge = fromMap(danmaku.extras);
        }
        return danmaku.extraBadge;
    }

    /**
     * Returns 0 for null, empty or unparseable input: "42" gives 42, while "12a" is logged and
     * gives 0.
     */
    public static long parseLongOrZero(String s) {
        long r = 0;
        if (!TextUtils.isEmpty(s)) {
            try {
                r = Long.parseLong(s);
            } catch (NumberFormatException e) {
                SinkLogger.error(TAG, "getInteger" + e.getMessage());
            }
        }
        return r;
    }

    /**
     * Null and "" both become ""; any other string is returned unchanged.
     */
    public static String nonNullString(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    /**
     * Splits on commas and skips pieces that fail to parse: "1,x,3" gives [1, 3], and " 2" is
     * dropped because the leading space fails Long.parseLong. Empty input gives an empty list.
     */
    private static List<Long> parseLongList(String s) {
        List<Long> list = new ArrayList<>();
        if (TextUtils.isEmpty(s)) {
            return list;
        }
        String[] ts = s.split(",");
        for (String item : ts) {
            try {
                list.add(Long.parseLong(item));
            } catch (Exception e) {
            }
        }
        return list;
    }

    @Override
    public String toString() {
        return "giftId=" + giftId + ",payType=" + payType + ",giftName=" + giftName + ",giftCost=" + giftCost +
                ",giftNum=" + giftNum + ",faceUrl=" + faceUrl + ",comboId=" + comboId +
                ",comboNum=" + comboNum + "singleComboGiftNum," + singleComboGiftNum + "singleGiftPrice," +
                singleGiftPrice + ",comboTotal=" + comboTotal + ",recvKolName=" + recvKolName +
                ",recvKolUid=" + recvKolUid + ",comboStatus=" + comboStatus +
                ",anchorId=" + anchorId + ",anchorName=" + anchorName + ",jumpType=" + jumpType +
                ",rid=" + roomId + ",rs=" + recvScore + ",rd=" + recvDiff + ",rg=" + recvGroup +
                ",rn=" + recvNum + ",rr=" + recvRank + ",zuoqiId=" + zuoqiId +
                ",zuoqiAvatarUrl=" + zuoqiAvatarUrl + ",attrSrcContent=" + attrSrcContent;
    }

    private static DanmakuExt fromMap(Map<String, String> map) {
        DanmakuExt ext = new DanmakuExt();
        // An empty map returns before the post-loop assignments, so videoInfo stays null and
        // bannerFlag false here. A non-empty map without "vi_rs" gets the shared default instead.
        if (map.size() == 0) {
            return ext;
        }
        // Only a "vi_rs" entry replaces this default.
        RoomJumpInfo jumpInfo = defaultJumpInfo;
        // These two flags are gathered across entries because map iteration order is not fixed,
        // and they are combined after the loop.
        Boolean bt = Boolean.valueOf(false);
        Boolean banner = Boolean.valueOf(false);

        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Keys not listed below fall to default and are ignored.
            switch (key) {
                case "giftId":
                    ext.giftId = parseIntOrZero(value);
                    break;
                case "gt":
                    ext.payType = parseIntOrZero(value);
                    break;
                case "n":
                    ext.giftName = nonNullString(value);
                    break;
                case "giftCost":
                    // giftCost is a long but is parsed as an int, so a value outside int range
                    // becomes 0.
                    ext.giftCost = parseIntOrZero(value);
                    break;
                case "gn":
                    ext.giftNum = parseIntOrZero(value);
                    break;
                case "f":
                    ext.faceUrl = nonNullString(value);
                    // The face url doubles as the mount avatar url.
                    ext.zuoqiAvatarUrl = ext.faceUrl;
                    break;
                case "cid":
                    ext.comboId = nonNullString(value);
                    break;
                case "cn":
                    ext.comboNum = parseIntOrZero(value);
                    break;
                case "egn":
                    ext.singleComboGiftNum = parseIntOrZero(value);
                    break;
                case "gp":
                    ext.singleGiftPrice = parseIntOrZero(value);
                    break;
                case "ct":
                    ext.comboTotal = parseIntOrZero(value);
                    break;
                case "cs":
                    ext.comboStatus = parseIntOrZero(value);
                    break;
                case "kd":
                    ext.recvKolUid = parseLongOrZero(value);
                    break;
                case "kn":
                    ext.recvKolName = nonNullString(value);
                    break;
                case "jId":
                    ext.anchorId = parseLongOrZero(value);
                    break;
                case "an":
                    ext.anchorName = nonNullString(value);
                    break;
                case "t":
                    ext.jumpType = parseIntOrZero(value);
                    break;
                case "rid":
                    ext.roomId = nonNullString(value);
                    break;
                case "rs":
                    ext.recvScore = parseLongOrZero(value);
                    break;
                case "rd":
                    ext.recvDiff = parseLongOrZero(value);
                    break;
                case "rr":
                    ext.recvRank = parseIntOrZero(value);
                    break;
                case  "rn":
                    ext.recvNum = parseIntOrZero(value);
                    break;
                case "rg":
                    ext.recvGroup = nonNullString(value);
                    break;
                case "zuoqi_id":
                    ext.zuoqiId = parseIntOrZero(value);
                    break;
                case "zuoqi_n":
                    ext.zuoqiName = nonNullString(value);
                    break;
                case "c":
                    ext.commentText = nonNullString(value);
                    break;
                case "ml":
                    ext.mlLevel = parseIntOrZero(value);
                    break;
                case "fu":
                    ext.fuUrl = nonNullString(value);
                    break;
                case "kds":
                    value = nonNullString(value);
                    ext.kdList =  parseLongList(value);
                    break;
                case "bt":
                    // Only the exact value "fg" sets this flag.
                    bt = TextUtils.equals("fg", value);
                    break;
                case "banner":
                    banner = TextUtils.equals("1", value);
                    break;
                case "vi_rs":
                    int videoType = parseIntOrZero(value);
                    // For example "vi_rs"="2" builds jump info with room style 2, and a malformed
                    // value gives style 0.
                    jumpInfo = new RoomJumpInfo.Builder().withRoomStyle(videoType).build();
                    break;
                case "zl":
                case "zn":
                case "zm":
                case "zaid":
                    // Any of the four medal keys builds a single medal from all four, read
                    // directly from the map. The size check stops the remaining keys of the group
                    // from adding copies. A missing key parses to 0 or "".
                    if (ext.zaList.size() == 0) {
                        FansGuardianMedal medal = new FansGuardianMedal();
                        medal.level = parseIntOrZero(map.get("zl"));
                        medal.medalName = nonNullString(map.get("zn"));
                        medal.rank = parseIntOrZero(map.get("zm"));
                        medal.anchorId = parseLongOrZero(map.get("zaid"));
                        ext.zaList.add(medal);
                    }
                    break;
                case "nf":
                    // "0", an empty value or a malformed one makes normalFollow true, and "1"
                    // makes it false; without the key the default true stays.
                    ext.normalFollow = parseIntOrZero(value) == 0;
                    break;
                case "buy_url":
                    ext.buyUrl = nonNullString(value);
                    break;
                case "goods_name":
                    ext.goodsName = nonNullString(value);
                    break;
                case "bw_wear":
                    // Replaces the default badge that the constructor built from "".
                    ext.wearBadge = new DanmakuBadge(nonNullString(value));
                    break;
                case "u_sent":
                    ext.uSent = TextUtils.equals("1", value);
                    break;
                case "u_xz":
                    String choiceText = nonNullString(value);
                    ext.choiceList = new ArrayList<>();
                    if (!TextUtils.isEmpty(choiceText)) {
                        // The pipe is escaped because split takes a regex; "a||b|" yields [a, b]
                        // since empty pieces are skipped.
                        String[] targets = choiceText.split("\\|");
                        for (String target : targets) {
                            if (!TextUtils.isEmpty(target)) {
                                ext.choiceList.add(target);
                            }
                        }
                    }
                    break;
                case "gst":  // only 0, 1 and 2 are accepted
                    ext.giftStatus = parseIntOrZero(value);
                    // Out-of-range values such as "5" or "-1" are stored as 0.
                    if (ext.giftStatus < 0 || ext.giftStatus > 2) {
                        ext.giftStatus = 0;
                    }
                    break;
                case "gfk_merge":
                    try {
                        value = nonNullString(value);
                        if (TextUtils.isEmpty(value)) {
                            break;
                        }
                        // A malformed JSON string throws here, before attrSrcContent is assigned,
                        // so the field stays null and the error is only logged.
                        JSONObject obj = new JSONObject(value);
                        ext.attrSrcContent = new HashMap<>();
                        String attrName;
                        for (Iterator keys = obj.keys(); keys.hasNext(); ) {
                            attrName = (String) keys.next();
                            // Entries with a missing or empty string value are left out of the
                            // map.
                            String attrValue = obj.optString(attrName, null);
                            if (TextUtils.isEmpty(attrValue)) {
                                continue;
                            }
                            ext.attrSrcContent.put(attrName, attrValue);
                        }
                    } catch (Exception e) {
                        SinkLogger.error(TAG, e.toString(), e);
                    }
                    break;
                case "grf":
                    ext.grfText = nonNullString(value);
                    break;
                default:
                    break;
            }
        }
        // Both conditions must hold: "bt"="fg" and "banner"="1".
        ext.bannerFlag = (bt.booleanValue() && banner.booleanValue());
        ext.videoInfo = jumpInfo;
        return ext;
    }

    /**
     * Same rule as parseLongOrZero for ints: "3000000000" overflows int, is logged and gives 0.
     */
    public static int parseIntOrZero(String s) {
        int r = 0;
        if (!TextUtils.isEmpty(s)) {
            try {
                r = Integer.parseInt(s);
            } catch (NumberFormatException e) {
                SinkLogger.error(TAG, "getInteger" + e.getMessage());
            }
        }
        return r;
    }
}
