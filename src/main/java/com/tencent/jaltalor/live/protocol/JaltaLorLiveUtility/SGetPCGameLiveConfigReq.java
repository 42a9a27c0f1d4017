/*
 * Request carrying one game name on JCE tag 0 for the PC game live configuration lookup. readFrom
 * reads that tag and writeTo writes it back, skipping a null name, which leaves the output with no
 * tags.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取PC游戏直播配置请求
 */


public final class SGetPCGameLiveConfigReq extends JceStruct
{

    /**
     * 游戏名称
     */
    @Nullable
    public String game_name = "";

    public SGetPCGameLiveConfigReq()
    {
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {
        this.game_name = inputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        if (null != this.game_name)
        {
            outputStream.write(this.game_name, 0);
        }
    }

    private static final long serialVersionUID = 0L;

    public SGetPCGameLiveConfigReq(String game_name)
    {
        this.game_name = game_name;
    }

    /**
     * Command string paired with this request type; nothing in the class reads it.
     */
    public static final String WNS_COMMAND = "SGetPCGameLiveConfig";
}
