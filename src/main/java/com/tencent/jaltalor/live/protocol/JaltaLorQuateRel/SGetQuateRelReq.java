/*
 * Request struct pairing two long uids, anchor_uid under JCE tag 0 and user_uid under tag 1. Both
 * are primitives, so writeTo writes them without null checks, and readFrom keeps each current
 * value when its tag is missing.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetQuateRelReq extends JceStruct {

	public static final String WNS_COMMAND = "SGetQuateRel";

	private static final long serialVersionUID = 0L;

	@Override
	public void readFrom(final JceInputStream inputStream) {
		// Tags are read in the same ascending order writeTo uses; swapping the tag numbers would
		// swap the two uids on decode.
		this.anchor_uid = inputStream.read(this.anchor_uid, 0, false);
		this.user_uid = inputStream.read(this.user_uid, 1, false);
	}

	@Override
	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(this.anchor_uid, 0);
		outputStream.write(this.user_uid, 1);
	}

	/**
	 * 主播uid
	 */

	public long anchor_uid = 0;

	/**
	 * 观众uid
	 */

	public long user_uid = 0;

	/**
	 * A default instance writes both uids as 0.
	 */
	public SGetQuateRelReq() {

	}

	public SGetQuateRelReq(long anchor_uid) {

		this.anchor_uid = anchor_uid;

	}

	public SGetQuateRelReq(long anchor_uid, long user_uid) {

		this.anchor_uid = anchor_uid;
		this.user_uid = user_uid;

	}
}
