/*
 * Request that carries an Account and eleven further fields under JCE tags 0 to 11 in field order.
 * Tags 0 through 5 are required on read and the rest are optional. writeTo checks only the strings
 * sDesc, coverPicVertical and topicValue for null and skips each one that is null. The numeric
 * tags are always written.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

public final class CreateLiveInfoRequest extends JceStruct {

	public Account account;
	public String title;
	public long preSetBeginTime;
	public String address;
	public String coverPic;
	public String biz;
	public int bizId;
	public String sDesc;
	public int createFrom;
	public String coverPicVertical;
	public String topicValue;
	/**
	 * topicId is a long here while TopicInfo.topicId is an int, so copying a value from here into
	 * TopicInfo needs a narrowing cast.
	 */
	public long topicId;

	public CreateLiveInfoRequest() {
		this.account = null;
		this.title = "";
		this.preSetBeginTime = 0;
		this.address = "";
		this.coverPic = "";
		this.biz = "";
		this.bizId = 0;
		this.sDesc = "";
		this.createFrom = 0;
		this.coverPicVertical = "";
		this.topicValue = "";
		this.topicId = 0;
	}

	public CreateLiveInfoRequest(Account account, String title,
			long preSetBeginTime, String address, String coverPic, String biz,
			int bizId, String sDesc, int createFrom, String coverPicVertical,
			String topicValue, long topicId) {
		this.account = account;
		this.title = title;
		this.preSetBeginTime = preSetBeginTime;
		this.address = address;
		this.coverPic = coverPic;
		this.biz = biz;
		this.bizId = bizId;
		this.sDesc = sDesc;
		this.createFrom = createFrom;
		this.coverPicVertical = coverPicVertical;
		this.topicValue = topicValue;
		this.topicId = topicId;
	}

	@Override
	public void writeTo(JceOutputStream out) {
		out.write(this.account, 0);
		out.write(this.title, 1);
		out.write(this.preSetBeginTime, 2);
		out.write(this.address, 3);
		out.write(this.coverPic, 4);
		out.write(this.biz, 5);
		out.write(this.bizId, 6);
		if (this.sDesc != null) {
			out.write(this.sDesc, 7);
		}
		out.write(this.createFrom, 8);
		if (this.coverPicVertical != null) {
			out.write(this.coverPicVertical, 9);
		}
		if (this.topicValue != null) {
			out.write(this.topicValue, 10);
		}
		out.write(this.topicId, 11);
	}

	/**
	 * Static default Account shared by every decode; it tells in.read to build an Account for tag
	 * 0.
	 */
	static Account cache_account = new Account();

	@Override
	public void readFrom(JceInputStream in) {
		this.account = ((Account) in.read(cache_account, 0, true));
		this.title = in.readString(1, true);
		this.preSetBeginTime = in.read(this.preSetBeginTime, 2, true);
		this.address = in.readString(3, true);
		this.coverPic = in.readString(4, true);
		this.biz = in.readString(5, true);
		// bizId is always written yet read as optional, so payloads that stop after biz still
		// decode.
		this.bizId = in.read(this.bizId, 6, false);
		this.sDesc = in.readString(7, false);
		this.createFrom = in.read(this.createFrom, 8, false);
		this.coverPicVertical = in.readString(9, false);
		this.topicValue = in.readString(10, false);
		this.topicId = in.read(this.topicId, 11, false);
	}

}
