/*
 * Holds an in-memory gift that is built only from a stored GiftDetailEntity. The constructor
 * copies the columns, turns integer flags into booleans and takes the list fields from the
 * entity's parsing getters. It also decodes the PK card JSON with Gson. Fields the entity lacks
 * (pack balance, tab, red dot, expiry items, match experience, role) keep their defaults until
 * callers assign them. The no-argument constructor always throws, so each instance comes from the
 * entity constructor or from clone. The graffiti configuration is parsed lazily on first request
 * and then cached in the object.
 */
package com.tencent.qgame.component.gift.data.model.gift;

import android.text.TextUtils;

import org.jetbrains.annotations.Nullable;

import com.google.gson.Gson;
import com.tencent.jaltalor.component.gift.data.model.gift.ExpireItem;
import com.tencent.jaltalor.component.gift.data.model.gift.GraffitiConfig;
import com.tencent.jaltalor.component.gift.data.model.gift.PkCardInfo;

import java.util.ArrayList;

public class GiftInfo implements Cloneable {

    public interface GiftConstants {
        int INDEX_0 = 0;
        int INDEX_1 = 1;
        int INDEX_2 = 2;
        int INDEX_3 = 3;
        int INDEX_4 = 4;
    }

    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;

    /**
     * Not set by the constructor; it stays 0 until a caller fills it in.
     */
    public long packBalance; // 每个礼物对应的包裹个数 只有GiftInfo才有此字段

    // base info
    public String version;
    public int giftId;
    public String name;
    public String imageUrl;
    public int price;
    public int exp;
    public String panelGifUrl;
    public String messageGifUrl;
    /**
     * The three flags below are true only when the stored value is exactly 1; a stored 2 becomes
     * false.
     */
    public boolean bannerFlag;
    public boolean comboFlag;
    public boolean rainFlag;
    public int type = 1;
    public int levelExp = 0;
    public String unit = "";
    public int valueType;
    public String desc;
    public String grandId;
    public String grandNameImageUrl;
    public String tvBarrageBgUrl;
    public int tvBarrageDuration;
    public int fgScore = 0;

    public int tagType = 0;
    public String tagContent; // 角标内容
    public String tagBgColor = "";
    public String tagTxtColor = "";
    /**
     * True for any positive stored value, a looser test than the == 1 used for the banner, combo
     * and rain flags.
     */
    public boolean supportBroadcast;
    public int tabType;
    public boolean needRedDot;

    /**
     * These list fields are filled from the entity getters, which each return a non-null list.
     * batchList and boundary are built fresh for each instance. boundary already carries the
     * scaling applied when it was stored.
     */
    public ArrayList<Integer> batchList;//礼物批量数字
    public ArrayList<Integer> boundary;//礼物高级预览边界点
    public ArrayList<Integer> effectNumsList;
    public ArrayList<ExpireItem> packExpireList;
    public String expiredTagContent;
    public int isLuckyGift = 0;
    public int isNameGift = 0;
    public long matchGiftExp;
    public int isPkCardGift = 0;
    public boolean delayShowBanner = false; // 是否延迟显示banner

    /**
     * Null unless isPkCardGift is 1 and the entity holds a non-empty JSON string.
     */
    public PkCardInfo pkCardInfo; // pk卡片信息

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

    /**
     * Not set by the constructor; it stays 0 until assigned.
     */
    public int role;

    public ArrayList<Integer> supportComboNums;

    /**
     * giftDetail must be non-null, since every line dereferences it.
     */
    public GiftInfo(GiftDetailEntity giftDetail) {
        this.version = giftDetail.version;
        this.giftId = giftDetail.giftId;
        this.name = giftDetail.name;
        this.imageUrl = giftDetail.imageUrl;
        this.price = giftDetail.price;
        this.exp = giftDetail.exp;
        this.panelGifUrl = giftDetail.panelGifUrl;
        this.messageGifUrl = giftDetail.messageGifUrl;
        this.bannerFlag = giftDetail.bannerFlag == 1;
        this.comboFlag = giftDetail.comboFlag == 1;
        this.rainFlag = giftDetail.rainFlag == 1;
        this.type = giftDetail.type;
        this.levelExp = giftDetail.levelExp;
        this.unit = giftDetail.unit;
        this.valueType = giftDetail.valueType;
        this.desc = giftDetail.desc;
        this.grandId = giftDetail.grandId;
        this.grandNameImageUrl = giftDetail.grandNameImageUrl;
        this.tvBarrageBgUrl = giftDetail.tvBarrageBgUrl;
        this.tvBarrageDuration = giftDetail.tvBarrageDuration;
        this.fgScore = giftDetail.fgScore;

        this.tagType = giftDetail.tagType;
        this.tagContent = giftDetail.tagContent;
        this.tagBgColor = giftDetail.tagBgColor;
        this.tagTxtColor = giftDetail.tagTxtColor;
        this.supportBroadcast = giftDetail.supportBroadcast > 0;

        this.batchList = giftDetail.getBatchList();
        this.boundary = giftDetail.getBoundary();
        this.isLuckyGift = giftDetail.isLuckyGift;
        this.isPkCardGift = giftDetail.isPkCardGift;
        this.isNameGift = giftDetail.isNameGift;
        // Banner delay is not stored separately: it is true exactly when the gift is a PK card
        // gift.
        this.delayShowBanner = giftDetail.isPkCardGift == 1;
        if (this.isPkCardGift == 1 && !TextUtils.isEmpty(giftDetail.pkCardInfo)) {
            // A new Gson instance parses the JSON here. A malformed string makes Gson throw, and
            // nothing catches that, so construction fails.
            this.pkCardInfo = new Gson().fromJson(giftDetail.pkCardInfo, PkCardInfo.class);
        }
        this.effectNumsList = giftDetail.getEffectNumsList();
        this.panelBarStyle = giftDetail.panelBarStyle;
        this.jumpStyle = giftDetail.jumpStyle;
        this.supportForAll = giftDetail.supportForAll;
        this.guardianLevel = giftDetail.guardianLevel;
        this.aiGiftType = giftDetail.aiGiftType;
        this.aiGiftDuration = giftDetail.aiGiftDuration;
        this.aiGiftMaterialList = giftDetail.aiGiftMaterialList;

        this.graffitiConfInfo = giftDetail.graffitiConfInfo;
        this.graffitiFlag = giftDetail.graffitiFlag;

        this.graffitiGiftTagType = giftDetail.graffitiGiftTagType;
        this.graffitiGiftTagContent = giftDetail.graffitiGiftTagContent;
        this.graffitiGiftTagBgColor = giftDetail.graffitiGiftTagBgColor;
        this.graffitiGiftTagTxtColor = giftDetail.graffitiGiftTagTxtColor;

        // Holds either a freshly parsed three-number list or the static default list that every
        // gift shares, so do not change it in place.
        supportComboNums = giftDetail.getSupportComboNums();
    }

