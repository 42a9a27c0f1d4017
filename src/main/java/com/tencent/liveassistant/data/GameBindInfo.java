/*
 * Simple QQ binding record with the uin, bind time, in-use flag and nickname, filled directly or
 * from a server SGameBindInfo.
 */
package com.tencent.liveassistant.data;

import com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame.SGameBindInfo;

/**
 * 游戏账号绑定信息
 */

public class GameBindInfo {
    public long bindUin; //绑定qq
    public long bindTime; //绑定时间
    public boolean isUsing; //是否在使用
    public String nickName; //昵称

    public GameBindInfo(long bindUin, long bindTime, boolean isUsing, String nickName) {
        this.bindUin = bindUin;
        this.bindTime = bindTime;
        this.isUsing = isUsing;
        this.nickName = nickName;
    }

    /**
     * if_using is turned into a boolean; only the value 1 gives true.
     */
    public GameBindInfo(SGameBindInfo bindInfo) {
        bindUin = bindInfo.bind_uin;
        bindTime = bindInfo.bind_ts;
        isUsing = (bindInfo.if_using == 1);
        nickName = bindInfo.nick_name;
    }
}
