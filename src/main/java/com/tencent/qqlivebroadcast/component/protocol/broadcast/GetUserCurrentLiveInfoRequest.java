/*
 * Asks for a user's current live session, sending the account, biz and bizId at tags 0, 1 and 2.
 * On read, the account and biz are required and bizId is optional, so a stream that ends after tag
 * 1 still decodes.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

public final class GetUserCurrentLiveInfoRequest extends JceStruct {

    static Account cache_account;
    public Account account = null;
    public String biz = "";
    public int bizId = 0;

    static {
        // Prototype that only tells readFrom which type tag 0 holds.
        cache_account = new Account();
    }

    public GetUserCurrentLiveInfoRequest() {
    }

    public GetUserCurrentLiveInfoRequest(Account account, String biz, int bizId) {
        this.account = account;
        this.biz = biz;
        this.bizId = bizId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.account, 0);
        _os.write(this.biz, 1);
        _os.write(this.bizId, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.account = (Account) _is.read(cache_account, 0, true);
        this.biz = _is.readString(1, true);
        this.bizId = _is.read(this.bizId, 2, false);
    }

}
