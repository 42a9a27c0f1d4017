/*
 * Request carrying one program ID string on JCE tag 0 for the start-reminder lookup. readFrom and
 * writeTo use the same tag, and a null ID is simply not written.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取开播提醒信息请求
 */


public final class SGetLiveStartRemindInfoReq extends JceStruct
{
    /**
     * 节目ID
     */
    @Nullable
    public String program_id = "";

    public SGetLiveStartRemindInfoReq()
    {
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {
        this.program_id = inputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        if (null != this.program_id)
        {
            outputStream.write(this.program_id, 0);
        }
    }

    private static final long serialVersionUID = 0L;

    /**
     * Passing null here makes writeTo emit no tags at all, because program_id is the only field.
     */
    public SGetLiveStartRemindInfoReq(String program_id)
    {
        this.program_id = program_id;
    }

    public static final String WNS_COMMAND = "SGetLiveStartRemindInfo";
}
