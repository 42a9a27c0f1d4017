/*
 * Request body carrying an Account plus userLevel, biz, bizId and three trailing strings,
 * serialized in JCE under tags 0 to 6 in field order. account, userLevel and biz are required on
 * read. bizId is always written but read as optional. userTag, remark and op_user are written only
 * when non-null and read as optional.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

public final class AddAccountRequest extends JceStruct {

	public Account account;
	public int userLevel;
	public String biz;
	public int bizId;
	public String userTag;
	public String remark;
	public String op_user;

	public AddAccountRequest() {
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
	public void writeTo(JceOutputStream out) {
		out.write(this.account, 0);
		out.write(this.userLevel, 1);
		out.write(this.biz, 2);
		out.write(this.bizId, 3);
		if (this.userTag != null) {
			out.write(this.userTag, 4);
		}
		if (this.remark != null) {
			out.write(this.remark, 5);
		}
		if (this.op_user != null) {
			out.write(this.op_user, 6);
		}
	}

	/**
	 * Default Account used as a prototype so readFrom knows which struct type to decode for tag 0;
	 * it is static and shared by all reads.
	 */
	static Account cache_account = new Account();

	@Override
	public void readFrom(JceInputStream in) {
		this.account = ((Account) in.read(cache_account, 0, true));
		this.userLevel = in.read(this.userLevel, 1, true);
		this.biz = in.readString(2, true);
		this.bizId = in.read(this.bizId, 3, false);
		this.userTag = in.readString(4, false);
		this.remark = in.readString(5, false);
		this.op_user = in.readString(6, false);
	}

}
