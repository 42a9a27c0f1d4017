/*
 * Outcome of a reminder-live application: the same two values as LiveReminderApplyRspInfo plus an
 * error message and a success flag.
 */
package com.tencent.jaltalor.live.data.model;

/**
 * 预约直播申请返回的结果
 */
public class LiveReminderApplyResult {

    public long availableSystemClockTime;
    public int remainAvailableCount;
    public String errMsg;
    public boolean success;

    @Override
    public String toString() {
        // Every value is wrapped in single quotes, numbers and booleans included.
        return "LiveReminderApplyRspInfo{" +
                "availableSystemClockTime='" + availableSystemClockTime + '\'' +
                ", remainAvailableCount='" + remainAvailableCount + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", success='" + success + '\'' +
                '}';
    }
}
