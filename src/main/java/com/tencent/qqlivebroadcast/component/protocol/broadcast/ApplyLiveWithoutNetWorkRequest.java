/*
 * Request that carries an Account with title, address, coverPic, a start and an end time, biz,
 * pid, live_clarity and bizId, encoded in JCE under tags 0 to 9 in field order. writeTo writes
 * every field with no null check. readFrom requires tags 0 through 7 and reads live_clarity and
 * bizId as optional, so a payload ending after pid still decodes.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

public final class ApplyLiveWithoutNetWorkRequest extends JceStruct {

	public Account account;
	public String title;
	public String address;
	public String coverPic;
	public long liveStartTime;
	public long liveEndTime;
	public String biz;
	public String pid;
	public int live_clarity;
	public int bizId;

	public ApplyLiveWithoutNetWorkRequest() {
		this.account = null;
		this.title = "";
		this.address = "";
		this.coverPic = "";
		this.liveStartTime = 0;
		this.liveEndTime = 0;
		this.biz = "";
		this.pid = "";
		this.live_clarity = 0;
		this.bizId = 0;
	}

	public ApplyLiveWithoutNetWorkRequest(Account account, String title,
			String address, String coverPic, long liveStartTime,
			long liveEndTime, String biz, String pid, int live_clarity,
			int bizId) {
		this.account = account;
		this.title = title;
		this.address = address;
		this.coverPic = coverPic;
		this.liveStartTime = liveStartTime;
		this.liveEndTime = liveEndTime;
		this.biz = biz;
		this.pid = pid;
		this.live_clarity = live_clarity;
		this.bizId = bizId;
	}

	@Override
	public void writeTo(JceOutputStream out) {
		out.write(this.account, 0);
		out.write(this.title, 1);
		out.write(this.address, 2);
		out.write(this.coverPic, 3);
		out.write(this.liveStartTime, 4);
		out.write(this.liveEndTime, 5);
		out.write(this.biz, 6);
		out.write(this.pid, 7);
		out.write(this.live_clarity, 8);
		out.write(this.bizId, 9);
	}

	/**
	 * Shared static prototype that tells in.read to decode tag 0 as an Account; the returned
	 * object is cast back to Account.
	 */
	static Account cache_account = new Account();

	@Override
	public void readFrom(JceInputStream in) {
		this.account = ((Account) in.read(cache_account, 0, true));
		this.title = in.readString(1, true);
		this.address = in.readString(2, true);
		this.coverPic = in.readString(3, true);
		this.liveStartTime = in.read(this.liveStartTime, 4, true);
		this.liveEndTime = in.read(this.liveEndTime, 5, true);
		this.biz = in.readString(6, true);
		this.pid = in.readString(7, true);
		// Tags 8 and 9 are the only optional ones; the current field values are passed to give the
		// reader the int type.
		this.live_clarity = in.read(this.live_clarity, 8, false);
		this.bizId = in.read(this.bizId, 9, false);
	}

}
