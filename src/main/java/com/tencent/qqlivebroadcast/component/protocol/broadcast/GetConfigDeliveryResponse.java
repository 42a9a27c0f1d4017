/*
 * Returns a configuration string sConfig at tag 1, together with an error code at tag 0 and,
 * optionally, the account at tag 2. writeTo leaves tag 2 out when account is null, which matches
 * readFrom reading it with the required flag off.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

public final class GetConfigDeliveryResponse extends JceStruct {

    static Account cache_account;
    public int errCode = 0;
    public String sConfig = "";
    public Account account = null;

    static {
        // Empty Account that only tells the reader the struct type expected at tag 2.
        cache_account = new Account();
    }

    public GetConfigDeliveryResponse() {
    }

    public GetConfigDeliveryResponse(int errCode, String sConfig, Account account) {
        this.errCode = errCode;
        this.sConfig = sConfig;
        this.account = account;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.errCode, 0);
        _os.write(this.sConfig, 1);
        if (this.account != null) {
            _os.write(this.account, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.errCode = _is.read(this.errCode, 0, true);
        this.sConfig = _is.readString(1, true);
        this.account = (Account) _is.read(cache_account, 2, false);
    }

}
