package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

public final class ForbitAccountResquest extends c {

    static Account cache_account;
    public Account account = null;
    public String biz = "";
    public String sid = "";
    public int bizId = 0;

    static {
        cache_account = new Account();
    }

    public ForbitAccountResquest() {
    }

    public ForbitAccountResquest(Account account, String biz, String sid, int bizId) {
        this.account = account;
        this.biz = biz;
        this.sid = sid;
        this.bizId = bizId;
    }

    public void writeTo(h _os) {
        _os.a(this.account, 0);
        _os.a(this.biz, 1);
        // sid is written only when non-null, so number 2 can be absent; readFrom passes false for
        // it, as it does for bizId.
        if (this.sid != null) {
            _os.a(this.sid, 2);
        }
        _os.a(this.bizId, 3);
    }

    public void readFrom(f _is) {
        this.account = (Account) _is.a(cache_account, 0, true);
        this.biz = _is.a(1, true);
        this.sid = _is.a(2, false);
        this.bizId = _is.a(this.bizId, 3, false);
    }

}
