package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

public final class GetConfigDeliveryRequest extends c {

    static Account cache_account;
    public int getType = 0;
    public Account account = null;
    public int bizId = 0;

    static {
        cache_account = new Account();
    }

    public GetConfigDeliveryRequest() {
    }

    public GetConfigDeliveryRequest(int getType, Account account, int bizId) {
        this.getType = getType;
        this.account = account;
        this.bizId = bizId;
    }

    public void writeTo(h _os) {
        _os.a(this.getType, 0);
        // A null account leaves number 1 out; readFrom passes false for number 1 to match.
        if (this.account != null) {
            _os.a(this.account, 1);
        }
        _os.a(this.bizId, 2);
    }

    public void readFrom(f _is) {
        // getType is the only field read with true.
        this.getType = _is.a(this.getType, 0, true);
        this.account = (Account) _is.a(cache_account, 1, false);
        this.bizId = _is.a(this.bizId, 2, false);
    }

}
