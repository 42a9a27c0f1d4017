/*
 * Asks RequestHandler for an skey for the given QQAccount; the resulting Observable emits a
 * QQAccount rather than a protocol response.
 */
package com.tencent.liveassistant.network;

import com.tencent.liveassistant.account.QQAccount;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

public class GetSkey extends WnsTask<QQAccount> {

    private QQAccount mQQAccount;

    public GetSkey(QQAccount qq) {
        this.mQQAccount = qq;
    }

    @Override
    public Observable<QQAccount> execute() {
        return RequestHandler.INSTANCE.getSkey(mQQAccount).compose(applySchedulers());
    }
}
