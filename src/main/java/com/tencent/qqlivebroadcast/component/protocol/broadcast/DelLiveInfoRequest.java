/*
 * Encodes a delete request: an Account struct, a string, a list of string ids and two ints on tags
 * 0 to 4. Every tag except bizId on tag 4 is required when decoding, so a stream missing any of
 * tags 0 to 3 fails to decode. The two static fields are shared templates that tell the decoder
 * which types to build.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

import java.util.ArrayList;

public final class DelLiveInfoRequest extends JceStruct {
	public Account account;
	public String biz;
	public ArrayList<String> vecPid;
	public int type;
	public int bizId;
	/**
	 * This is a template for decoding tag 0 as an Account struct. The account assigned to the
	 * field is the decoded one.
	 */
	static Account cache_account = new Account();
	static ArrayList<String> cache_vecPid = new ArrayList();

	public DelLiveInfoRequest() {
		this.account = null;
		this.biz = "";
		this.vecPid = null;
		this.type = 0;
		this.bizId = 0;
	}

	/**
	 * Arguments are stored as given after the defaults are set, so null values pass through
	 * unchanged.
	 */
	public DelLiveInfoRequest(Account account, String biz,
			ArrayList<String> vecPid, int type, int bizId) {
		this.account = null;
		this.biz = "";
		this.vecPid = null;
		this.type = 0;
		this.bizId = 0;

		this.account = account;
		this.biz = biz;
		this.vecPid = vecPid;
		this.type = type;
		this.bizId = bizId;
	}

	public void writeTo(JceOutputStream out) {
		out.write(this.account, 0);
		out.write(this.biz, 1);
		out.write(this.vecPid, 2);
		out.write(this.type, 3);
		out.write(this.bizId, 4);
	}

	public void readFrom(JceInputStream in) {
		this.account = ((Account) in.read(cache_account, 0, true));
		this.biz = in.readString(1, true);
		// The list type comes from the template's first element, which the static block sets to an
		// empty string. Without that element, the decoded list would be empty.
		this.vecPid = ((ArrayList) in.read((Object) cache_vecPid, 2, true));
		this.type = in.read(this.type, 3, true);
		// bizId is the one optional tag. When it is absent, bizId keeps its current value.
		this.bizId = in.read(this.bizId, 4, false);
	}

	static {
		cache_vecPid.add("");
	}
}
