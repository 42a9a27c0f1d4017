package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

/**
 * Every field is written without a null guard, so account and the four strings need values before
 * writeTo. Only bizId is read with false.
 */
public final class AddNewVodRequest extends c {

	public Account account;
	public String pid;
	public String vid;
	public String newVid;
	public String biz;
	public int bizId;

	public AddNewVodRequest() {
		this.account = null;
		this.pid = "";
		this.vid = "";
		this.newVid = "";
		this.biz = "";
		this.bizId = 0;
	}

	public AddNewVodRequest(Account account, String pid, String vid,
			String newVid, String biz, int bizId) {
		this.account = account;
		this.pid = pid;
		this.vid = vid;
		this.newVid = newVid;
		this.biz = biz;
		this.bizId = bizId;
	}

	@Override
	public void writeTo(h out) {
		out.a(this.account, 0);
		out.a(this.pid, 1);
		out.a(this.vid, 2);
		out.a(this.newVid, 3);
		out.a(this.biz, 4);
		out.a(this.bizId, 5);
	}

	/**
	 * Static prototype for number 0, shared by all instances, so leave it unchanged.
	 */
	static Account cache_account = new Account();

	@Override
	public void readFrom(f in) {
		this.account = ((Account) in.a(cache_account, 0, true));
		this.pid = in.a(1, true);
		this.vid = in.a(2, true);
		this.newVid = in.a(3, true);
		this.biz = in.a(4, true);
		this.bizId = in.a(this.bizId, 5, false);
	}

}
