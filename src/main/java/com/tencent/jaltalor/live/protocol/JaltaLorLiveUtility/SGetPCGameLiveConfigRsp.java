/*
 * Response listing PC game live configuration items on JCE tag 0. writeTo leaves out the tag when
 * config_list is null. readFrom decodes the list using the static one-element cache_config_list as
 * a sample of the element type.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取PC游戏直播配置回包
 */


public final class SGetPCGameLiveConfigRsp extends JceStruct
{
    @Nullable
    public ArrayList<SQGPCGameLiveConfigItem> config_list = null;

    public SGetPCGameLiveConfigRsp()
    {
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {
        this.config_list = (ArrayList<SQGPCGameLiveConfigItem>) inputStream.read((Object)cache_config_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        if (null != this.config_list)
        {
            outputStream.write(this.config_list, 0);
        }
    }

    private static final long serialVersionUID = 0L;
    /**
     * Built once in the static block with a single default SQGPCGameLiveConfigItem, and used only
     * by readFrom as a type template.
     */
    static ArrayList<SQGPCGameLiveConfigItem> cache_config_list = new ArrayList<SQGPCGameLiveConfigItem>();

    static
    {

		cache_config_list.add(new SQGPCGameLiveConfigItem());
		
	}

    public SGetPCGameLiveConfigRsp(ArrayList<SQGPCGameLiveConfigItem> config_list)
    {
        this.config_list = config_list;
    }
}
