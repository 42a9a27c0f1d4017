/*
 * Holds a user's membership flags, two state codes, a popup text version, a gray flag, two popup
 * text blocks and two SIM identifiers. copy takes all of these from another result, and toString
 * prints all but the SIM identifiers.
 */
package com.tencent.qgame.component.common.data.model;

public class CheckFreeFlowVipResult {

    /**
     * 是否vip用戶
     */
    public boolean isVip = false;

    /**
     * 是否svip用戶
     */
    public boolean isSvip = false;

    /**
     * 是否大王svip
     */
    public boolean isDaWangSvip = false;

    /**
     * 免流状态1
     */
    public int state1 = 0;

    /**
     * 免流状态2
     */
    public int state2 = 0;

    /**
     * 免流文案下拉弹窗版本号
     */
    public int ver = 0;

    /**
     * 是否灰度用户
     */
    public boolean isGray = true;

    /**
     * 更新用戶免流信息
     */
    public FreeFlowTextInfo updateText;

    /**
     * 开通免流 跳转信息
     */
    public FreeFlowTextInfo openText;

    /**
     * 当前使用sim卡
     */
    public String imsi_sim1 = "";

    public String imsi_sim2 = "";


    /**
     * Copies every field and returns this for chaining; a null argument leaves this object
     * unchanged. The two FreeFlowTextInfo objects are shared by reference, so later edits to them
     * show through both results.
     */
    public CheckFreeFlowVipResult copy(CheckFreeFlowVipResult result) {
        if (result != null) {
            isVip = result.isVip;
            updateText = result.updateText;
            openText = result.openText;
            ver = result.ver;
            isDaWangSvip = result.isDaWangSvip;
            isGray = result.isGray;
            isSvip = result.isSvip;
            state1 = result.state1;
            state2 = result.state2;
            imsi_sim1 = result.imsi_sim1;
            imsi_sim2 = result.imsi_sim2;
        }
        return this;
    }

    @Override
    public String toString() {
        // A null text block prints as the word null; otherwise its own toString is used.
        return "CheckFreeFlowVipResult{" +
                "isVip=" + isVip +
                ", isSvip=" + isSvip +
                ", isDaWangSvip=" + isDaWangSvip +
                ", state1=" + state1 +
                ", state2=" + state2 +
                ", ver=" + ver +
                ", isGray=" + isGray +
                ", openText=" + openText +
                ", updateText=" + updateText +
                '}';
    }
}
