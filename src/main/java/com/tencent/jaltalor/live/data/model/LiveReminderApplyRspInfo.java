/*
 * Response carrying the available clock time and the remaining count for a reminder-live
 * application.
 */
package com.tencent.jaltalor.live.data.model;

/**
 * 预约直播申请返回的结果
 */
public class LiveReminderApplyRspInfo {

    public long availableSystemClockTime;
    public int remainAvailableCount;

    @Override
    public String toString() {
        return "LiveReminderApplyRspInfo{" +
                "availableSystemClockTime='" + availableSystemClockTime + '\'' +
                ", remainAvailableCount='" + remainAvailableCount + '\'' +
                '}';
    }
}
