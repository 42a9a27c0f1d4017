package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

public final class GetConfigDeliveryResponse extends c {

    static Account cache_account;
    public int errCode = 0;
    public String sConfig = "";
    public Account account = null;

    static {
        cache_account = new Account();
    }

    public GetConfigDeliveryResponse() {
    }

    public GetConfigDeliveryResponse(int errCode, String sConfig, Account account) {
        this.errCode = errCode;
        this.sConfig = sConfig;
        this.account = account;
    }

    public void writeTo(h _os) {
        _os.a(this.errCode, 0);
        _os.a(this.sConfig, 1);
        // account is written only when non-null and read as number 2 with false, while errCode and
        // sConfig pass true.
        if (this.account != null) {
            _os.a(this.account, 2);
        }
    }

    public void readFrom(f _is) {
        this.errCode = _is.a(this.errCode, 0, true);
        this.sConfig = _is.a(1, true);
        this.account = (Account) _is.a(cache_account, 2, false);
    }

}
