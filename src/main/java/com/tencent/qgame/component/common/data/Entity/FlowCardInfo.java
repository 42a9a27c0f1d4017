/*
 * Holds a flow card's check result, two flags, display texts and timestamps, though copyFrom and
 * toString deal only with the two flags.
 */
package com.tencent.qgame.component.common.data.Entity;

public class FlowCardInfo {
    /**
     * 流量白名单校验
     * true为默认校验通过
     */
    public boolean isCardCheckPass = true;
    /**
     * 是否免流
     */
    public boolean isMianLiu = false;
    /**
     * 免流tip文案
     */
    public String tipText = "";
    /**
     * 引导按钮文案
     */
    public String actionText = "";

    /**
     * 免流账号有效期
     */
    public long expireTime = 0;

    /**
     * 进入免流校验时间
     */
    public long checkTime = 0;

    /**
     * 免流信息更新时间
     */
    public long refreshTime = 0;

    /**
     * A null argument is ignored. Only the two flags are copied, so the texts and times keep their
     * current values.
     */
    public void copyFrom(FlowCardInfo information) {
        if (information != null) {
            isCardCheckPass = information.isCardCheckPass;
            isMianLiu = information.isMianLiu;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("mIsMianLiu=").append(isMianLiu);
        sb.append(",mIsCardCheckPass=").append(isCardCheckPass);

        return sb.toString();
    }
}
