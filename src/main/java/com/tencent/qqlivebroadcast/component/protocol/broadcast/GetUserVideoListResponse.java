/*
 * Returns a page of a user's video list: the error code and message, the account, videoType, a
 * list of strings, a pageContext to pass back and a hasNext flag, at tags 0 to 6. Tags 0 to 3 are
 * required on read. The list, pageContext and hasNext are optional, and writeTo omits the list and
 * pageContext when they are null.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

import java.util.ArrayList;

public final class GetUserVideoListResponse extends JceStruct {

    static Account cache_account;
    static ArrayList<String> cache_dataList;
    public int errCode = 0;
    public String errMsg = "";
    public Account account = null;
    public int videoType = 0;
    public ArrayList<String> dataList = null;
    public String pageContext = "";
    /**
     * Defaults to true. readFrom hands the current value to the reader as the fallback for tag 6,
     * so a fresh instance decoded from a stream without tag 6 keeps true.
     */
    public boolean hasNext = true;

    static {
        cache_account = new Account();
        cache_dataList = new ArrayList<String>();
        // One empty string shows the reader that tag 4 is a list of strings.
        cache_dataList.add("");
    }

    public GetUserVideoListResponse() {
    }

    public GetUserVideoListResponse(int errCode, String errMsg, Account account, int videoType,
                                    ArrayList<String> dataList, String pageContext, boolean hasNext) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.account = account;
        this.videoType = videoType;
        this.dataList = dataList;
        this.pageContext = pageContext;
        this.hasNext = hasNext;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.errCode, 0);
        _os.write(this.errMsg, 1);
        _os.write(this.account, 2);
        _os.write(this.videoType, 3);
        if (this.dataList != null) {
            _os.write(this.dataList, 4);
        }
        if (this.pageContext != null) {
            _os.write(this.pageContext, 5);
        }
        _os.write(this.hasNext, 6);
    }

    public void readFrom(JceInputStream _is) {
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, true);
        this.account = (Account) _is.read(cache_account, 2, true);
        this.videoType = _is.read(this.videoType, 3, true);
        this.dataList = (ArrayList<String>) _is.read((Object) cache_dataList, 4, false);
        this.pageContext = _is.readString(5, false);
        this.hasNext = _is.read(this.hasNext, 6, false);
    }

}
