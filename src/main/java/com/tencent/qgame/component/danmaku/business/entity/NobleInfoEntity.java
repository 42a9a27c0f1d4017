/*
 * Stores everything shown for one noble level as a single flat database row, unique on
 * levelNobleBasic under the REPLACE clause. Field name suffixes sort the columns into groups, and
 * each getter gathers one group into a new object: NobleBasic fields into NobleBasicInfo,
 * NobleDanmuku and specialDanmaku fields into NobleBarrageInfo, NobleEnter fields into
 * NobleEnterRoomInfoEntity, NobleOpen fields into NobleOpenInfoEntity, and the name card
 * background into NobleNameCardInfoEntity. The getters here only read fields, so they can be
 * called in any order.
 */
package com.tencent.qgame.component.danmaku.business.entity;

import com.tencent.component.db.ConflictClause;
import com.tencent.jaltalor.component.danmaku.business.entity.NobleBarrageInfo;
import com.tencent.jaltalor.component.danmaku.business.entity.NobleBasicInfo;
import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.UniqueConstraint;

import java.util.ArrayList;
import java.util.List;

@UniqueConstraint(clause = ConflictClause.REPLACE, columnNames = "levelNobleBasic")
public class NobleInfoEntity extends DbEntity {
    public String addTextNobleEnter = "";
    public int timeNobleOpen = 0;
    public String barrageBgClassicalNobleDanmuku = "";
    public String bgNobleNameCard = "";
    /**
     * Passed unchanged to NobleBarrageInfo alongside the specialDanmaku fields; this class gives
     * the number no meaning of its own.
     */
    public int isSpecialDanmakuInt = 0;
    public String barrageColorNobleDanmuku = "";
    public String bigMedalNobleBasic = "";
    public String bgStrokeColorPortraitFullNobleDanmuku = "";
    public String borderColorInputBoxNobleDanmuku = "";
    public int timeNobleEnter = 0;
    public String nameNobleBasic = "";
    public String specialDanmakuBgRImgUrl = "";
    /**
     * The list fields start empty rather than null, so a default row hands non-null lists to
     * NobleBarrageInfo.
     */
    public List<String> specialDanmakuNickGradientColor = new ArrayList();
    public String bgNobleEnter = "";
    public String gifMedalNobelBasic = "";
    /**
     * The unique column, so saving a second row with the same level replaces the first.
     */
    public int levelNobleBasic = 0;
    public String specialDanmakuBgRImgUrlShow = "";
    public String effectNobleOpen = "";
    public String textColorInputBoxNobleDanmuku = "";
    public List<String> specialDanmakuNickGradientColorShowLand = new ArrayList();
    public String webpMedalNobleBasic = "";
    public String bgColorInputBoxNobleDanmuku = "";
    public String barrageBgHorizontalFullNobleDanmuku = "";
    public String bgSolidColorPortraitFullNobleDanmuku = "";
    public String specialDanmakuBgHeadUrlLand = "";
    public String smallMedalNobleBasic = "";
    public String barrageBgFullNobleEnter = "";
    public String barrageBgPortraitFullNobleDanmuku = "";
    /**
     * Declared as ArrayList while the two gradient lists are declared as List; all three go into
     * the barrage object.
     */
    public ArrayList<String> specialDanmakuBgTailUrlMapLand = new ArrayList<>();
    public String barrageColorNobleEnter = "";
    public int barrageTimeNobleDanmuku = 0;
    public String specialDanmakuBgMidUrlLand = "";
    public String animationMaskNobleEnter = "";
    public String barrageBgClassicalNobleEnter = "";
    public String bgNobleOpen = "";
    public String globalNotifyBgNobleOpen = "";

    /**
     * The eighteen arguments are positional and follow NobleBarrageInfo's constructor: colour and
     * time first, then the three backgrounds, the input box colours, the portrait stroke and solid
     * colours, isSpecialDanmakuInt and the special images and lists. Many adjacent ones are
     * Strings, so a swap compiles and misplaces a value without warning. The three list fields are
     * passed as the objects this row holds; this method makes no copy.
     */
    public NobleBarrageInfo getNobleBarrageInfoEntity() {
        return new NobleBarrageInfo(this.barrageColorNobleDanmuku, this.barrageTimeNobleDanmuku,
                this.barrageBgClassicalNobleDanmuku, this.barrageBgHorizontalFullNobleDanmuku,
                this.barrageBgPortraitFullNobleDanmuku, this.textColorInputBoxNobleDanmuku,
                this.borderColorInputBoxNobleDanmuku, this.bgColorInputBoxNobleDanmuku,
                this.bgStrokeColorPortraitFullNobleDanmuku, this.bgSolidColorPortraitFullNobleDanmuku,
                this.isSpecialDanmakuInt, this.specialDanmakuBgRImgUrl, this.specialDanmakuBgRImgUrlShow,
                this.specialDanmakuBgHeadUrlLand, this.specialDanmakuBgMidUrlLand,
                this.specialDanmakuBgTailUrlMapLand, this.specialDanmakuNickGradientColor,
                this.specialDanmakuNickGradientColorShowLand);
    }

