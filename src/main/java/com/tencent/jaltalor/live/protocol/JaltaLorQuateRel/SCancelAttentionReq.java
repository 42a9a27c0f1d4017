/*
 * Request struct holding one long, follow_uid, under JCE tag 0. writeTo has no null check because
 * a primitive always has a value to write, and readFrom keeps the current value if the tag is
 * missing.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCancelAttentionReq extends JceStruct {

	/**
	 * Constant command name for callers; serialization never reads it.
	 */
	public static final String WNS_COMMAND = "SCancelAttention";

	private static final long serialVersionUID = 0L;

	@Override
	public void readFrom(final JceInputStream inputStream) {
		this.follow_uid = inputStream.read(this.follow_uid, 0, false);
	}

	@Override
	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(this.follow_uid, 0);
	}

	public long follow_uid = 0;

	public SCancelAttentionReq() {

	}

	public SCancelAttentionReq(long follow_uid) {

		this.follow_uid = follow_uid;

	}
}
