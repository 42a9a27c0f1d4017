/*
 * Describes one QQ or WeChat game account binding in a single shape, built from local values or
 * from an SGameBindInfo. viewType marks whether an instance is a real account row or a footer
 * entry. hashCode and isSameAccout decide identity from the binding fields: the uin and openId for
 * QQ and WeChat respectively, plus the bind type.
 */
package com.tencent.liveassistant.data;

import app.util.EmptyUtil;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame.SGameBindInfo;

import java.io.Serializable;

/**
 * 游戏帐号修改结构，统一qq、wx账户信息
 */

public class GameAccountInfo implements Serializable {
    public static final int BIND_TYPE_QQ = 0;
    public static final int BIND_TYPE_WX = 1;
    public long bindUin; //qq号
    public String nickName = ""; //qq昵称
    public boolean isUsed; //是否正在使用
    public long bindTime; //绑定时间
    public int bindType; //绑定类型
    public long bindUid;//微信相关信息
    public String bindOpenId = ""; //微信openid
    public String bindAccessToken = ""; //微信access_token
    public long bindAuthorizedTime; //微信授权到期时间

    /**
     * A real account row by default. The footer type marks a list entry that is not an account.
     */
    public int viewType = ADD_NORMAL_ITEM_TYPE;

    public static final int ADD_NORMAL_ITEM_TYPE = 0;
    public static final int ADD_FOOTER_ITEM_TYPE = 1; //帐号后面 “添加、修改帐号” 页面

    /**
     * A view-only item: every binding field stays at its default, with bindOpenId as an empty
     * string.
     */
    public GameAccountInfo(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Mixes the high and low 32 bits of bindUin with bindOpenId and bindType. Each constructor
     * leaves bindOpenId non-null.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 0;
        result = prime * result + (int) (bindUin ^ (bindUin >>> 32));
        result = prime * result + bindOpenId.hashCode();
        result = prime * result + bindType;
        return result;
    }

    /**
     * 是否是同一个登陆帐号
     *
     * @param accountInfo 待比较的帐号
     * @return true: 是同一个帐号 false: 不是同一个帐号
     */
    public boolean isSameAccout(GameAccountInfo accountInfo) {
        // accountInfo must be non-null. A different bind type is never the same account.
        if (bindType == accountInfo.bindType) {
            // An equal bindUid counts as a match on its own; the type-specific checks run only
            // when the uids differ.
            if (bindUid != accountInfo.bindUid) {
                // For WeChat, our openId must be non-empty and equal to the other's. For any other
                // type, our bindUin must be positive and equal, so uids 5 and 6 with uin 12345 on
                // both sides still match.
                if (bindType == BIND_TYPE_WX) {
                    if (EmptyUtil.isNullOrNullString(bindOpenId) || !EmptyUtil.isEqualString(bindOpenId, accountInfo.bindOpenId)) {
                        return false;
                    }
                } else if (bindUin <= 0 || bindUin != accountInfo.bindUin) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public GameAccountInfo(long bindUin, String nickName, int bindType, boolean isUsed, long bindTime,
                           long bindUid, String bindOpenId, String bindAccessToken, long bindAuthorizedTime) {
        this.bindUin = bindUin;
        this.nickName = nickName;
        this.isUsed = isUsed;
        this.bindTime = bindTime;
        this.bindType = bindType;
        this.bindUid = bindUid;
        // Null strings become empty strings, so hashCode can call bindOpenId.hashCode().
        this.bindOpenId = bindOpenId == null ? "" : bindOpenId;
        this.bindAccessToken = bindAccessToken == null ? "" : bindAccessToken;
        this.bindAuthorizedTime = bindAuthorizedTime;
    }

    /**
     * Built from a server binding. The access token stays empty and bindAuthorizedTime stays 0.
     */
    public GameAccountInfo(SGameBindInfo bindInfo) {
        bindUin = bindInfo.bind_uin;
        bindTime = bindInfo.bind_ts;
        // Only an if_using value of 1 means the account is in use.
        isUsed = (bindInfo.if_using == 1);
        nickName = bindInfo.nick_name;
        bindType = bindInfo.bind_type;
        bindOpenId = (null != bindInfo.bind_wx_openid) ? bindInfo.bind_wx_openid : "";
        bindUid = bindInfo.bind_uid;
    }
}
