package com.tencent.liveassistant.network;

import com.tencent.liveassistant.account.QQAccount;
import com.tencent.jaltalor.component.wns.WnsTask;

import f.a.b0;

public class GetSkey extends WnsTask<QQAccount> {

    private QQAccount mQQAccount;

    public GetSkey(QQAccount qq) {
        this.mQQAccount = qq;
    }

    @Override
    public b0<QQAccount> execute() {
        // The account object from the constructor is passed on, and the result is also a
        // QQAccount.
        return RequestHandler.INSTANCE.getSkey(mQQAccount).a(applySchedulers());
    }
}
