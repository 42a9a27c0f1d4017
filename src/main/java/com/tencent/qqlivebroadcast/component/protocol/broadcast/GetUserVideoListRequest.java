package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

public final class GetUserVideoListRequest extends c {

    static Account cache_account;
    public Account account = null;
    public int videoType = 0;
    public String pageContext = "";

    static {
        cache_account = new Account();
    }

    public GetUserVideoListRequest() {
    }

    public GetUserVideoListRequest(Account account, int videoType, String pageContext) {
        this.account = account;
        this.videoType = videoType;
        this.pageContext = pageContext;
    }

    public void writeTo(h _os) {
        _os.a(this.account, 0);
        _os.a(this.videoType, 1);
        // pageContext is written only when non-null; readFrom passes false for number 2, while
        // account and videoType pass true.
        if (this.pageContext != null) {
            _os.a(this.pageContext, 2);
        }
    }

    public void readFrom(f _is) {
        this.account = (Account) _is.a(cache_account, 0, true);
        this.videoType = _is.a(this.videoType, 1, true);
        this.pageContext = _is.a(2, false);
    }

}
