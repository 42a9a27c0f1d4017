package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

/**
 * Numbers 0 to 7 are read with true and 8 and 9 with false, yet all ten are written with no null
 * guard. Set account and every string first.
 */
public final class ApplyLiveWithoutNetWorkRequest extends c {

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

	/**
	 * The default leaves account null, so it must be given an account before writeTo.
	 */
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
	public void writeTo(h out) {
		out.a(this.account, 0);
		out.a(this.title, 1);
		out.a(this.address, 2);
		out.a(this.coverPic, 3);
		// liveStartTime and liveEndTime are longs at numbers 4 and 5, and readFrom passes the
		// current value of each.
		out.a(this.liveStartTime, 4);
		out.a(this.liveEndTime, 5);
		out.a(this.biz, 6);
		out.a(this.pid, 7);
		out.a(this.live_clarity, 8);
		out.a(this.bizId, 9);
	}

	/**
	 * Static prototype for number 0, shared by all instances, so leave it unchanged.
	 */
	static Account cache_account = new Account();

	@Override
	public void readFrom(f in) {
		this.account = ((Account) in.a(cache_account, 0, true));
		this.title = in.a(1, true);
		this.address = in.a(2, true);
		this.coverPic = in.a(3, true);
		this.liveStartTime = in.a(this.liveStartTime, 4, true);
		this.liveEndTime = in.a(this.liveEndTime, 5, true);
		this.biz = in.a(6, true);
		this.pid = in.a(7, true);
		this.live_clarity = in.a(this.live_clarity, 8, false);
		this.bizId = in.a(this.bizId, 9, false);
	}

}
