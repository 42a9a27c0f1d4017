/*
 * Database-backed WeChat binding details for a game: the openid, access token, expiry and
 * authorization times, uid, app id and game id. Values come from the full constructor or are
 * copied field by field from another instance with copyValueFrom.
 */
package com.tencent.liveassistant.data;

import com.tencent.qgame.component.db.DbEntity;

import app.media.LiveLog;

/**
 * 游戏帐号相关信息 （微信）
 */

public class GameBindAccountInfo extends DbEntity {
    public int bindType;
    public String bindOpenid;  //微信openid
    public String bindAccessToken; //微信access_token
    public long bindExpires;//微信过期时间
    public long bindAuthorizedTime;//微信授权到期时间
    public long bindUid;//微信相关信息
    public String bindAppid = "";
    public String bindGameid = "";

    /**
     * Copies all eight binding fields. The strings are shared references, not duplicates. A null
     * source only logs a warning and leaves this object unchanged.
     */
    public void copyValueFrom(GameBindAccountInfo copyFrom) {
        if (copyFrom == null) {
            LiveLog.warn("GameBindAccountInfo", "copyValue error: copyFrom == null!");
            return;
        }
        this.bindType = copyFrom.bindType;
        this.bindOpenid = copyFrom.bindOpenid;
        this.bindAccessToken = copyFrom.bindAccessToken;
        this.bindExpires = copyFrom.bindExpires;
        this.bindAuthorizedTime = copyFrom.bindAuthorizedTime;
        this.bindUid = copyFrom.bindUid;
        this.bindAppid = copyFrom.bindAppid;
        this.bindGameid = copyFrom.bindGameid;
    }

    public GameBindAccountInfo() {

    }

    /**
     * Unlike the default instance, the app and game ids here can be null if null is passed in.
     */
    public GameBindAccountInfo(int bindType, String bindOpenid, String bindAccessToken, long bindExpires, long bindAuthorizedTime,
                               long bindUid, String bindAppid, String bindGameid) {
        this.bindType = bindType;
        this.bindOpenid = bindOpenid;
        this.bindAccessToken = bindAccessToken;
        this.bindExpires = bindExpires;
        this.bindAuthorizedTime = bindAuthorizedTime;
        this.bindUid = bindUid;
        this.bindAppid = bindAppid;
        this.bindGameid = bindGameid;
    }
}