    public boolean isJumpToLiveRoom() {
        return jumpStyle == GiftDetailEntity.GIFT_JUMP_STYLE_LIVE_ROOM_PAGE;
    }


    /**
     * Filled by getGraffitiConf on first use. It is not cleared if graffitiConfInfo is changed
     * afterwards, so a later change is not picked up once a value is cached.
     */
    private GraffitiConfig cachedGraffitiConfig;

    /**
     * Parses only when nothing is cached and the config string is non-empty. It returns null for
     * an empty string. If parse yields null, the next call parses again.
     */
    @Nullable
    public GraffitiConfig getGraffitiConf() {
        if (cachedGraffitiConfig == null && !TextUtils.isEmpty(graffitiConfInfo)) {
            cachedGraffitiConfig = GraffitiConfig.Companion.parse(graffitiConfInfo);
        }
        return cachedGraffitiConfig;
    }

    /**
     * Always throws, so the default constructor cannot produce an object; use
     * GiftInfo(GiftDetailEntity).
     */
    public GiftInfo() {
        throw new RuntimeException("can't be instance");
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Falls back to imageUrl when panelGifUrl is null or empty.
     */
    public String getPanelOrImageUrl() {
        return TextUtils.isEmpty(panelGifUrl) ? imageUrl : panelGifUrl;
    }

    public boolean isGraffiti() {
        return graffitiFlag == 1;
    }


    @Override
    public String toString() {
        // Leaves out effectNumsList, the AI and graffiti fields and the tag colours, so two gifts
        // differing only there print the same.
        return "GiftInfo{" +
                "packBalance=" + packBalance +
                ", version='" + version + '\'' +
                ", giftId=" + giftId +
                ", name='" + name + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", price=" + price +
                ", exp=" + exp +
                ", panelGifUrl='" + panelGifUrl + '\'' +
                ", messageGifUrl='" + messageGifUrl + '\'' +
                ", bannerFlag=" + bannerFlag +
                ", comboFlag=" + comboFlag +
                ", rainFlag=" + rainFlag +
                ", type=" + type +
                ", levelExp=" + levelExp +
                ", unit='" + unit + '\'' +
                ", valueType=" + valueType +
                ", desc='" + desc + '\'' +
                ", grandId='" + grandId + '\'' +
                ", grandNameImageUrl='" + grandNameImageUrl + '\'' +
                ", tvBarrageBgUrl='" + tvBarrageBgUrl + '\'' +
                ", tvBarrageDuration=" + tvBarrageDuration +
                ", fgScore=" + fgScore +
                ", tagType=" + tagType +
                ", tagContent='" + tagContent + '\'' +
                ", supportBroadcast=" + supportBroadcast +
                ", tabType=" + tabType +
                ", needRedDot=" + needRedDot +
                ", batchList=" + batchList +
                ", boundary=" + boundary +
                ", packExpireList=" + packExpireList +
                ", expiredTagContent='" + expiredTagContent + '\'' +
                ", isLuckyGift=" + isLuckyGift +
                ", isNameGift=" + isNameGift +
                ", role=" + role +
                ", matchGiftExp=" + matchGiftExp +
                ", isPkCardGift=" + isPkCardGift +
                ", delayShowBanner=" + delayShowBanner +
                ", pkCardInfo=" + pkCardInfo +
                ", panelBarStyle=" + panelBarStyle +
                ", jumpStyle=" + jumpStyle +
                ", supportForAll=" + supportForAll +
                ", guardianLevel=" + guardianLevel +
                ", supportComboNums=" + supportComboNums +
                '}';
    }

    /**
     * Object.clone copies fields shallowly: the lists, pkCardInfo and the cached graffiti config
     * are shared with the original, so changing one list in place affects both.
     */
    @Override
    public GiftInfo clone() throws CloneNotSupportedException {
        return (GiftInfo) super.clone();
    }
}
