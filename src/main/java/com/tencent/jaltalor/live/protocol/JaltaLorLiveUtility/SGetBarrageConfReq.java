/*
 * Request carrying a section name and a version for the barrage configuration, as JCE tags 0 and
 * 1. A null section is left out of the output, while version is always written.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取弹幕配置请求
 */


public final class SGetBarrageConfReq extends JceStruct
{
    /**
     * section: 节点名字
     */
    @Nullable
    public String section = "";

    /**
     * 版本号
     */
    public int version = 0;

    public SGetBarrageConfReq()
    {
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {
        this.section = inputStream.readString(0, false);
        // Read after tag 0 so tags are taken in ascending order, matching writeTo; an absent tag 1
        // keeps the current version.
        this.version = inputStream.read(this.version, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        if (null != this.section)
        {
            outputStream.write(this.section, 0);
        }
        outputStream.write(this.version, 1);
    }

    private static final long serialVersionUID = 0L;

    public SGetBarrageConfReq(String section)
    {
        this.section = section;
    }

    public SGetBarrageConfReq(String section, int version)
    {
        this.section = section;
        this.version = version;
    }

    /**
     * Command string paired with this request type; nothing in this class reads it.
     */
    public static final String WNS_COMMAND = "SGetBarrageConf";
}
