/*
 * Request wrapping a single int, type, at tag 0, with the command string in WNS_COMMAND.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMultiPKInviteListReq extends JceStruct {

	public static final String WNS_COMMAND = "SGetMultiPKInviteList";

	private static final long serialVersionUID = 0L;
	public int type = 0;

	public SGetMultiPKInviteListReq() {
	}

	@Override
	public void readFrom(JceInputStream readStream) {
		// The current value is passed as the fallback, so a stream without tag 0 leaves type
		// unchanged, which is 0 on a fresh instance.
		this.type = readStream.read(this.type, 0, false);
	}

	@Override
	public void writeTo(JceOutputStream writeStream) {
		// Being a primitive, type is always written, even when it is 0.
		writeStream.write(this.type, 0);
	}

	public SGetMultiPKInviteListReq(int type) {
		this.type = type;
	}
}
