/*
 * Requests one page of a user's videos: the account at tag 0, videoType at tag 1 and an optional
 * pageContext string at tag 2. Both the account and videoType are required on read.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

public final class GetUserVideoListRequest extends JceStruct {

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

    public void writeTo(JceOutputStream _os) {
        _os.write(this.account, 0);
        _os.write(this.videoType, 1);
        // A null pageContext leaves tag 2 out entirely, which readFrom accepts because it reads
        // that tag as optional.
        if (this.pageContext != null) {
            _os.write(this.pageContext, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.account = (Account) _is.read(cache_account, 0, true);
        this.videoType = _is.read(this.videoType, 1, true);
        this.pageContext = _is.readString(2, false);
    }

}
