/*
 * Holds one page of an anchor's banned-user list as a JCE struct that readFrom fills from tags 0
 * to 2 and writeTo emits in the same tag order. The two ints are always written, but the list is
 * written only when non-null. When decoding, a static one-element list tells the stream the list's
 * element type.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取主播封禁用户名单回包
 */


public final class SGetAnchorBannedUserListRsp extends JceStruct
{

    /**
     * 封禁名单总数
     */
    public int total_size = 0;

    /**
     * 一页封禁名单
     */
    public ArrayList<SAnchorBannedUserInfo> banned_user_list = null;

    /**
     * 是否有更多数据
     */
    public int has_more = 0;

    public SGetAnchorBannedUserListRsp()
    {
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {
        // Passing the current value as the default means a missing tag 0 leaves total_size
        // unchanged instead of resetting it to zero.
        this.total_size = inputStream.read(this.total_size, 0, false);
        this.banned_user_list = (ArrayList<SAnchorBannedUserInfo>) inputStream.read((Object)cache_banned_user_list, 1, false);
        this.has_more = inputStream.read(this.has_more, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        outputStream.write(this.total_size, 0);
        // A null list skips tag 1, so new SGetAnchorBannedUserListRsp(5, null, 0) writes only tags
        // 0 and 2.
        if (null != this.banned_user_list)
        {
            outputStream.write(this.banned_user_list, 1);
        }
        outputStream.write(this.has_more, 2);
    }

    static ArrayList<SAnchorBannedUserInfo> cache_banned_user_list = new ArrayList<SAnchorBannedUserInfo>();

    static
    {

		cache_banned_user_list.add(new SAnchorBannedUserInfo());
		
	}

    public SGetAnchorBannedUserListRsp(int total_size, ArrayList<SAnchorBannedUserInfo> banned_user_list, int has_more)
    {
        this.total_size = total_size;
        this.banned_user_list = banned_user_list;
        this.has_more = has_more;
    }
}
