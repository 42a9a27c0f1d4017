/*
 * Response listing game categories on JCE tag 0. writeTo skips a null list entirely. readFrom
 * decodes the list using the static one-element cache_cate_list as a sample of the element type.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取游戏分类信息回包
 */


public final class SGetGameCateInfoRsp extends JceStruct
{
    @Nullable
    public ArrayList<SGameCateInfo> cate_list = null;

    public SGetGameCateInfoRsp()
    {
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {
        this.cate_list = (ArrayList<SGameCateInfo>) inputStream.read((Object)cache_cate_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        if (null != this.cate_list)
        {
            outputStream.write(this.cate_list, 0);
        }
    }

    private static final long serialVersionUID = 0L;
    /**
     * Filled once in the static block below with one default SGameCateInfo; only readFrom uses it,
     * as a type template rather than as data.
     */
    static ArrayList<SGameCateInfo> cache_cate_list = new ArrayList<SGameCateInfo>();

    static
    {

		cache_cate_list.add(new SGameCateInfo());
		
	}

    public SGetGameCateInfoRsp(ArrayList<SGameCateInfo> cate_list)
    {
        this.cate_list = cate_list;
    }
}
