package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetMultiPKStatusReq extends g_2 {

	public static final String WNS_COMMAND = "SGetMultiPKStatus";

	private static final long serialVersionUID = 0L;
	public long anchor_id = 0;

	public SGetMultiPKStatusReq() {
	}

	@Override
	public void readFrom(e_2 readStream) {
		this.anchor_id = readStream.a(this.anchor_id, 0, false);
	}

	@Override
	public void writeTo(f_2 writeStream) {
		// anchor_id is always written, so an instance built with the no-argument constructor sends
		// 0.
		writeStream.a(this.anchor_id, 0);
	}

	public SGetMultiPKStatusReq(long anchor_id) {
		this.anchor_id = anchor_id;
	}
}
