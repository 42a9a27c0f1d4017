/*
 * Response to the model configuration request, returning configuration text on JCE tag 0 and a
 * version on tag 1. The two methods mirror each other, and a null configure string is left out
 * when writing.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取机型配置回包
 */


public final class SGetModelConfRsp extends JceStruct
{
    /**
     * 配置内容
     */
    @Nullable
    public String configure = "";

    /**
     * 版本号
     */
    public int version = 0;

    public SGetModelConfRsp()
    {
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {
        this.configure = inputStream.readString(0, false);
        // An absent version tag leaves the field at its current value, which is 0 on a new object.
        this.version = inputStream.read(this.version, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        if (null != this.configure)
        {
            outputStream.write(this.configure, 0);
        }
        outputStream.write(this.version, 1);
    }

    private static final long serialVersionUID = 0L;

    public SGetModelConfRsp(String configure)
    {
        this.configure = configure;
    }

    public SGetModelConfRsp(String configure, int version)
    {
        this.configure = configure;
        this.version = version;
    }
}
