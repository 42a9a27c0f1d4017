package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

/**
 * Request whose writeTo and readFrom use numbers 0 to 3 in the same order, so a new field needs a
 * new number on both sides.
 */
public final class EndLiveRequest2 extends c {

    static Account cache_account;
    public Account account = null;
    public String biz = "";
    public String pid = "";
    public int bizId = 0;

    static {
        cache_account = new Account();
    }

    public EndLiveRequest2() {
    }

    public EndLiveRequest2(Account account, String biz, String pid, int bizId) {
        this.account = account;
        this.biz = biz;
        this.pid = pid;
        this.bizId = bizId;
    }

    public void writeTo(h _os) {
        _os.a(this.account, 0);
        _os.a(this.biz, 1);
        _os.a(this.pid, 2);
        _os.a(this.bizId, 3);
    }

    public void readFrom(f _is) {
        this.account = (Account) _is.a(cache_account, 0, true);
        this.biz = _is.a(1, true);
        this.pid = _is.a(2, true);
        // bizId is the only field read with false.
        this.bizId = _is.a(this.bizId, 3, false);
    }

}
