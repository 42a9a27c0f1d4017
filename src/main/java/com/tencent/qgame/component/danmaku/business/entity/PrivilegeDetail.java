/*
 * Holds one privilege level's details as a database entity keyed by userLevel, and the object can
 * also go through Java serialization. Callers set and read the public fields directly. The lead
 * and reward fields start at zero until they are assigned. toString gives a comma-separated
 * summary of the core level fields.
 */
package com.tencent.qgame.component.danmaku.business.entity;

import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.DbPrimaryKey;

import java.io.Serializable;

public class PrivilegeDetail extends DbEntity implements Serializable {

    /**
     * 特权等级
     */
    @DbPrimaryKey
    public int userLevel;
    /**
     * toString still prints this field as bigLevel, so removing it means changing that output too.
     */
    @Deprecated
    public int userBigLevel;
    /**
     * 特权等级名称
     */
    public String levelName;
    /**
     * 当前经验
     */
    public long levelExp;
    /**
     * 升级经验
     */
    public long upgradeExp;
    /**
     * 升级tips
     */
    public String upgradeExpTips;
    /**
     * 特权icon图片地址
     */
    public String iconUrl;
    /**
     * 特权大图地址
     */
    public String bigPicUrl;
    /**
     * 特权信息最后更新时间
     */
    public long updateTime;
    /**
     * 引导类型
     */
    public int leadType = 0;
    /**
     * 充值引导后获得的钻石
     */
    public int rewardDiamondNum = 0;
    /**
     * 充值引导后获得的贵族等级
     */
    public int rewardLevel = 0;


    /**
     * Serialized data made under a different value fails to deserialize, so change this only on an
     * incompatible change to the fields.
     */
    private static final long serialVersionUID = 4065047113923211418L;

    /**
     * Leaves out upgradeExpTips, leadType, rewardDiamondNum and rewardLevel, so those values never
     * appear in this string.
     */
    @Override
    public String toString() {
        return "level=" + userLevel + ","
                + "bigLevel=" + userBigLevel + ","
                + "levelName=" + levelName + ","
                + "levelExp=" + levelExp + ","
                + "upgradeExp=" + upgradeExp + ","
                + "iconUrl=" + iconUrl + ","
                + "bigPicUrl=" + bigPicUrl + ","
                + "updateTime=" + updateTime;
    }

    /**
     * Named integer values from zero through seven; nothing in the class shown reads them.
     */
    public interface PrivilegeLevelConstants {
        int valueZero = 0;
        int valueOne = 1;
        int valueTwo = 2;
        int valueThree = 3;
        int valueFour = 4;
        int valueFive = 5;
        int valueSix = 6;
        int valueSeven = 7;
    }

}
