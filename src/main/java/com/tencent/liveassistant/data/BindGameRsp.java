/*
 * Plain data holder: three public fields, and unset ones stay zero or null.
 */
package com.tencent.liveassistant.data;

/**
 * 绑定游戏账号后的响应：绑定的账号、昵称、微信 openid
 */
public class BindGameRsp {
    public long bindUin;
    public String nickName;
    public String bindWXOpenid;
}
