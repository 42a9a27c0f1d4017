/*
 * Holds three values, last_update_ts, value and pid, and maps them to JCE tags 0, 1 and 2 in both
 * readFrom and writeTo. Constructors fill the fields left to right, leaving the rest at their
 * defaults of 0 and the empty string.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGiftDiamondSumPerPidInfo extends JceStruct
{

    private static final long serialVersionUID = 0L;

    public long last_update_ts = 0L;

    public long value = 0L;

    @Nullable
    public String pid = "";


    public SGiftDiamondSumPerPidInfo()
    {
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The two longs keep their current values when their tags are missing, so a fresh instance
        // reads back 0 for each.
        last_update_ts = _is.read(last_update_ts, 0, false);
        value = _is.read(value, 1, false);
        pid = _is.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(last_update_ts, 0);
        _os.write(value, 1);
        // pid is the only field that can be skipped on write; both longs are always emitted.
        if (pid != null)
            _os.write(pid, 2);
    }

    public SGiftDiamondSumPerPidInfo(long last_update_ts)
    {
        this.last_update_ts = last_update_ts;
    }

    public SGiftDiamondSumPerPidInfo(long last_update_ts, long value)
    {
        this.last_update_ts = last_update_ts;
        this.value = value;
    }

    public SGiftDiamondSumPerPidInfo(long last_update_ts, long value, String pid)
    {
        this.last_update_ts = last_update_ts;
        this.value = value;
        this.pid = pid;
    }
}
