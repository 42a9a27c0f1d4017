/*
 * Request for the platform SDK tab configuration, sending a section name, a version and an egame
 * ID on JCE tags 0, 1 and 2. readFrom reads them in tag order and writeTo writes them in the same
 * order. Either string is left out when null, while the version is always written.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 平台SDK标签页配置请求
 */


public final class SGetSdkTabConfigReq extends JceStruct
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

    /**
     * egame ID
     */
    @Nullable
    public String egame_id = "";

    public SGetSdkTabConfigReq()
    {
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {
        this.section = inputStream.readString(0, false);
        // The version is read between the two string reads so tags are taken in ascending order; a
        // missing tag 1 keeps the current version.
        this.version = inputStream.read(this.version, 1, false);
        this.egame_id = inputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        if (null != this.section)
        {
            outputStream.write(this.section, 0);
        }
        outputStream.write(this.version, 1);
        if (null != this.egame_id)
        {
            outputStream.write(this.egame_id, 2);
        }
    }

    private static final long serialVersionUID = 0L;

    /**
     * version stays 0 and egame_id stays an empty string, so this request still writes all three
     * tags.
     */
    public SGetSdkTabConfigReq(String section)
    {
        this.section = section;
    }

    public SGetSdkTabConfigReq(String section, int version)
    {
        this.section = section;
        this.version = version;
    }

    public SGetSdkTabConfigReq(String section, int version, String egame_id)
    {
        this.section = section;
        this.version = version;
        this.egame_id = egame_id;
    }

    public static final String WNS_COMMAND = "SGetSdkTabConfig";
}
