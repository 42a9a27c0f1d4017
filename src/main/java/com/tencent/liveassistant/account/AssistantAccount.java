/*
 * Abstract account base adding openId, access token, expiry and a profile that starts empty, so
 * profile reads see an object until it is replaced.
 */
package com.tencent.liveassistant.account;

import com.tencent.jaltalor.live.data.model.UserProfile;

import account.security.Account;

/**
 * 登录账号的公共基类
 */
public abstract class AssistantAccount extends Account {
    public static final String TAG = "AssistantAccount";
    public long expires;
    public String openId;
    public String accessToken;
    public UserProfile userProfile = new UserProfile();

    public abstract String getName();
    public abstract int getLoginWay();

    public String getOpenId() {
        return openId;
    }

    /**
     * Returns false when userProfile has been set to null.
     */
    public boolean isAnchor() {
        // 1020 为主播角色
        if(userProfile != null && userProfile.role == 1020) {
            return true;
        }
        return false;
    }
}
