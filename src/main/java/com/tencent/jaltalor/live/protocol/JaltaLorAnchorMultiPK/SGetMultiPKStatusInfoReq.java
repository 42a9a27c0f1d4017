package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetMultiPKStatusInfoReq extends g_2 {

	public static final String WNS_COMMAND = "SGetMultiPKStatusInfo";

	private static final long serialVersionUID = 0L;
	@i0
	public String pid = "";

	public SGetMultiPKStatusInfoReq() {
	}

	@Override
	public void readFrom(e_2 readStream) {
		this.pid = readStream.b(0, false);
	}

	@Override
	public void writeTo(f_2 writeStream) {
		String pid = this.pid;
		// A null pid, as the one-argument constructor allows, is not written; any non-null string
		// is.
		if (pid != null) {
			writeStream.a(pid, 0);
		}
	}

	public SGetMultiPKStatusInfoReq(String pid) {
		this.pid = pid;
	}
}
