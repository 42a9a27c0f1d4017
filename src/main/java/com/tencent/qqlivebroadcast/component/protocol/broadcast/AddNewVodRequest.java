/*
 * Request carrying an Account with pid, vid, newVid, biz and bizId under JCE tags 0 to 5 in field
 * order. Every field is written without a null check. readFrom requires tags 0 through 4 and reads
 * bizId as optional.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

public final class AddNewVodRequest extends JceStruct {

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
	public void writeTo(JceOutputStream out) {
		out.write(this.account, 0);
		out.write(this.pid, 1);
		out.write(this.vid, 2);
		out.write(this.newVid, 3);
		out.write(this.biz, 4);
		out.write(this.bizId, 5);
	}

	/**
	 * Static default Account shared by all reads; in.read uses it to learn the struct type for tag
	 * 0, and the result is cast back to Account.
	 */
	static Account cache_account = new Account();

	@Override
	public void readFrom(JceInputStream in) {
		this.account = ((Account) in.read(cache_account, 0, true));
		this.pid = in.readString(1, true);
		this.vid = in.readString(2, true);
		this.newVid = in.readString(3, true);
		this.biz = in.readString(4, true);
		this.bizId = in.read(this.bizId, 5, false);
	}

}
