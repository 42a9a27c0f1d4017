/*
 * Network task that refreshes the token of the given WeChat account through RequestHandler and
 * emits the resulting WXAccount on the schedulers set by applySchedulers.
 */
package com.tencent.liveassistant.network;

import com.tencent.liveassistant.wxapi.WXAccount;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

public class WxRefreshToken extends WnsTask<WXAccount> {

    private WXAccount mWXAccount;

    public WxRefreshToken(WXAccount wxAccount) {
        this.mWXAccount = wxAccount;
    }

    @Override
    public Observable<WXAccount> execute() {
        return RequestHandler.INSTANCE.refreshToken(mWXAccount).compose(applySchedulers());
    }
}
