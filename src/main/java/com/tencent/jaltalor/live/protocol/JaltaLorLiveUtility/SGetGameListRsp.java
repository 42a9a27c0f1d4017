/*
 * Response carrying a list of games on JCE tag 0 and an if_sort flag on tag 1. A null game list is
 * left out when writing, while if_sort is always written. readFrom decodes the list using the
 * static one-element cache_game_list to learn the element type.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取游戏列表
 */


public final class SGetGameListRsp extends JceStruct
{
    @Nullable
    public ArrayList<SGameInfo> game_list = null;

    /**
     * 是否需要排序
     */
    public int if_sort = 0;

    public SGetGameListRsp()
    {
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {
        this.game_list = (ArrayList<SGameInfo>) inputStream.read((Object)cache_game_list, 0, false);
        // A missing tag 1 leaves if_sort at its current value, which is 0 on a freshly constructed
        // object.
        this.if_sort = inputStream.read(this.if_sort, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        if (null != this.game_list)
        {
            outputStream.write(this.game_list, 0);
        }
        outputStream.write(this.if_sort, 1);
    }

    private static final long serialVersionUID = 0L;
    static ArrayList<SGameInfo> cache_game_list = new ArrayList<SGameInfo>();

    static
    {

		cache_game_list.add(new SGameInfo());
		
	}

    public SGetGameListRsp(ArrayList<SGameInfo> game_list)
    {
        this.game_list = game_list;
    }

    public SGetGameListRsp(ArrayList<SGameInfo> game_list, int if_sort)
    {
        this.game_list = game_list;
        this.if_sort = if_sort;
    }
}
