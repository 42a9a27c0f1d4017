/*
 * Data for one card shown during a PK. Identity rests on id, cardNo, anchorId and startTime, so a
 * copy with a later endTime, new progress or new urls still equals the old one and hashes the
 * same.
 */
package com.tencent.jaltalor.component.anchorpk.audience;

/**
 * PK 保险卡信息：一张卡由送卡人在 startTime 送出，到 endTime 失效（秒）
 */
public class QuateRelInfo {

    /**
     * 卡对应的礼物 id 及卡序号
     */
    public int id;

    public int cardNo;

    /**
     * 送卡人
     */
    public long anchorId;

    public String faceUrl = "";

    public String nickName = "";

    public long startTime;

    public long endTime;

    /**
     * 护罩对应卡的唯一标识，取送卡时间
     */
    public long cardTime;

    public String staticImageUrl;

    public String appearAnimUrl;

    public int cardType;

    /**
     * 详情里接在送卡人昵称后的送卡描述，以及卡的效果
     */
    public String description = "";

    public String content = "";

    public int price;

    public String remark = "";

    /**
     * 护罩卡冻结分数；带倒计时的卡显示进度
     */
    public boolean hasShelter;

    public boolean hasProgress;

    public int progress;

    /**
     * 同一张卡：同一礼物、同一序号、同一送卡人和送卡时间
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuateRelInfo)) {
            return false;
        }
        QuateRelInfo other = (QuateRelInfo) o;
        return id == other.id && cardNo == other.cardNo && anchorId == other.anchorId
                && startTime == other.startTime;
    }

    @Override
    public int hashCode() {
        // Folds each long into an int by XOR of its high and low halves, and combines only the
        // four fields equals compares.
        return ((id * 31 + cardNo) * 31 + (int) (anchorId ^ (anchorId >>> 32))) * 31
                + (int) (startTime ^ (startTime >>> 32));
    }

    @Override
    public String toString() {
        // Leaves out urls, texts and progress, showing just the identity fields plus endTime.
        return "QuateRelInfo{id=" + id + ", cardNo=" + cardNo + ", anchorId=" + anchorId
                + ", startTime=" + startTime + ", endTime=" + endTime + '}';
    }
}
