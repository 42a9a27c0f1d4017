/*
 * Response giving the remaining reminder count, the last reminder time and the reminder interval
 * on JCE tags 0, 1 and 2. All three are primitives, so writeTo always emits every tag, and
 * readFrom reads them back in the same order. The overloaded constructors fill a leading run of
 * these fields and leave the rest at 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取开播提醒信息回包
 */


public final class SGetLiveStartRemindInfoRsp extends JceStruct
{
    /**
     * 剩余提醒数
     */
    public int remind_remain = 0;

    /**
     * 上一次提醒的时间
     */
    public long remind_last_time = 0L;

    /**
     * 提醒间隔
     */
    public int remind_interval = 0;

    public SGetLiveStartRemindInfoRsp()
    {
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {
        this.remind_remain = inputStream.read(this.remind_remain, 0, false);
        // remind_last_time is a long, so this call picks the long overload; an absent tag 1 keeps
        // the current value.
        this.remind_last_time = inputStream.read(this.remind_last_time, 1, false);
        this.remind_interval = inputStream.read(this.remind_interval, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        outputStream.write(this.remind_remain, 0);
        outputStream.write(this.remind_last_time, 1);
        outputStream.write(this.remind_interval, 2);
    }

    private static final long serialVersionUID = 0L;

    /**
     * For example, new SGetLiveStartRemindInfoRsp(3) still writes tags 1 and 2, both as 0.
     */
    public SGetLiveStartRemindInfoRsp(int remind_remain)
    {
        this.remind_remain = remind_remain;
    }

    public SGetLiveStartRemindInfoRsp(int remind_remain, long remind_last_time)
    {
        this.remind_remain = remind_remain;
        this.remind_last_time = remind_last_time;
    }

    public SGetLiveStartRemindInfoRsp(int remind_remain,
                                      long remind_last_time,
                                      int remind_interval)
    {
        this.remind_remain = remind_remain;
        this.remind_last_time = remind_last_time;
        this.remind_interval = remind_interval;
    }
}
