package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

public final class DelLiveInfoResponse extends c {
	public int errCode;
	public String errMsg;

	public DelLiveInfoResponse() {
		this.errCode = 0;
		this.errMsg = "";
	}

	public DelLiveInfoResponse(int errCode, String errMsg) {
		this.errCode = 0;
		this.errMsg = "";
		this.errCode = errCode;
		this.errMsg = errMsg;
	}

	public void writeTo(h out) {
		out.a(this.errCode, 0);
		out.a(this.errMsg, 1);
	}

	/**
	 * Both indices are read with true. The no-argument constructor leaves errMsg empty, not null.
	 */
	public void readFrom(f in) {
		this.errCode = in.a(this.errCode, 0, true);
		this.errMsg = in.a(1, true);
	}
}
