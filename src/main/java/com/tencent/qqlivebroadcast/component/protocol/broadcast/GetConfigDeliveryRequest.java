/*
 * Asks for delivered configuration by getType at tag 0, with an optional account at tag 1 and
 * bizId at tag 2. Only getType is required on read. The account is skipped on write when null and
 * read as optional, so a request can be sent without one.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

public final class GetConfigDeliveryRequest extends JceStruct {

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

    /**
     * getType goes first under tag 0, the only tag readFrom requires.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.getType, 0);
        if (this.account != null) {
            _os.write(this.account, 1);
        }
        _os.write(this.bizId, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.getType = _is.read(this.getType, 0, true);
        this.account = (Account) _is.read(cache_account, 1, false);
        this.bizId = _is.read(this.bizId, 2, false);
    }

}
