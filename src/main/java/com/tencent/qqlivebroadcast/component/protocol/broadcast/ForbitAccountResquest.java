/*
 * Serializes an account-targeted request with the account, biz, sid and bizId at tags 0 to 3. sid
 * is the optional string: writeTo omits tag 2 when it is null, and readFrom reads it with the
 * required flag off, so both sides agree that the field may be absent.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

public final class ForbitAccountResquest extends JceStruct {

    static Account cache_account;
    public Account account = null;
    public String biz = "";
    public String sid = "";
    public int bizId = 0;

    static {
        // Prototype telling readFrom which struct type to build for tag 0.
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

    public void writeTo(JceOutputStream _os) {
        _os.write(this.account, 0);
        _os.write(this.biz, 1);
        if (this.sid != null) {
            _os.write(this.sid, 2);
        }
        _os.write(this.bizId, 3);
    }

    public void readFrom(JceInputStream _is) {
        this.account = (Account) _is.read(cache_account, 0, true);
        this.biz = _is.readString(1, true);
        this.sid = _is.readString(2, false);
        this.bizId = _is.read(this.bizId, 3, false);
    }

}
