package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

/**
 * Numbers 0 to 5 are read with true and 6 to 11 with false. Of the later ones, only the strings
 * sDesc, coverPicVertical and topicValue are guarded against null.
 */
public final class CreateLiveInfoRequest extends c {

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
	 * topicId is a long here, while TopicInfo.topicId is an int, so converting between them
	 * narrows.
	 */
	public long topicId;

	/**
	 * account starts null; set it before writeTo, which passes it unguarded.
	 */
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
	public void writeTo(h out) {
		out.a(this.account, 0);
		out.a(this.title, 1);
		out.a(this.preSetBeginTime, 2);
		out.a(this.address, 3);
		out.a(this.coverPic, 4);
		out.a(this.biz, 5);
		out.a(this.bizId, 6);
		if (this.sDesc != null) {
			out.a(this.sDesc, 7);
		}
		out.a(this.createFrom, 8);
		if (this.coverPicVertical != null) {
			out.a(this.coverPicVertical, 9);
		}
		if (this.topicValue != null) {
			out.a(this.topicValue, 10);
		}
		out.a(this.topicId, 11);
	}

	/**
	 * Static prototype for number 0, shared by all instances, so leave it unchanged.
	 */
	static Account cache_account = new Account();

	@Override
	public void readFrom(f in) {
		this.account = ((Account) in.a(cache_account, 0, true));
		this.title = in.a(1, true);
		this.preSetBeginTime = in.a(this.preSetBeginTime, 2, true);
		this.address = in.a(3, true);
		this.coverPic = in.a(4, true);
		this.biz = in.a(5, true);
		this.bizId = in.a(this.bizId, 6, false);
		this.sDesc = in.a(7, false);
		this.createFrom = in.a(this.createFrom, 8, false);
		this.coverPicVertical = in.a(9, false);
		this.topicValue = in.a(10, false);
		this.topicId = in.a(this.topicId, 11, false);
	}

}
