/*
 * Encodes and decodes a start-live request as a JCE struct, binding each field to a numeric tag
 * from 0 to 14. writeTo emits the fields in tag order and readFrom reads them back by the same
 * tags. Tags 0 to 6 are read as required and tags 7 to 14 as optional, so a record that stops
 * after tag 6 still decodes. The static cache_account is one instance shared by all objects and is
 * only handed to the reader when the account struct is decoded.
 */
package com.tencent.qqlive.tvlive.sdk.network;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

/**
 * 开始直播的请求包。
 */
public final class StartLiveRequest extends JceStruct {

    /**
     * Passed to the reader as the template for the struct at tag 0; the account field receives
     * whatever the reader returns.
     */
    static Account cache_account = new Account();

    public Account account = null;

    public String title = "";

    public String address = "";

    public String coverPic = "";

    public String biz = "";

    public int force_start = 0;

    public String pid = "";

    public int live_clarity = 0;

    public int width = 0;

    public int height = 0;

    /**
     * When tag 10 is absent, readFrom keeps this value, so a freshly built request decodes with
     * bizId 80.
     */
    public int bizId = 80;

    public String desc = "";

    public String coverPicVertical = "";

    public String topicValue = "";

    public long topicId = 0;

    public StartLiveRequest() {
    }

    /**
     * Takes the values in the same order as their tags, 0 for account through 14 for topicId, and
     * stores them as given.
     */
    public StartLiveRequest(Account account, String title, String address, String coverPic,
                            String biz, int force_start, String pid, int live_clarity, int width, int height, int bizId,
                            String desc, String coverPicVertical, String topicValue, long topicId) {
        this.account = account;
        this.title = title;
        this.address = address;
        this.coverPic = coverPic;
        this.biz = biz;
        this.force_start = force_start;
        this.pid = pid;
        this.live_clarity = live_clarity;
        this.width = width;
        this.height = height;
        this.bizId = bizId;
        this.desc = desc;
        this.coverPicVertical = coverPicVertical;
        this.topicValue = topicValue;
        this.topicId = topicId;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.account, 0);
        os.write(this.title, 1);
        os.write(this.address, 2);
        os.write(this.coverPic, 3);
        os.write(this.biz, 4);
        os.write(this.force_start, 5);
        os.write(this.pid, 6);
        os.write(this.live_clarity, 7);
        os.write(this.width, 8);
        os.write(this.height, 9);
        os.write(this.bizId, 10);
        os.write(this.desc, 11);
        // Tags 12 and 13 are left out of the record when their field is null; readFrom reads both
        // as optional, so such a record still decodes.
        if (coverPicVertical != null) {
            os.write(this.coverPicVertical, 12);
        }
        if (topicValue != null) {
            os.write(this.topicValue, 13);
        }
        os.write(this.topicId, 14);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.account = (Account) is.read(cache_account, 0, true);
        this.title = is.readString(1, true);
        this.address = is.readString(2, true);
        this.coverPic = is.readString(3, true);
        this.biz = is.readString(4, true);
        this.force_start = is.read(this.force_start, 5, true);
        this.pid = is.readString(6, true);
        // From here on every tag is optional, and for each number the current field value is
        // passed in as the fallback used when that tag is missing.
        this.live_clarity = is.read(this.live_clarity, 7, false);
        this.width = is.read(this.width, 8, false);
        this.height = is.read(this.height, 9, false);
        this.bizId = is.read(this.bizId, 10, false);
        this.desc = is.readString(11, false);
        this.coverPicVertical = is.readString(12, false);
        this.topicValue = is.readString(13, false);
        this.topicId = is.read(this.topicId, 14, false);
    }

    @Override
    public String toString() {
        return "StartLiveRequest2 [account=" + account + ", title=" + title
                + ", address=" + address + ", coverPic=" + coverPic + ", biz="
                + biz + ", force_start=" + force_start + ", pid=" + pid
                + ", live_clarity=" + live_clarity + ", width=" + width
                + ", height=" + height + ", bizId=" + bizId + ", desc=" + desc
                + "]";
    }

}