    /**
     * Builds a fresh NobleBasicInfo from level, name and the four medal image fields, in that
     * order.
     */
    public NobleBasicInfo getNobleBasicInfoEntity() {
        return new NobleBasicInfo(this.levelNobleBasic, this.nameNobleBasic, this.smallMedalNobleBasic,
                this.bigMedalNobleBasic, this.gifMedalNobelBasic, this.webpMedalNobleBasic);
    }

    /**
     * Seven NobleEnter values, starting with the int timeNobleEnter and followed by six Strings in
     * the constructor's order.
     */
    public NobleEnterRoomInfoEntity getNobleEnterRoomInfoEntity() {
        return new NobleEnterRoomInfoEntity(this.timeNobleEnter, this.barrageColorNobleEnter, this.addTextNobleEnter,
                this.bgNobleEnter, this.animationMaskNobleEnter, this.barrageBgClassicalNobleEnter,
                this.barrageBgFullNobleEnter);
    }

    /**
     * Only bgNobleNameCard belongs to this group.
     */
    public NobleNameCardInfoEntity getNobleNameCardInfoEntity() {
        return new NobleNameCardInfoEntity(this.bgNobleNameCard);
    }

    /**
     * timeNobleOpen first, then the background, effect and global notify background Strings.
     */
    public NobleOpenInfoEntity getNobleOpenInfoEntity() {
        return new NobleOpenInfoEntity(this.timeNobleOpen, this.bgNobleOpen, this.effectNobleOpen,
                this.globalNotifyBgNobleOpen);
    }

    @Override
    public String toString() {
        // Leaves out the gif and webp medal fields, the portrait stroke and solid colours,
        // isSpecialDanmakuInt and every specialDanmaku field, so those values do not appear in
        // logged output.
        return "NobleInfoEntity{levelNobleBasic=" + this.levelNobleBasic + ", nameNobleBasic=\'" + this.nameNobleBasic
                + '\'' + ", smallMedalNobleBasic=\'" + this.smallMedalNobleBasic + '\'' + ", bigMedalNobleBasic=\'"
                + this.bigMedalNobleBasic + '\'' + ", barrageColorNobleDanmuku=\'" + this.barrageColorNobleDanmuku
                + '\'' + ", barrageTimeNobleDanmuku=" + this.barrageTimeNobleDanmuku + ", barrageBgClassicalNobleDanmuku=\'"
                + this.barrageBgClassicalNobleDanmuku + '\'' + ", barrageBgHorizontalFullNobleDanmuku=\'"
                + this.barrageBgHorizontalFullNobleDanmuku + '\'' + ", barrageBgPortraitFullNobleDanmuku=\'"
                + this.barrageBgPortraitFullNobleDanmuku + '\'' + ", textColorInputBoxNobleDanmuku=\'"
                + this.textColorInputBoxNobleDanmuku + '\'' + ", borderColorInputBoxNobleDanmuku=\'"
                + this.borderColorInputBoxNobleDanmuku + '\'' + ", bgColorInputBoxNobleDanmuku=\'"
                + this.bgColorInputBoxNobleDanmuku + '\'' + ", timeNobleEnter=" + this.timeNobleEnter
                + ", barrageColorNobleEnter=\'" + this.barrageColorNobleEnter + '\'' + ", addTextNobleEnter=\'"
                + this.addTextNobleEnter + '\'' + ", bgNobleEnter=\'" + this.bgNobleEnter + '\''
                + ", animationMaskNobleEnter=\'" + this.animationMaskNobleEnter + '\''
                + ", barrageBgClassicalNobleEnter=\'" + this.barrageBgClassicalNobleEnter + '\''
                + ", barrageBgFullNobleEnter=\'" + this.barrageBgFullNobleEnter + '\'' + ", timeNobleOpen="
                + this.timeNobleOpen + ", bgNobleOpen=\'" + this.bgNobleOpen + '\'' + ", effectNobleOpen=\'"
                + this.effectNobleOpen + '\'' + ", globalNotifyBgNobleOpen=\'" + this.globalNotifyBgNobleOpen + '\''
                + ", bgNobleNameCard=\'" + this.bgNobleNameCard + '\'' + '}';
    }
}
