package com.tencent.liveassistant.network;

import com.tencent.liveassistant.wxapi.WXAccount;
import com.tencent.jaltalor.component.wns.WnsTask;

import f.a.b0;

public class WxRefreshToken extends WnsTask<WXAccount> {

    private WXAccount mWXAccount;

    /**
     * The account is passed to refreshToken; the result type is again a WXAccount.
     */
    public WxRefreshToken(WXAccount wxAccount) {
        this.mWXAccount = wxAccount;
    }

    @Override
    public b0<WXAccount> execute() {
        return RequestHandler.INSTANCE.refreshToken(mWXAccount).a(applySchedulers());
    }
}
