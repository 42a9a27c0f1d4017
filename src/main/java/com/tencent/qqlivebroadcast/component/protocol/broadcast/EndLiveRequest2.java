/*
 * Serializes a request to end a live session as a JCE struct: the account at tag 0, the biz and
 * pid strings at tags 1 and 2, and bizId at tag 3. readFrom requires tags 0 to 2 and accepts a
 * stream without tag 3.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

public final class EndLiveRequest2 extends JceStruct {

    /**
     * Empty Account whose only use is to show readFrom which struct type tag 0 holds.
     */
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

    public void writeTo(JceOutputStream _os) {
        _os.write(this.account, 0);
        _os.write(this.biz, 1);
        _os.write(this.pid, 2);
        _os.write(this.bizId, 3);
    }

    public void readFrom(JceInputStream _is) {
        this.account = (Account) _is.read(cache_account, 0, true);
        this.biz = _is.readString(1, true);
        this.pid = _is.readString(2, true);
        this.bizId = _is.read(this.bizId, 3, false);
    }

}
