/*
 * Requests live information for several sessions at once: the account at tag 0, a list of pid
 * strings at tag 1, biz at tag 2 and bizId at tag 3. readFrom requires the first three tags and
 * treats bizId as optional. The static prototypes exist only to give the reader the struct type
 * and the list element type.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

import java.util.ArrayList;

public final class GetLiveInfoBatchRequest extends JceStruct {

    static Account cache_account;
    static ArrayList<String> cache_pidList;
    public Account account = null;
    public ArrayList<String> pidList = null;
    public String biz = "";
    public int bizId = 0;

    static {
        cache_account = new Account();
        cache_pidList = new ArrayList<String>();
        // The single empty string marks the list element type as String for tag 1.
        cache_pidList.add("");
    }

    public GetLiveInfoBatchRequest() {
    }

    public GetLiveInfoBatchRequest(Account account, ArrayList<String> pidList, String biz, int bizId) {
        this.account = account;
        this.pidList = pidList;
        this.biz = biz;
        this.bizId = bizId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.account, 0);
        _os.write(this.pidList, 1);
        _os.write(this.biz, 2);
        _os.write(this.bizId, 3);
    }

    public void readFrom(JceInputStream _is) {
        this.account = (Account) _is.read(cache_account, 0, true);
        this.pidList = (ArrayList<String>) _is.read((Object) cache_pidList, 1, true);
        this.biz = _is.readString(2, true);
        this.bizId = _is.read(this.bizId, 3, false);
    }

}
