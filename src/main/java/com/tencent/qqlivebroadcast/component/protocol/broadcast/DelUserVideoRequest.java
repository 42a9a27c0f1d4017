/*
 * Encodes a request to delete user videos: an Account on tag 0, a list of VideoMeta structs on tag
 * 1 and a long on tag 2. Tags 0 and 1 are required when decoding and tag 2 is optional. The static
 * Account and list serve only as decoding templates and are shared by all instances.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;
import com.tencent.qqlivebroadcast.component.protocol.bean.VideoMeta;

import java.util.ArrayList;

public final class DelUserVideoRequest extends JceStruct {
	public Account account;
	public ArrayList<VideoMeta> vecMetaInfo;
	public long QQ;
	static Account cache_account = new Account();
	/**
	 * This shared list is a decoding template. Its single VideoMeta tells the decoder which struct
	 * type each entry of tag 1 becomes.
	 */
	static ArrayList<VideoMeta> cache_vecMetaInfo = new ArrayList();

	public DelUserVideoRequest() {
		this.account = null;

		this.vecMetaInfo = null;

		this.QQ = 0L;
	}

	public DelUserVideoRequest(Account account,
			ArrayList<VideoMeta> vecMetaInfo, long qq) {
		this.account = null;

		this.vecMetaInfo = null;

		this.QQ = 0L;

		this.account = account;
		this.vecMetaInfo = vecMetaInfo;
		this.QQ = qq;
	}

	public void writeTo(JceOutputStream out) {
		out.write(this.account, 0);
		out.write(this.vecMetaInfo, 1);
		out.write(this.QQ, 2);
	}

	public void readFrom(JceInputStream in) {
		this.account = ((Account) in.read(cache_account, 0, true));
		// The unchecked cast relies on the template's first element, so each decoded entry is a
		// VideoMeta.
		this.vecMetaInfo = ((ArrayList) in
				.read((Object) cache_vecMetaInfo, 1, true));
		// If tag 2 is absent, QQ keeps its current value, which is 0 after the no-argument
		// constructor.
		this.QQ = in.read(this.QQ, 2, false);
	}

	static {
		// Exactly one element is needed because the decoder takes the entry type from the first
		// element. An empty template would make the decoded list empty.
		cache_vecMetaInfo.add(new VideoMeta());
	}
}
