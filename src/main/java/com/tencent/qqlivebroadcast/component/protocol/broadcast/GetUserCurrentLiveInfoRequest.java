package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

/**
 * Request with account, biz and bizId as numbers 0 to 2; readFrom passes false only for bizId.
 */
public final class GetUserCurrentLiveInfoRequest extends c {

    static Account cache_account;
    public Account account = null;
    public String biz = "";
    public int bizId = 0;

    static {
        cache_account = new Account();
    }

    public GetUserCurrentLiveInfoRequest() {
    }

    public GetUserCurrentLiveInfoRequest(Account account, String biz, int bizId) {
        this.account = account;
        this.biz = biz;
        this.bizId = bizId;
    }

    public void writeTo(h _os) {
        _os.a(this.account, 0);
        _os.a(this.biz, 1);
        _os.a(this.bizId, 2);
    }

    public void readFrom(f _is) {
        this.account = (Account) _is.a(cache_account, 0, true);
        this.biz = _is.a(1, true);
        this.bizId = _is.a(this.bizId, 2, false);
    }

}
