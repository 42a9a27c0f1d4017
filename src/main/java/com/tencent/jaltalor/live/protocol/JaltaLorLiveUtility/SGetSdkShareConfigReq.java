/*
 * Request for the platform SDK share configuration, carrying only a section name on JCE tag 0.
 * readFrom and writeTo use the same tag, and a null section is not written.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 平台SDK分享配置
 */


public final class SGetSdkShareConfigReq extends JceStruct
{
    /**
     * section: 节点名字
     */
    @Nullable
    public String section = "";

    public SGetSdkShareConfigReq()
    {
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {
        this.section = inputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        if (null != this.section)
        {
            outputStream.write(this.section, 0);
        }
    }

    private static final long serialVersionUID = 0L;

    /**
     * Passing null gives a request whose writeTo emits nothing, since section is the only field.
     */
    public SGetSdkShareConfigReq(String section)
    {
        this.section = section;
    }

    public static final String WNS_COMMAND = "SGetSdkShareConfig";
}
