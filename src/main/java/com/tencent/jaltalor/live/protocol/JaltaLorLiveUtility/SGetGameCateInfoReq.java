/*
 * Request naming a live category as a single int on JCE tag 0, read and written on the same tag.
 * The int is always written, so a default-constructed request sends category 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取游戏分类信息请求
 */


public final class SGetGameCateInfoReq extends JceStruct
{
    public int live_category = 0;

    public SGetGameCateInfoReq()
    {
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {
        // If tag 0 is absent, the stream returns the passed-in value, so live_category keeps what
        // it held.
        this.live_category = inputStream.read(this.live_category, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        outputStream.write(this.live_category, 0);
    }

    private static final long serialVersionUID = 0L;

    public SGetGameCateInfoReq(int live_category)
    {
        this.live_category = live_category;
    }

    public static final String WNS_COMMAND = "SGetGameCateInfo";
	static int cache_live_category = 0;
}
