package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

public final class DMGetUserCfgResponse extends c {
	public int errCode;
	public short wUserStaus;

	public DMGetUserCfgResponse() {
		this.errCode = 0;
		this.wUserStaus = 0;
	}

	public DMGetUserCfgResponse(int errCode, short wUserStaus) {
		this.errCode = 0;
		this.wUserStaus = 0;
		this.errCode = errCode;
		this.wUserStaus = wUserStaus;
	}

	public void writeTo(h out) {
		out.a(this.errCode, 0);
		out.a(this.wUserStaus, 1);
	}

	public void readFrom(f in) {
		this.errCode = in.a(this.errCode, 0, true);
		// Passing the current short makes Java pick an overload whose result fits the short field.
		// The request side sends userStaus as an int.
		this.wUserStaus = in.a(this.wUserStaus, 1, false);
	}
}
