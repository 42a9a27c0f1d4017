package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetMultiPKInviteListReq extends g_2 {

	public static final String WNS_COMMAND = "SGetMultiPKInviteList";

	private static final long serialVersionUID = 0L;
	public int type = 0;

	public SGetMultiPKInviteListReq() {
	}

	@Override
	public void readFrom(e_2 readStream) {
		this.type = readStream.a(this.type, 0, false);
	}

	@Override
	public void writeTo(f_2 writeStream) {
		// The int is always written, even when it is 0, unlike the nullable fields of the sibling
		// classes.
		writeStream.a(this.type, 0);
	}

	public SGetMultiPKInviteListReq(int type) {
		this.type = type;
	}
}
