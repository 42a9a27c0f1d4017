/*
 * Holds a start-remind response as five tagged fields, numbered 0 to 4 in declaration order.
 * readFrom decodes them and writeTo encodes them under the same numbers. The constructors set a
 * leading prefix of the fields in that order and leave the rest at their declared defaults.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLiveStartRemindRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    /**
     * This field defaults to true, and readFrom passes the current value as the fallback. A
     * message without tag 0 therefore leaves a freshly built object reading true, not false.
     */
    public boolean is_remind = true;
    public int remind_remain = 0;
    public long remind_last_time = 0L;
    public int remind_interval = 0;
    @Nullable
    public String prompt_msg = "";

    @Override
    public void readFrom(JceInputStream _ios) {
        is_remind = _ios.read(is_remind, 0, false);
        remind_remain = _ios.read(remind_remain, 1, false);
        remind_last_time = _ios.read(remind_last_time, 2, false);
        remind_interval = _ios.read(remind_interval, 3, false);
        // prompt_msg is read with readString and assigned directly, so the field does not keep its
        // empty default.
        prompt_msg = _ios.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(is_remind, 0);
        _os.write(remind_remain, 1);
        _os.write(remind_last_time, 2);
        _os.write(remind_interval, 3);
        // Only prompt_msg can be skipped: a null value leaves tag 4 out, while tags 0 to 3 are
        // written every time.
        if (null != prompt_msg) {
            _os.write(prompt_msg, 4);
        }
    }



    public SLiveStartRemindRsp() {
    }



    /**
     * Sets only is_remind, so the counters stay 0 and prompt_msg stays "".
     */
    public SLiveStartRemindRsp(
        boolean is_remind
    ) {
        this.is_remind = is_remind;
    }

    public SLiveStartRemindRsp(
        boolean is_remind,
        int remind_remain
    ) {
        this.is_remind = is_remind;
        this.remind_remain = remind_remain;
    }

    public SLiveStartRemindRsp(
        boolean is_remind,
        int remind_remain,
        long remind_last_time
    ) {
        this.is_remind = is_remind;
        this.remind_remain = remind_remain;
        this.remind_last_time = remind_last_time;
    }

    public SLiveStartRemindRsp(
        boolean is_remind,
        int remind_remain,
        long remind_last_time,
        int remind_interval
    ) {
        this.is_remind = is_remind;
        this.remind_remain = remind_remain;
        this.remind_last_time = remind_last_time;
        this.remind_interval = remind_interval;
    }

    public SLiveStartRemindRsp(
        boolean is_remind,
        int remind_remain,
        long remind_last_time,
        int remind_interval,
        String prompt_msg
    ) {
        this.is_remind = is_remind;
        this.remind_remain = remind_remain;
        this.remind_last_time = remind_last_time;
        this.remind_interval = remind_interval;
        this.prompt_msg = prompt_msg;
    }
}
