/*
 * Response with the share title, subtitle, channel URL and portrait URL as strings on JCE tags 0
 * to 3. readFrom reads the four tags in ascending order and writeTo writes them in the same order,
 * checking each one for null on its own. The overloaded constructors set a leading run of these
 * fields and leave the rest as empty strings.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 平台SDK分享配置
 */


public final class SGetSdkShareConfigRsp extends JceStruct
{

    /**
     * 分享标题
     */
    @Nullable
    public String title = "";

    /**
     * 副标题
     */
    @Nullable
    public String subtitle = "";

    /**
     * 频道链接
     */
    @Nullable
    public String channel_url = "";

    /**
     * 头像链接
     */
    @Nullable
    public String portrait_url = "";

    public SGetSdkShareConfigRsp()
    {
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {
        // Every field is replaced by what readString returns, so callers should treat each one as
        // @Nullable after decoding.
        this.title = inputStream.readString(0, false);
        this.subtitle = inputStream.readString(1, false);
        this.channel_url = inputStream.readString(2, false);
        this.portrait_url = inputStream.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        // Each string is checked separately, so a null subtitle drops only tag 1 while tags 0, 2
        // and 3 are still written.
        if (null != this.title)
        {
            outputStream.write(this.title, 0);
        }
        if (null != this.subtitle)
        {
            outputStream.write(this.subtitle, 1);
        }
        if (null != this.channel_url)
        {
            outputStream.write(this.channel_url, 2);
        }
        if (null != this.portrait_url)
        {
            outputStream.write(this.portrait_url, 3);
        }
    }

    private static final long serialVersionUID = 0L;

    /**
     * subtitle and both URLs stay empty strings, not null, so all four tags are still written.
     */
    public SGetSdkShareConfigRsp(String title)
    {
        this.title = title;
    }

    public SGetSdkShareConfigRsp(String title, String subtitle)
    {
        this.title = title;
        this.subtitle = subtitle;
    }

    public SGetSdkShareConfigRsp(String title, String subtitle, String channel_url)
    {
        this.title = title;
        this.subtitle = subtitle;
        this.channel_url = channel_url;
    }

    public SGetSdkShareConfigRsp(String title, String subtitle, String channel_url, String portrait_url)
    {
        this.title = title;
        this.subtitle = subtitle;
        this.channel_url = channel_url;
        this.portrait_url = portrait_url;
    }
}
