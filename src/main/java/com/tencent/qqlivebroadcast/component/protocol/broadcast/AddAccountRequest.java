package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

/**
 * Numbers 0 to 3 are always written, and all but bizId are read with true. Numbers 4 to 6 are
 * skipped when null and read with false.
 */
public final class AddAccountRequest extends c {

	public Account account;
	public int userLevel;
	public String biz;
	public int bizId;
	public String userTag;
	public String remark;
	public String op_user;

	public AddAccountRequest() {
		// account starts null and writeTo does not guard it, so set it before writing.
		this.account = null;
		this.userLevel = 0;
		this.biz = "";
		this.bizId = 0;
		this.userTag = "";
		this.remark = "";
		this.op_user = "";
	}

	public AddAccountRequest(Account account, int userLevel, String biz,
			int bizId, String userTag, String remark, String op_user) {
		this.account = account;
		this.userLevel = userLevel;
		this.biz = biz;
		this.bizId = bizId;
		this.userTag = userTag;
		this.remark = remark;
		this.op_user = op_user;
	}

	@Override
	public void writeTo(h out) {
		out.a(this.account, 0);
		out.a(this.userLevel, 1);
		out.a(this.biz, 2);
		out.a(this.bizId, 3);
		if (this.userTag != null) {
			out.a(this.userTag, 4);
		}
		if (this.remark != null) {
			out.a(this.remark, 5);
		}
		if (this.op_user != null) {
			out.a(this.op_user, 6);
		}
	}

	/**
	 * Prototype passed to readFrom for number 0. Being static, it is shared by every instance, so
	 * leave it unchanged.
	 */
	static Account cache_account = new Account();

	@Override
	public void readFrom(f in) {
		this.account = ((Account) in.a(cache_account, 0, true));
		this.userLevel = in.a(this.userLevel, 1, true);
		this.biz = in.a(2, true);
		this.bizId = in.a(this.bizId, 3, false);
		this.userTag = in.a(4, false);
		this.remark = in.a(5, false);
		this.op_user = in.a(6, false);
	}

}
