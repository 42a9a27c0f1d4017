/*
 * Sends edits to a live session under tags 0 to 11: the account, title, preset begin time,
 * address, cover picture, biz, pid and bizId, then desc, a vertical cover picture, topicValue and
 * topicId. readFrom requires tags 0 to 6 and treats bizId and everything after it as optional. The
 * strings at tags 8 to 10 are written only when non-null, so a caller may leave them null.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

public final class ModifyLiveInfoRequest extends JceStruct {

    static Account cache_account;
    public Account account = null;
    public String title = "";
    public long preSetBeginTime = 0;
    public String address = "";
    public String coverPic = "";
    public String biz = "";
    public String pid = "";
    public int bizId = 0;
    public String desc = "";
    public String coverPicVertical = "";
    public String topicValue = "";
    public long topicId = 0;

    static {
        // Prototype telling the reader which type tag 0 holds.
        cache_account = new Account();
    }

    public ModifyLiveInfoRequest() {
    }

    public ModifyLiveInfoRequest(Account account, String title, long preSetBeginTime, String address,
                                 String coverPic, String biz, String pid, int bizId, String desc,
                                 String coverPicVertical, String topicValue, long topicId) {
        this.account = account;
        this.title = title;
        this.preSetBeginTime = preSetBeginTime;
        this.address = address;
        this.coverPic = coverPic;
        this.biz = biz;
        this.pid = pid;
        this.bizId = bizId;
        this.desc = desc;
        this.coverPicVertical = coverPicVertical;
        this.topicValue = topicValue;
        this.topicId = topicId;
    }

    /**
     * Tags follow field order from 0 to 11 and must stay identical to those in readFrom. Fields at
     * tags 0 to 7 are written without a null check.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.account, 0);
        _os.write(this.title, 1);
        _os.write(this.preSetBeginTime, 2);
        _os.write(this.address, 3);
        _os.write(this.coverPic, 4);
        _os.write(this.biz, 5);
        _os.write(this.pid, 6);
        _os.write(this.bizId, 7);
        // Tags 8 to 10 are dropped from the stream when null, and readFrom reads them as optional.
        if (this.desc != null) {
            _os.write(this.desc, 8);
        }
        if (this.coverPicVertical != null) {
            _os.write(this.coverPicVertical, 9);
        }
        if (this.topicValue != null) {
            _os.write(this.topicValue, 10);
        }
        _os.write(this.topicId, 11);
    }

    public void readFrom(JceInputStream _is) {
        this.account = (Account) _is.read(cache_account, 0, true);
        this.title = _is.readString(1, true);
        this.preSetBeginTime = _is.read(this.preSetBeginTime, 2, true);
        this.address = _is.readString(3, true);
        this.coverPic = _is.readString(4, true);
        this.biz = _is.readString(5, true);
        this.pid = _is.readString(6, true);
        // From bizId onward, every tag is read as optional.
        this.bizId = _is.read(this.bizId, 7, false);
        this.desc = _is.readString(8, false);
        this.coverPicVertical = _is.readString(9, false);
        this.topicValue = _is.readString(10, false);
        this.topicId = _is.read(this.topicId, 11, false);
    }

}
