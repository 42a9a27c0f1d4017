/*
 * Describes one gift as a database row of the gift_info table, keyed by giftId. List-valued
 * settings (batch counts, boundary points, effect numbers and combo numbers) are stored as
 * comma-joined strings. The setters fold lists into those strings, and the getters parse them back
 * into fresh lists. GiftInfo's constructor reads the plain fields and the parsed lists from this
 * row.
 */
package com.tencent.qgame.component.gift.data.model.gift;

import android.text.TextUtils;

import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.DbIgnore;
import com.tencent.qgame.component.db.DbPrimaryKey;

import app.util.SinkLogger;

import java.util.ArrayList;
import java.util.List;

public class GiftDetailEntity extends DbEntity {
    @DbPrimaryKey
    public int giftId;

    public String version;
    public String name;
    public String imageUrl; // 礼物展示图
    public String panelGifUrl;
    public String messageGifUrl;
    public String desc;
    public String grandId;
    public String grandNameImageUrl;
    public String tvBarrageBgUrl;
    /**
     * Unlike most other string fields, the tag strings default to "" rather than null, so display
     * code reading them never sees null on a fresh row.
     */
    public String tagContent = ""; // 角标内容
    public String tagBgColor = "";
    public String tagTxtColor = "";

    public int price;
    public int exp;


    public int bannerFlag;
    public int comboFlag;
    public int rainFlag;
    /**
     * Also steers setBoundary's scale factor: 1 keeps values as given, while any other type
     * multiplies them by 10. Assign type before calling setBoundary.
     */
    public int type = 1;
    public int levelExp = 0;
    public String unit = "";
    public int fgScore = 0;

    public int tvBarrageDuration;
    public int tagType = 0;
    public int supportBroadcast = 0;
    /**
     * These defaults are what the getters parse when no setter has run, or when a setter got a
     * null or empty list.
     */
    public String batchList = "1,10,66,100,520,1314";
    public String boundary = "100,1000,3000,1000,5000";
    public String effectNums = "";
    public int valueType;
    public int isLuckyGift = 0;
    public int isNameGift = 0;
    public int isPkCardGift = 0; //是否pk卡片礼物
    public String pkCardInfo; // pk卡片配置

    public int panelBarStyle = 0; // 0 不显示 1 普通面板
    public int jumpStyle = 0; // 0 不跳转 1 跳转直播间页面
    public boolean supportForAll = true;

    public int guardianLevel = 0;

    //AI====
    public int aiGiftType = 0;
    public int aiGiftDuration = 0;
    public String aiGiftMaterialList = "";

    //涂鸦礼物
    public int graffitiFlag = 0; // 是否涂鸦礼物
    public String graffitiConfInfo = ""; // 涂鸦礼物配置

    public int graffitiGiftTagType = 0;
    public String graffitiGiftTagContent = "";
    public String graffitiGiftTagBgColor = "";
    public String graffitiGiftTagTxtColor = "";

    @DbIgnore
    public static final int GIFT_PAY_TYPE_DIAMOND = 1;
    @DbIgnore
    public static final int GIFT_PAY_TYPE_GOLD = 2;
    @DbIgnore
    public static final int GIFT_PAY_TYPE_PACK = 3;

    @DbIgnore // 礼物可连发数字设置
    public static final int SUPPORT_COMBO_COUNT = 3; // 礼物可连发数字数量
    @DbIgnore // 礼物可连发数字设置
    public static final ArrayList<Integer> sDefaultSupportComboNum = new ArrayList<>(SUPPORT_COMBO_COUNT);//默认可连发数字
    /**
     * Stored like the other list strings and read back through getSupportComboNums, which only
     * accepts exactly SUPPORT_COMBO_COUNT numbers.
     */
    public String supportComboNums = "1,3,5";

    static {
        sDefaultSupportComboNum.add(1);
        sDefaultSupportComboNum.add(3);
        sDefaultSupportComboNum.add(5);
    }

    @DbIgnore
    public static final int GIFT_PANEL_BAR_STYLE_NONE = 0;
    @DbIgnore
    public static final int GIFT_PANEL_BAR_STYLE_NORMAL = 1;

    @DbIgnore
    public static final int GIFT_JUMP_STYLE_NONE = 0;
    @DbIgnore
    public static final int GIFT_JUMP_STYLE_LIVE_ROOM_PAGE = 1;

    private String list2string(List<Integer> list, String defalut) {
        return list2string(list, 1, defalut);
    }

    /**
     * Joins each element times batch with commas and adds no trailing comma; for example [1,10,66]
     * with batch 10 gives "10,100,660". A null or empty list returns the given default, which the
     * setters pass as the field's current value, so such a call leaves the field unchanged.
     */
    private String list2string(List<Integer> list, int batch, String defalut) {
        if (list == null || list.size() == 0) {
            return defalut;
        }
        StringBuilder buffer = new StringBuilder();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            buffer.append(list.get(i) * batch);
            if (i != size - 1) {
                buffer.append(",");
            }
        }
        return buffer.toString();
    }

    public void setBatchList(List<Integer> list) {
        batchList = list2string(list, batchList);
    }

    public void setBoundary(List<Integer> list) {
        // Example: with type 2, [100,1000] is stored as "1000,10000"; with type 1 it stays
        // "100,1000".
        boundary = list2string(list, type == 1 ? 1 : 10, boundary);
    }

    public void setEffectNumsList(List<Integer> list) {
        effectNums = list2string(list, effectNums);
    }

    public void setSupportComboNums(List<Integer> numList) {
        supportComboNums = list2string(numList, supportComboNums);
    }

    /**
     * Splits on commas and keeps only non-empty, digits-only pieces, so "1,,x,-5,3" gives [1,3];
     * the minus sign is not a digit. Null gives an empty list. A digit string too large for int
     * throws NumberFormatException, which is logged and that piece skipped. Every call builds a
     * new list, so callers may change it freely.
     */
    private ArrayList<Integer> string2list(String listString) {
        ArrayList<Integer> list = new ArrayList<>();
        if (listString == null) {
            return list;
        }
        String[] array = listString.split(",");
        for (String item : array) {
            try {
                if (!TextUtils.isEmpty(item) && TextUtils.isDigitsOnly(item)) {
                    list.add(Integer.parseInt(item));
                }
            } catch (NumberFormatException e) {
                SinkLogger.error("GiftDetailEntity", e.toString());
            }
        }
        return list;
    }

    public ArrayList<Integer> getBatchList() {
        return string2list(batchList);
    }

    public ArrayList<Integer> getBoundary() {
        return string2list(boundary);

    }

    public ArrayList<Integer> getEffectNumsList() {
        return string2list(effectNums);
    }

    public ArrayList<Integer> getSupportComboNums() {
        ArrayList<Integer> nums = string2list(supportComboNums);
        // Exactly three parsed numbers are required: "2,4,6" gives [2,4,6], but "1,3" or "1,3,5,7"
        // falls back to the shared default [1,3,5].
        return nums.size() == SUPPORT_COMBO_COUNT ? nums : sDefaultSupportComboNum;
    }

    /**
     * Static and not final, so reassigning it changes the table name getTableName reports for
     * every instance.
     */
    public static String sBasicTableName = "gift_info";

    @Override
    public String getTableName() {
        return sBasicTableName;
    }
}
