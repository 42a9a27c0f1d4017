/*
 * Mutable holder for one PK status snapshot: ids, a sequence number, a step code with its source,
 * several timestamps, the two AnchorInfo sides and an optional CardUpdateInfo. The String fields
 * start empty, pkStatusFrom starts as SOURCE_SERVER, pkStatus as STATUS_STEP_0 and serverTime as
 * the current time in seconds. The AnchorInfo and CardUpdateInfo references start null.
 */
package com.tencent.jaltalor.component.anchorpk.audience;

public class AnchorPkStatus {

    /**
     * Each step code is ten times its suffix, so STATUS_STEP_7 is 70 and the full range runs from
     * 0 to 140.
     */
    public static final int STATUS_STEP_0 = 0;
    public static final int STATUS_STEP_1 = 10;
    public static final int STATUS_STEP_2 = 20;
    public static final int STATUS_STEP_3 = 30;
    public static final int STATUS_STEP_4 = 40;
    public static final int STATUS_STEP_5 = 50;
    public static final int STATUS_STEP_6 = 60;
    public static final int STATUS_STEP_7 = 70;
    public static final int STATUS_STEP_8 = 80;
    public static final int STATUS_STEP_9 = 90;

    /**
     * Values for pkStatusFrom; since that field is a plain String, nothing in this class limits it
     * to these two.
     */
    public static final String SOURCE_SERVER = "server";

    public static final String SOURCE_INTERNAL = "internal";

    public static final int STATUS_STEP_10 = 100;
    public static final int STATUS_STEP_11 = 110;
    public static final int STATUS_STEP_12 = 120;
    public static final int STATUS_STEP_13 = 130;
    public static final int STATUS_STEP_14 = 140;

    /**
     * Stage codes follow the same ten-per-suffix pattern from 0 to 100, plus PK_STAGE_35 at 35
     * between stages 3 and 4; no field in this class holds a stage code.
     */
    public static final int PK_STAGE_0 = 0;
    public static final int PK_STAGE_1 = 10;
    public static final int PK_STAGE_2 = 20;
    public static final int PK_STAGE_3 = 30;
    public static final int PK_STAGE_35 = 35;
    public static final int PK_STAGE_4 = 40;
    public static final int PK_STAGE_5 = 50;
    public static final int PK_STAGE_6 = 60;
    public static final int PK_STAGE_7 = 70;
    public static final int PK_STAGE_8 = 80;
    public static final int PK_STAGE_9 = 90;
    public static final int PK_STAGE_10 = 100;

    public String cId = "";

    public String pkId = "";

    public long seq;

    public String pkStatusFrom = SOURCE_SERVER;//数据来源

    /**
     * Holds a STATUS_STEP_* code; a new object starts at 0.
     */
    public int pkStatus = STATUS_STEP_0;

    public long pkStatusTime;

    public long pkStartTime;

    public long pkEndTime;

    public long pkPunishTime;

    /**
     * Both sides start null, and toString prints them as "null" until they are assigned.
     */
    public AnchorInfo hostAnchor;

    public AnchorInfo guestAnchor;

    // seconds since the epoch
    public long serverTime = System.currentTimeMillis() / 1000;

    /**
     * Left out of toString, as is remark.
     */
    public CardUpdateInfo cardUpdate;

    public String remark = "";

    @Override
    public String toString() {
        // cId, pkId and seq are joined with no separator between them, so cId "a", pkId "b" and
        // seq 3 print as cId=apkId=bseq=3.
        return "AnchorPkStatus{" +
                "cId=" + cId + "pkId=" + pkId + "seq=" + seq +
                ", pkStatus=" + pkStatus +
                ", pkStatusTime=" + pkStatusTime +
                ", pkStartTime=" + pkStartTime +
                ", pkEndTime=" + pkEndTime +
                ", pkPunishTime=" + pkPunishTime +
                ", serverTime=" + serverTime +
                ", pkStatusFrom=" + pkStatusFrom +
                ", hostAnchor=" + hostAnchor +
                ", guestAnchor=" + guestAnchor +
                "}";
    }
}
